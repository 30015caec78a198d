/*
 * Maps this app's layout resource ids to their binding classes in two steps. A static
 * SparseIntArray turns each R.layout id into a dense internal id from 1 to 146. getDataBinder then
 * picks one of three helper methods by (id - 1) / 50, and that helper builds the binding after
 * checking the root view's tag. The tag must equal layout/<name>_0, or the helper throws
 * IllegalArgumentException; a root with no tag throws RuntimeException. getLayoutId reverses the
 * mapping, from tag string to R.layout id, through a HashMap in a holder class. Both lookups
 * answer 0 for anything unknown.
 */
package com.android.jxr;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.android.jxr.databinding.ActAddBookBindingImpl;
import com.android.jxr.databinding.ActChatBindingImpl;
import com.android.jxr.databinding.ActCommentBindingImpl;
import com.android.jxr.databinding.ActCommentDesBindingImpl;
import com.android.jxr.databinding.ActDiaryBookBindingImpl;
import com.android.jxr.databinding.ActDiaryCoverBindingImpl;
import com.android.jxr.databinding.ActScanBindingImpl;
import com.android.jxr.databinding.ActTestBindingImpl;
import com.android.jxr.databinding.ActWriteDiaryBindingImpl;
import com.android.jxr.databinding.ActivityChatBindingImpl;
import com.android.jxr.databinding.ActivityCommonWordsBindingImpl;
import com.android.jxr.databinding.ActivityComwordManageBindingImpl;
import com.android.jxr.databinding.ActivityMainBindingImpl;
import com.android.jxr.databinding.ActivityMainWebBindingImpl;
import com.android.jxr.databinding.BinderAccountBindingImpl;
import com.android.jxr.databinding.BinderAccountDoctorBindingImpl;
import com.android.jxr.databinding.BinderAccountMsgBindingImpl;
import com.android.jxr.databinding.BinderAlbumBindingImpl;
import com.android.jxr.databinding.BinderChatMineBindingImpl;
import com.android.jxr.databinding.BinderChatOtherBindingImpl;
import com.android.jxr.databinding.BinderChatTimeBindingImpl;
import com.android.jxr.databinding.BinderCommentBindingImpl;
import com.android.jxr.databinding.BinderCommentDesBindingImpl;
import com.android.jxr.databinding.BinderCommentHeadBindingImpl;
import com.android.jxr.databinding.BinderContactBindingImpl;
import com.android.jxr.databinding.BinderCourseBindingImpl;
import com.android.jxr.databinding.BinderDoctorFriendBindingImpl;
import com.android.jxr.databinding.BinderHeadComprehensiveBindingImpl;
import com.android.jxr.databinding.BinderIndicatorBindingImpl;
import com.android.jxr.databinding.BinderInformContentBindingImpl;
import com.android.jxr.databinding.BinderInformTitleBindingImpl;
import com.android.jxr.databinding.BinderInputMoreBindingImpl;
import com.android.jxr.databinding.BinderItemAddBindingImpl;
import com.android.jxr.databinding.BinderItemGroupSendBindingImpl;
import com.android.jxr.databinding.BinderItemImageBindingImpl;
import com.android.jxr.databinding.BinderItemPharmacyBindingImpl;
import com.android.jxr.databinding.BinderItemRemindCoverBindingImpl;
import com.android.jxr.databinding.BinderItemSearchConsBindingImpl;
import com.android.jxr.databinding.BinderKitHomeBindingImpl;
import com.android.jxr.databinding.BinderMedicalBindingImpl;
import com.android.jxr.databinding.BinderMessageBindingImpl;
import com.android.jxr.databinding.BinderPharmacyManagerBindingImpl;
import com.android.jxr.databinding.BinderRelevanceAccountBindingImpl;
import com.android.jxr.databinding.BinderSearchChatBindingImpl;
import com.android.jxr.databinding.BinderSearchComprehensiveBindingImpl;
import com.android.jxr.databinding.BinderSearchDrugBindingImpl;
import com.android.jxr.databinding.BinderTagBindingImpl;
import com.android.jxr.databinding.BinderTagNewBindingImpl;
import com.android.jxr.databinding.BinderTagTitleBindingImpl;
import com.android.jxr.databinding.BinderTagUserBindingImpl;
import com.android.jxr.databinding.BinderTestBindingImpl;
import com.android.jxr.databinding.BinderTimeLineBindingImpl;
import com.android.jxr.databinding.BinderUserStatusMessageBindingImpl;
import com.android.jxr.databinding.BinderViewFoldBindingImpl;
import com.android.jxr.databinding.CustomNotifyBindingImpl;
import com.android.jxr.databinding.CustomWindowFaceBindingImpl;
import com.android.jxr.databinding.DiseaseChooseHintBindingImpl;
import com.android.jxr.databinding.FragmentAccountBindingImpl;
import com.android.jxr.databinding.FragmentCamera3BindingImpl;
import com.android.jxr.databinding.FragmentCharHistoryBindingImpl;
import com.android.jxr.databinding.FragmentChatBindingImpl;
import com.android.jxr.databinding.FragmentChatSettingBindingImpl;
import com.android.jxr.databinding.FragmentContactsBindingImpl;
import com.android.jxr.databinding.FragmentCustomTagBindingImpl;
import com.android.jxr.databinding.FragmentDoctorFriendBindingImpl;
import com.android.jxr.databinding.FragmentDynamicImageLoopBindingImpl;
import com.android.jxr.databinding.FragmentIndicatorBindingImpl;
import com.android.jxr.databinding.FragmentJourneyABindingImpl;
import com.android.jxr.databinding.FragmentJourneyBBindingImpl;
import com.android.jxr.databinding.FragmentJourneyC1BindingImpl;
import com.android.jxr.databinding.FragmentJourneyC2BindingImpl;
import com.android.jxr.databinding.FragmentJourneyDBindingImpl;
import com.android.jxr.databinding.FragmentJourneyEBindingImpl;
import com.android.jxr.databinding.FragmentJourneyFBindingImpl;
import com.android.jxr.databinding.FragmentJourneyGBindingImpl;
import com.android.jxr.databinding.FragmentJourneyIBindingImpl;
import com.android.jxr.databinding.FragmentJourneyJBindingImpl;
import com.android.jxr.databinding.FragmentJourneyJoinBindingImpl;
import com.android.jxr.databinding.FragmentJourneyKBindingImpl;
import com.android.jxr.databinding.FragmentJourneyLBindingImpl;
import com.android.jxr.databinding.FragmentJourneyMBindingImpl;
import com.android.jxr.databinding.FragmentKitBindingImpl;
import com.android.jxr.databinding.FragmentKitUserBindingImpl;
import com.android.jxr.databinding.FragmentLoginBindingImpl;
import com.android.jxr.databinding.FragmentMassBindingImpl;
import com.android.jxr.databinding.FragmentMassUserBindingImpl;
import com.android.jxr.databinding.FragmentMeBindingImpl;
import com.android.jxr.databinding.FragmentMedicalBindingImpl;
import com.android.jxr.databinding.FragmentMedicalDetailsBindingImpl;
import com.android.jxr.databinding.FragmentMessageBindingImpl;
import com.android.jxr.databinding.FragmentModelManagerBindingImpl;
import com.android.jxr.databinding.FragmentMyInspectBindingImpl;
import com.android.jxr.databinding.FragmentPharmacyBindingImpl;
import com.android.jxr.databinding.FragmentPharmacyDetailsBindingImpl;
import com.android.jxr.databinding.FragmentPharmacyHistoryBindingImpl;
import com.android.jxr.databinding.FragmentPharmacyPreviewBindingImpl;
import com.android.jxr.databinding.FragmentPharmacyRemindBindingImpl;
import com.android.jxr.databinding.FragmentPrivacyBindingImpl;
import com.android.jxr.databinding.FragmentQrBindingImpl;
import com.android.jxr.databinding.FragmentRelevanceAccountBindingImpl;
import com.android.jxr.databinding.FragmentSearchBindingImpl;
import com.android.jxr.databinding.FragmentSplashBindingImpl;
import com.android.jxr.databinding.FragmentTagBindingImpl;
import com.android.jxr.databinding.FragmentTagSelectBindingImpl;
import com.android.jxr.databinding.FragmentTestBindingImpl;
import com.android.jxr.databinding.FragmentTxVodBindingImpl;
import com.android.jxr.databinding.FragmentUnsubscribeBindingImpl;
import com.android.jxr.databinding.FragmentVideoTxBindingImpl;
import com.android.jxr.databinding.ItemEmptyBindingImpl;
import com.android.jxr.databinding.ItemUpdateBindingImpl;
import com.android.jxr.databinding.MapFragmentBindingImpl;
import com.android.jxr.databinding.PatientDataBindingImpl;
import com.android.jxr.databinding.ViewCommonTitleBindingImpl;
import com.android.jxr.databinding.ViewItemFoldBindingImpl;
import com.android.jxr.databinding.ViewNotificationLayoutBindingImpl;
import com.android.jxr.databinding.ViewNotifyBindingImpl;
import com.android.jxr.databinding.ViewTxControlBindingImpl;
import com.android.jxr.databinding.WindowAccountBindingImpl;
import com.android.jxr.databinding.WindowAlbumBindingImpl;
import com.android.jxr.databinding.WindowChatBindingImpl;
import com.android.jxr.databinding.WindowCommentInputBindingImpl;
import com.android.jxr.databinding.WindowCommentInputEmojiBindingImpl;
import com.android.jxr.databinding.WindowDatePickerBindingImpl;
import com.android.jxr.databinding.WindowFaceBindingImpl;
import com.android.jxr.databinding.WindowFriendApplyBindingImpl;
import com.android.jxr.databinding.WindowInformBindingImpl;
import com.android.jxr.databinding.WindowInformInputBindingImpl;
import com.android.jxr.databinding.WindowJourneyBindingImpl;
import com.android.jxr.databinding.WindowMessageMenuBindingImpl;
import com.android.jxr.databinding.WindowMoreBindingImpl;
import com.android.jxr.databinding.WindowPatientDataHintBindingImpl;
import com.android.jxr.databinding.WindowPermissionsBindingImpl;
import com.android.jxr.databinding.WindowPharmacyRemarkBindingImpl;
import com.android.jxr.databinding.WindowPrivacyBindingImpl;
import com.android.jxr.databinding.WindowRelevanceBindingImpl;
import com.android.jxr.databinding.WindowRemindBindingImpl;
import com.android.jxr.databinding.WindowShareBindingImpl;
import com.android.jxr.databinding.WindowSpashUserBindingImpl;
import com.android.jxr.databinding.WindowTagAddBindingImpl;
import com.android.jxr.databinding.WindowTagBindingImpl;
import com.android.jxr.databinding.WindowTagDoubleClickHintBindingImpl;
import com.android.jxr.databinding.WindowTagHintBindingImpl;
import com.android.jxr.databinding.WindowUpdateBindingImpl;
import com.dorrevio.photoselector.databinding.BinderSortBindingImpl;
import com.dorrevio.photoselector.databinding.WindowSelectorPermissionsBindingImpl;
import com.orange.base_library.databinding.WindowMoreFuncBindingImpl;
import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.HashMap;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get answers 0 for a missing key, and
   * getDataBinder treats 0 as not found. Id 1 is act_add_book: (1 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/act_add_book_0.
   */
  private static final int LAYOUT_ACTADDBOOK = 1;

  /**
   * Internal id 2 for act_chat: (2 - 1) / 50 = 0 routes it to internalGetViewDataBinding0, which
   * accepts only the root tag layout/act_chat_0.
   */
  private static final int LAYOUT_ACTCHAT = 2;

  /**
   * Internal id 3 for act_comment: (3 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/act_comment_0.
   */
  private static final int LAYOUT_ACTCOMMENT = 3;

  /**
   * Internal id 4 for act_comment_des: (4 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/act_comment_des_0.
   */
  private static final int LAYOUT_ACTCOMMENTDES = 4;

  /**
   * Internal id 5 for act_diary_book: (5 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/act_diary_book_0.
   */
  private static final int LAYOUT_ACTDIARYBOOK = 5;

  /**
   * Internal id 6 for act_diary_cover: (6 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/act_diary_cover_0.
   */
  private static final int LAYOUT_ACTDIARYCOVER = 6;

  /**
   * Internal id 7 for act_scan: (7 - 1) / 50 = 0 routes it to internalGetViewDataBinding0, which
   * accepts only the root tag layout/act_scan_0.
   */
  private static final int LAYOUT_ACTSCAN = 7;

  /**
   * Internal id 8 for act_test: (8 - 1) / 50 = 0 routes it to internalGetViewDataBinding0, which
   * accepts only the root tag layout/act_test_0.
   */
  private static final int LAYOUT_ACTTEST = 8;

  /**
   * Internal id 9 for act_write_diary: (9 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/act_write_diary_0.
   */
  private static final int LAYOUT_ACTWRITEDIARY = 9;

  /**
   * Internal id 10 for activity_chat: (10 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/activity_chat_0.
   */
  private static final int LAYOUT_ACTIVITYCHAT = 10;

  /**
   * Internal id 11 for activity_common_words: (11 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/activity_common_words_0.
   */
  private static final int LAYOUT_ACTIVITYCOMMONWORDS = 11;

  /**
   * Internal id 12 for activity_comword_manage: (12 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/activity_comword_manage_0.
   */
  private static final int LAYOUT_ACTIVITYCOMWORDMANAGE = 12;

  /**
   * Internal id 13 for activity_main: (13 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/activity_main_0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 13;

  /**
   * Internal id 14 for activity_main_web: (14 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/activity_main_web_0.
   */
  private static final int LAYOUT_ACTIVITYMAINWEB = 14;

  /**
   * Internal id 15 for binder_account: (15 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/binder_account_0.
   */
  private static final int LAYOUT_BINDERACCOUNT = 15;

  /**
   * Internal id 16 for binder_account_doctor: (16 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_account_doctor_0.
   */
  private static final int LAYOUT_BINDERACCOUNTDOCTOR = 16;

  /**
   * Internal id 17 for binder_account_msg: (17 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_account_msg_0.
   */
  private static final int LAYOUT_BINDERACCOUNTMSG = 17;

  /**
   * Internal id 18 for binder_album: (18 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/binder_album_0.
   */
  private static final int LAYOUT_BINDERALBUM = 18;

  /**
   * Internal id 19 for binder_chat_mine: (19 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_chat_mine_0.
   */
  private static final int LAYOUT_BINDERCHATMINE = 19;

  /**
   * Internal id 20 for binder_chat_other: (20 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_chat_other_0.
   */
  private static final int LAYOUT_BINDERCHATOTHER = 20;

  /**
   * Internal id 21 for binder_chat_time: (21 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_chat_time_0.
   */
  private static final int LAYOUT_BINDERCHATTIME = 21;

  /**
   * Internal id 22 for binder_comment: (22 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/binder_comment_0.
   */
  private static final int LAYOUT_BINDERCOMMENT = 22;

  /**
   * Internal id 23 for binder_comment_des: (23 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_comment_des_0.
   */
  private static final int LAYOUT_BINDERCOMMENTDES = 23;

  /**
   * Internal id 24 for binder_comment_head: (24 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_comment_head_0.
   */
  private static final int LAYOUT_BINDERCOMMENTHEAD = 24;

  /**
   * Internal id 25 for binder_contact: (25 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/binder_contact_0.
   */
  private static final int LAYOUT_BINDERCONTACT = 25;

  /**
   * Internal id 26 for binder_course: (26 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/binder_course_0.
   */
  private static final int LAYOUT_BINDERCOURSE = 26;

  /**
   * Internal id 27 for binder_doctor_friend: (27 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_doctor_friend_0.
   */
  private static final int LAYOUT_BINDERDOCTORFRIEND = 27;

  /**
   * Internal id 28 for binder_head_comprehensive: (28 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag
   * layout/binder_head_comprehensive_0.
   */
  private static final int LAYOUT_BINDERHEADCOMPREHENSIVE = 28;

  /**
   * Internal id 29 for binder_indicator: (29 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_indicator_0.
   */
  private static final int LAYOUT_BINDERINDICATOR = 29;

  /**
   * Internal id 30 for binder_inform_content: (30 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_inform_content_0.
   */
  private static final int LAYOUT_BINDERINFORMCONTENT = 30;

  /**
   * Internal id 31 for binder_inform_title: (31 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_inform_title_0.
   */
  private static final int LAYOUT_BINDERINFORMTITLE = 31;

  /**
   * Internal id 32 for binder_input_more: (32 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_input_more_0.
   */
  private static final int LAYOUT_BINDERINPUTMORE = 32;

  /**
   * Internal id 33 for binder_item_add: (33 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_item_add_0.
   */
  private static final int LAYOUT_BINDERITEMADD = 33;

  /**
   * Internal id 34 for binder_item_group_send: (34 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_item_group_send_0.
   */
  private static final int LAYOUT_BINDERITEMGROUPSEND = 34;

  /**
   * Internal id 35 for binder_item_image: (35 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_item_image_0.
   */
  private static final int LAYOUT_BINDERITEMIMAGE = 35;

  /**
   * Internal id 36 for binder_item_pharmacy: (36 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_item_pharmacy_0.
   */
  private static final int LAYOUT_BINDERITEMPHARMACY = 36;

  /**
   * Internal id 37 for binder_item_remind_cover: (37 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag
   * layout/binder_item_remind_cover_0.
   */
  private static final int LAYOUT_BINDERITEMREMINDCOVER = 37;

  /**
   * Internal id 38 for binder_item_search_cons: (38 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_item_search_cons_0.
   */
  private static final int LAYOUT_BINDERITEMSEARCHCONS = 38;

  /**
   * Internal id 39 for binder_kit_home: (39 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_kit_home_0.
   */
  private static final int LAYOUT_BINDERKITHOME = 39;

  /**
   * Internal id 40 for binder_medical: (40 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/binder_medical_0.
   */
  private static final int LAYOUT_BINDERMEDICAL = 40;

  /**
   * Internal id 41 for binder_message: (41 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/binder_message_0.
   */
  private static final int LAYOUT_BINDERMESSAGE = 41;

  /**
   * Internal id 42 for binder_pharmacy_manager: (42 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_pharmacy_manager_0.
   */
  private static final int LAYOUT_BINDERPHARMACYMANAGER = 42;

  /**
   * Internal id 43 for binder_relevance_account: (43 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag
   * layout/binder_relevance_account_0.
   */
  private static final int LAYOUT_BINDERRELEVANCEACCOUNT = 43;

  /**
   * Internal id 44 for binder_search_chat: (44 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_search_chat_0.
   */
  private static final int LAYOUT_BINDERSEARCHCHAT = 44;

  /**
   * Internal id 45 for binder_search_comprehensive: (45 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag
   * layout/binder_search_comprehensive_0.
   */
  private static final int LAYOUT_BINDERSEARCHCOMPREHENSIVE = 45;

  /**
   * Internal id 46 for binder_search_drug: (46 - 1) / 50 = 0 routes it to
   * internalGetViewDataBinding0, which accepts only the root tag layout/binder_search_drug_0.
   */
  private static final int LAYOUT_BINDERSEARCHDRUG = 46;

  /**
   * Internal id 47 for binder_sort: (47 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/binder_sort_0. Its binding class is imported from
   * another package, but the key is still this app's R.layout id.
   */
  private static final int LAYOUT_BINDERSORT = 47;

  /**
   * Internal id 48 for binder_tag: (48 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/binder_tag_0.
   */
  private static final int LAYOUT_BINDERTAG = 48;

  /**
   * Internal id 49 for binder_tag_new: (49 - 1) / 50 = 0 routes it to internalGetViewDataBinding0,
   * which accepts only the root tag layout/binder_tag_new_0.
   */
  private static final int LAYOUT_BINDERTAGNEW = 49;

  /**
   * Internal id 50 for binder_tag_title, the last id of the first band: (50 - 1) / 50 = 49 / 50 =
   * 0 in integer division, so it still goes to internalGetViewDataBinding0, which accepts only
   * layout/binder_tag_title_0.
   */
  private static final int LAYOUT_BINDERTAGTITLE = 50;

  /**
   * Internal id 51 for binder_tag_user, the first id of the second band: (51 - 1) / 50 = 1 routes
   * it to internalGetViewDataBinding1, which accepts only the root tag layout/binder_tag_user_0.
   */
  private static final int LAYOUT_BINDERTAGUSER = 51;

  /**
   * Internal id 52 for binder_test: (52 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * which accepts only the root tag layout/binder_test_0.
   */
  private static final int LAYOUT_BINDERTEST = 52;

  /**
   * Internal id 53 for binder_time_line: (53 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/binder_time_line_0.
   */
  private static final int LAYOUT_BINDERTIMELINE = 53;

  /**
   * Internal id 54 for binder_user_status_message: (54 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag
   * layout/binder_user_status_message_0.
   */
  private static final int LAYOUT_BINDERUSERSTATUSMESSAGE = 54;

  /**
   * Internal id 55 for binder_view_fold: (55 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/binder_view_fold_0.
   */
  private static final int LAYOUT_BINDERVIEWFOLD = 55;

  /**
   * Internal id 56 for custom_notify: (56 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * which accepts only the root tag layout/custom_notify_0.
   */
  private static final int LAYOUT_CUSTOMNOTIFY = 56;

  /**
   * Internal id 57 for custom_window_face: (57 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/custom_window_face_0.
   */
  private static final int LAYOUT_CUSTOMWINDOWFACE = 57;

  /**
   * Internal id 58 for disease_choose_hint: (58 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/disease_choose_hint_0.
   */
  private static final int LAYOUT_DISEASECHOOSEHINT = 58;

  /**
   * Internal id 59 for fragment_account: (59 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_account_0.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 59;

  /**
   * Internal id 60 for fragment_camera3: (60 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_camera3_0.
   */
  private static final int LAYOUT_FRAGMENTCAMERA3 = 60;

  /**
   * Internal id 61 for fragment_char_history: (61 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_char_history_0.
   */
  private static final int LAYOUT_FRAGMENTCHARHISTORY = 61;

  /**
   * Internal id 62 for fragment_chat: (62 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * which accepts only the root tag layout/fragment_chat_0.
   */
  private static final int LAYOUT_FRAGMENTCHAT = 62;

  /**
   * Internal id 63 for fragment_chat_setting: (63 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_chat_setting_0.
   */
  private static final int LAYOUT_FRAGMENTCHATSETTING = 63;

  /**
   * Internal id 64 for fragment_contacts: (64 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_contacts_0.
   */
  private static final int LAYOUT_FRAGMENTCONTACTS = 64;

  /**
   * Internal id 65 for fragment_custom_tag: (65 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_custom_tag_0.
   */
  private static final int LAYOUT_FRAGMENTCUSTOMTAG = 65;

  /**
   * Internal id 66 for fragment_doctor_friend: (66 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_doctor_friend_0.
   */
  private static final int LAYOUT_FRAGMENTDOCTORFRIEND = 66;

  /**
   * Internal id 67 for fragment_dynamic_image_loop: (67 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag
   * layout/fragment_dynamic_image_loop_0.
   */
  private static final int LAYOUT_FRAGMENTDYNAMICIMAGELOOP = 67;

  /**
   * Internal id 68 for fragment_indicator: (68 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_indicator_0.
   */
  private static final int LAYOUT_FRAGMENTINDICATOR = 68;

  /**
   * Internal id 69 for fragment_journey_a: (69 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_a_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYA = 69;

  /**
   * Internal id 70 for fragment_journey_b: (70 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_b_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYB = 70;

  /**
   * Internal id 71 for fragment_journey_c1: (71 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_c1_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYC1 = 71;

  /**
   * Internal id 72 for fragment_journey_c2: (72 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_c2_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYC2 = 72;

  /**
   * Internal id 73 for fragment_journey_d: (73 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_d_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYD = 73;

  /**
   * Internal id 74 for fragment_journey_e: (74 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_e_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYE = 74;

  /**
   * Internal id 75 for fragment_journey_f: (75 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_f_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYF = 75;

  /**
   * Internal id 76 for fragment_journey_g: (76 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_g_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYG = 76;

  /**
   * Internal id 77 for fragment_journey_i: (77 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_i_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYI = 77;

  /**
   * Internal id 78 for fragment_journey_j: (78 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_j_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYJ = 78;

  /**
   * Internal id 79 for fragment_journey_join: (79 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_join_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYJOIN = 79;

  /**
   * Internal id 80 for fragment_journey_k: (80 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_k_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYK = 80;

  /**
   * Internal id 81 for fragment_journey_l: (81 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_l_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYL = 81;

  /**
   * Internal id 82 for fragment_journey_m: (82 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_journey_m_0.
   */
  private static final int LAYOUT_FRAGMENTJOURNEYM = 82;

  /**
   * Internal id 83 for fragment_kit: (83 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * which accepts only the root tag layout/fragment_kit_0.
   */
  private static final int LAYOUT_FRAGMENTKIT = 83;

  /**
   * Internal id 84 for fragment_kit_user: (84 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_kit_user_0.
   */
  private static final int LAYOUT_FRAGMENTKITUSER = 84;

  /**
   * Internal id 85 for fragment_login: (85 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * which accepts only the root tag layout/fragment_login_0.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 85;

  /**
   * Internal id 86 for fragment_mass: (86 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * which accepts only the root tag layout/fragment_mass_0.
   */
  private static final int LAYOUT_FRAGMENTMASS = 86;

  /**
   * Internal id 87 for fragment_mass_user: (87 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_mass_user_0.
   */
  private static final int LAYOUT_FRAGMENTMASSUSER = 87;

  /**
   * Internal id 88 for fragment_me: (88 - 1) / 50 = 1 routes it to internalGetViewDataBinding1,
   * which accepts only the root tag layout/fragment_me_0.
   */
  private static final int LAYOUT_FRAGMENTME = 88;

  /**
   * Internal id 89 for fragment_medical: (89 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_medical_0.
   */
  private static final int LAYOUT_FRAGMENTMEDICAL = 89;

  /**
   * Internal id 90 for fragment_medical_details: (90 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag
   * layout/fragment_medical_details_0.
   */
  private static final int LAYOUT_FRAGMENTMEDICALDETAILS = 90;

  /**
   * Internal id 91 for fragment_message: (91 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_message_0.
   */
  private static final int LAYOUT_FRAGMENTMESSAGE = 91;

  /**
   * Internal id 92 for fragment_model_manager: (92 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_model_manager_0.
   */
  private static final int LAYOUT_FRAGMENTMODELMANAGER = 92;

  /**
   * Internal id 93 for fragment_my_inspect: (93 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_my_inspect_0.
   */
  private static final int LAYOUT_FRAGMENTMYINSPECT = 93;

  /**
   * Internal id 94 for fragment_pharmacy: (94 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_pharmacy_0.
   */
  private static final int LAYOUT_FRAGMENTPHARMACY = 94;

  /**
   * Internal id 95 for fragment_pharmacy_details: (95 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag
   * layout/fragment_pharmacy_details_0.
   */
  private static final int LAYOUT_FRAGMENTPHARMACYDETAILS = 95;

  /**
   * Internal id 96 for fragment_pharmacy_history: (96 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag
   * layout/fragment_pharmacy_history_0.
   */
  private static final int LAYOUT_FRAGMENTPHARMACYHISTORY = 96;

  /**
   * Internal id 97 for fragment_pharmacy_preview: (97 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag
   * layout/fragment_pharmacy_preview_0.
   */
  private static final int LAYOUT_FRAGMENTPHARMACYPREVIEW = 97;

  /**
   * Internal id 98 for fragment_pharmacy_remind: (98 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag
   * layout/fragment_pharmacy_remind_0.
   */
  private static final int LAYOUT_FRAGMENTPHARMACYREMIND = 98;

  /**
   * Internal id 99 for fragment_privacy: (99 - 1) / 50 = 1 routes it to
   * internalGetViewDataBinding1, which accepts only the root tag layout/fragment_privacy_0.
   */
  private static final int LAYOUT_FRAGMENTPRIVACY = 99;

  /**
   * Internal id 100 for fragment_qr, the last id of the second band: (100 - 1) / 50 = 99 / 50 = 1,
   * so it goes to internalGetViewDataBinding1, which accepts only layout/fragment_qr_0.
   */
  private static final int LAYOUT_FRAGMENTQR = 100;

  /**
   * Internal id 101 for fragment_relevance_account, the first id of the third band: (101 - 1) / 50
   * = 2 routes it to internalGetViewDataBinding2, which accepts only
   * layout/fragment_relevance_account_0.
   */
  private static final int LAYOUT_FRAGMENTRELEVANCEACCOUNT = 101;

  /**
   * Internal id 102 for fragment_search: (102 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/fragment_search_0.
   */
  private static final int LAYOUT_FRAGMENTSEARCH = 102;

  /**
   * Internal id 103 for fragment_splash: (103 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/fragment_splash_0.
   */
  private static final int LAYOUT_FRAGMENTSPLASH = 103;

  /**
   * Internal id 104 for fragment_tag: (104 - 1) / 50 = 2 routes it to internalGetViewDataBinding2,
   * which accepts only the root tag layout/fragment_tag_0.
   */
  private static final int LAYOUT_FRAGMENTTAG = 104;

  /**
   * Internal id 105 for fragment_tag_select: (105 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/fragment_tag_select_0.
   */
  private static final int LAYOUT_FRAGMENTTAGSELECT = 105;

  /**
   * Internal id 106 for fragment_test: (106 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/fragment_test_0.
   */
  private static final int LAYOUT_FRAGMENTTEST = 106;

  /**
   * Internal id 107 for fragment_tx_vod: (107 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/fragment_tx_vod_0.
   */
  private static final int LAYOUT_FRAGMENTTXVOD = 107;

  /**
   * Internal id 108 for fragment_unsubscribe: (108 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/fragment_unsubscribe_0.
   */
  private static final int LAYOUT_FRAGMENTUNSUBSCRIBE = 108;

  /**
   * Internal id 109 for fragment_video_tx: (109 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/fragment_video_tx_0.
   */
  private static final int LAYOUT_FRAGMENTVIDEOTX = 109;

  /**
   * Internal id 110 for item_empty: (110 - 1) / 50 = 2 routes it to internalGetViewDataBinding2,
   * which accepts only the root tag layout/item_empty_0.
   */
  private static final int LAYOUT_ITEMEMPTY = 110;

  /**
   * Internal id 111 for item_update: (111 - 1) / 50 = 2 routes it to internalGetViewDataBinding2,
   * which accepts only the root tag layout/item_update_0.
   */
  private static final int LAYOUT_ITEMUPDATE = 111;

  /**
   * Internal id 112 for map_fragment: (112 - 1) / 50 = 2 routes it to internalGetViewDataBinding2,
   * which accepts only the root tag layout/map_fragment_0.
   */
  private static final int LAYOUT_MAPFRAGMENT = 112;

  /**
   * Internal id 113 for patient_data: (113 - 1) / 50 = 2 routes it to internalGetViewDataBinding2,
   * which accepts only the root tag layout/patient_data_0.
   */
  private static final int LAYOUT_PATIENTDATA = 113;

  /**
   * Internal id 114 for view_common_title: (114 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/view_common_title_0.
   */
  private static final int LAYOUT_VIEWCOMMONTITLE = 114;

  /**
   * Internal id 115 for view_item_fold: (115 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/view_item_fold_0.
   */
  private static final int LAYOUT_VIEWITEMFOLD = 115;

  /**
   * Internal id 116 for view_notification_layout: (116 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag
   * layout/view_notification_layout_0.
   */
  private static final int LAYOUT_VIEWNOTIFICATIONLAYOUT = 116;

  /**
   * Internal id 117 for view_notify: (117 - 1) / 50 = 2 routes it to internalGetViewDataBinding2,
   * which accepts only the root tag layout/view_notify_0.
   */
  private static final int LAYOUT_VIEWNOTIFY = 117;

  /**
   * Internal id 118 for view_tx_control: (118 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/view_tx_control_0.
   */
  private static final int LAYOUT_VIEWTXCONTROL = 118;

  /**
   * Internal id 119 for window_account: (119 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_account_0.
   */
  private static final int LAYOUT_WINDOWACCOUNT = 119;

  /**
   * Internal id 120 for window_album: (120 - 1) / 50 = 2 routes it to internalGetViewDataBinding2,
   * which accepts only the root tag layout/window_album_0.
   */
  private static final int LAYOUT_WINDOWALBUM = 120;

  /**
   * Internal id 121 for window_chat: (121 - 1) / 50 = 2 routes it to internalGetViewDataBinding2,
   * which accepts only the root tag layout/window_chat_0.
   */
  private static final int LAYOUT_WINDOWCHAT = 121;

  /**
   * Internal id 122 for window_comment_input: (122 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_comment_input_0.
   */
  private static final int LAYOUT_WINDOWCOMMENTINPUT = 122;

  /**
   * Internal id 123 for window_comment_input_emoji: (123 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag
   * layout/window_comment_input_emoji_0.
   */
  private static final int LAYOUT_WINDOWCOMMENTINPUTEMOJI = 123;

  /**
   * Internal id 124 for window_date_picker: (124 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_date_picker_0.
   */
  private static final int LAYOUT_WINDOWDATEPICKER = 124;

  /**
   * Internal id 125 for window_face: (125 - 1) / 50 = 2 routes it to internalGetViewDataBinding2,
   * which accepts only the root tag layout/window_face_0.
   */
  private static final int LAYOUT_WINDOWFACE = 125;

  /**
   * Internal id 126 for window_friend_apply: (126 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_friend_apply_0.
   */
  private static final int LAYOUT_WINDOWFRIENDAPPLY = 126;

  /**
   * Internal id 127 for window_inform: (127 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_inform_0.
   */
  private static final int LAYOUT_WINDOWINFORM = 127;

  /**
   * Internal id 128 for window_inform_input: (128 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_inform_input_0.
   */
  private static final int LAYOUT_WINDOWINFORMINPUT = 128;

  /**
   * Internal id 129 for window_journey: (129 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_journey_0.
   */
  private static final int LAYOUT_WINDOWJOURNEY = 129;

  /**
   * Internal id 130 for window_message_menu: (130 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_message_menu_0.
   */
  private static final int LAYOUT_WINDOWMESSAGEMENU = 130;

  /**
   * Internal id 131 for window_more: (131 - 1) / 50 = 2 routes it to internalGetViewDataBinding2,
   * which accepts only the root tag layout/window_more_0.
   */
  private static final int LAYOUT_WINDOWMORE = 131;

  /**
   * Internal id 132 for window_more_func: (132 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_more_func_0. Its
   * binding class is imported from another package, but the key is this app's R.layout id.
   */
  private static final int LAYOUT_WINDOWMOREFUNC = 132;

  /**
   * Internal id 133 for window_patient_data_hint: (133 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag
   * layout/window_patient_data_hint_0.
   */
  private static final int LAYOUT_WINDOWPATIENTDATAHINT = 133;

  /**
   * Internal id 134 for window_permissions: (134 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_permissions_0.
   */
  private static final int LAYOUT_WINDOWPERMISSIONS = 134;

  /**
   * Internal id 135 for window_pharmacy_remark: (135 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_pharmacy_remark_0.
   */
  private static final int LAYOUT_WINDOWPHARMACYREMARK = 135;

  /**
   * Internal id 136 for window_privacy: (136 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_privacy_0.
   */
  private static final int LAYOUT_WINDOWPRIVACY = 136;

  /**
   * Internal id 137 for window_relevance: (137 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_relevance_0.
   */
  private static final int LAYOUT_WINDOWRELEVANCE = 137;

  /**
   * Internal id 138 for window_remind: (138 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_remind_0.
   */
  private static final int LAYOUT_WINDOWREMIND = 138;

  /**
   * Internal id 139 for window_selector_permissions: (139 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only layout/window_selector_permissions_0. Its
   * binding class is imported from another package, but the key is this app's R.layout id.
   */
  private static final int LAYOUT_WINDOWSELECTORPERMISSIONS = 139;

  /**
   * Internal id 140 for window_share: (140 - 1) / 50 = 2 routes it to internalGetViewDataBinding2,
   * which accepts only the root tag layout/window_share_0.
   */
  private static final int LAYOUT_WINDOWSHARE = 140;

  /**
   * Internal id 141 for window_spash_user: (141 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_spash_user_0.
   */
  private static final int LAYOUT_WINDOWSPASHUSER = 141;

  /**
   * Internal id 142 for window_tag: (142 - 1) / 50 = 2 routes it to internalGetViewDataBinding2,
   * which accepts only the root tag layout/window_tag_0.
   */
  private static final int LAYOUT_WINDOWTAG = 142;

  /**
   * Internal id 143 for window_tag_add: (143 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_tag_add_0.
   */
  private static final int LAYOUT_WINDOWTAGADD = 143;

  /**
   * Internal id 144 for window_tag_double_click_hint: (144 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only layout/window_tag_double_click_hint_0.
   */
  private static final int LAYOUT_WINDOWTAGDOUBLECLICKHINT = 144;

  /**
   * Internal id 145 for window_tag_hint: (145 - 1) / 50 = 2 routes it to
   * internalGetViewDataBinding2, which accepts only the root tag layout/window_tag_hint_0.
   */
  private static final int LAYOUT_WINDOWTAGHINT = 145;

  /**
   * Internal id 146 for window_update, the highest id: (146 - 1) / 50 = 2, so the third helper is
   * the last one needed, and it accepts only layout/window_update_0. A new id 151 or above would
   * give index 3, which the switch in getDataBinder has no case for.
   */
  private static final int LAYOUT_WINDOWUPDATE = 146;

  /**
   * Capacity 146 matches the put calls below, one for each internal id, so the array holds every
   * entry without growing.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(146);

  static {
    // Every key is an id from this app's R.layout, including binder_sort,
    // window_selector_permissions and window_more_func, whose binding classes are imported from
    // other packages. Each internal id appears exactly once, so the mapping can be read in either
    // direction.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.act_add_book, LAYOUT_ACTADDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.act_chat, LAYOUT_ACTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.act_comment, LAYOUT_ACTCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.act_comment_des, LAYOUT_ACTCOMMENTDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.act_diary_book, LAYOUT_ACTDIARYBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.act_diary_cover, LAYOUT_ACTDIARYCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.act_scan, LAYOUT_ACTSCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.act_test, LAYOUT_ACTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.act_write_diary, LAYOUT_ACTWRITEDIARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.activity_common_words, LAYOUT_ACTIVITYCOMMONWORDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.activity_comword_manage, LAYOUT_ACTIVITYCOMWORDMANAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.activity_main_web, LAYOUT_ACTIVITYMAINWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_account, LAYOUT_BINDERACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_account_doctor, LAYOUT_BINDERACCOUNTDOCTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_account_msg, LAYOUT_BINDERACCOUNTMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_album, LAYOUT_BINDERALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_chat_mine, LAYOUT_BINDERCHATMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_chat_other, LAYOUT_BINDERCHATOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_chat_time, LAYOUT_BINDERCHATTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_comment, LAYOUT_BINDERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_comment_des, LAYOUT_BINDERCOMMENTDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_comment_head, LAYOUT_BINDERCOMMENTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_contact, LAYOUT_BINDERCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_course, LAYOUT_BINDERCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_doctor_friend, LAYOUT_BINDERDOCTORFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_head_comprehensive, LAYOUT_BINDERHEADCOMPREHENSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_indicator, LAYOUT_BINDERINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_inform_content, LAYOUT_BINDERINFORMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_inform_title, LAYOUT_BINDERINFORMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_input_more, LAYOUT_BINDERINPUTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_item_add, LAYOUT_BINDERITEMADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_item_group_send, LAYOUT_BINDERITEMGROUPSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_item_image, LAYOUT_BINDERITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_item_pharmacy, LAYOUT_BINDERITEMPHARMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_item_remind_cover, LAYOUT_BINDERITEMREMINDCOVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_item_search_cons, LAYOUT_BINDERITEMSEARCHCONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_kit_home, LAYOUT_BINDERKITHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_medical, LAYOUT_BINDERMEDICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_message, LAYOUT_BINDERMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_pharmacy_manager, LAYOUT_BINDERPHARMACYMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_relevance_account, LAYOUT_BINDERRELEVANCEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_search_chat, LAYOUT_BINDERSEARCHCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_search_comprehensive, LAYOUT_BINDERSEARCHCOMPREHENSIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_search_drug, LAYOUT_BINDERSEARCHDRUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_sort, LAYOUT_BINDERSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_tag, LAYOUT_BINDERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_tag_new, LAYOUT_BINDERTAGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_tag_title, LAYOUT_BINDERTAGTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_tag_user, LAYOUT_BINDERTAGUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_test, LAYOUT_BINDERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_time_line, LAYOUT_BINDERTIMELINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_user_status_message, LAYOUT_BINDERUSERSTATUSMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.binder_view_fold, LAYOUT_BINDERVIEWFOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.custom_notify, LAYOUT_CUSTOMNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.custom_window_face, LAYOUT_CUSTOMWINDOWFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.disease_choose_hint, LAYOUT_DISEASECHOOSEHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_camera3, LAYOUT_FRAGMENTCAMERA3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_char_history, LAYOUT_FRAGMENTCHARHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_chat_setting, LAYOUT_FRAGMENTCHATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_contacts, LAYOUT_FRAGMENTCONTACTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_custom_tag, LAYOUT_FRAGMENTCUSTOMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_doctor_friend, LAYOUT_FRAGMENTDOCTORFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_dynamic_image_loop, LAYOUT_FRAGMENTDYNAMICIMAGELOOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_indicator, LAYOUT_FRAGMENTINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_a, LAYOUT_FRAGMENTJOURNEYA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_b, LAYOUT_FRAGMENTJOURNEYB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_c1, LAYOUT_FRAGMENTJOURNEYC1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_c2, LAYOUT_FRAGMENTJOURNEYC2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_d, LAYOUT_FRAGMENTJOURNEYD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_e, LAYOUT_FRAGMENTJOURNEYE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_f, LAYOUT_FRAGMENTJOURNEYF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_g, LAYOUT_FRAGMENTJOURNEYG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_i, LAYOUT_FRAGMENTJOURNEYI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_j, LAYOUT_FRAGMENTJOURNEYJ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_join, LAYOUT_FRAGMENTJOURNEYJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_k, LAYOUT_FRAGMENTJOURNEYK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_l, LAYOUT_FRAGMENTJOURNEYL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_journey_m, LAYOUT_FRAGMENTJOURNEYM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_kit, LAYOUT_FRAGMENTKIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_kit_user, LAYOUT_FRAGMENTKITUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_mass, LAYOUT_FRAGMENTMASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_mass_user, LAYOUT_FRAGMENTMASSUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_medical, LAYOUT_FRAGMENTMEDICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_medical_details, LAYOUT_FRAGMENTMEDICALDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_model_manager, LAYOUT_FRAGMENTMODELMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_my_inspect, LAYOUT_FRAGMENTMYINSPECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_pharmacy, LAYOUT_FRAGMENTPHARMACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_pharmacy_details, LAYOUT_FRAGMENTPHARMACYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_pharmacy_history, LAYOUT_FRAGMENTPHARMACYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_pharmacy_preview, LAYOUT_FRAGMENTPHARMACYPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_pharmacy_remind, LAYOUT_FRAGMENTPHARMACYREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_privacy, LAYOUT_FRAGMENTPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_qr, LAYOUT_FRAGMENTQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_relevance_account, LAYOUT_FRAGMENTRELEVANCEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_tag, LAYOUT_FRAGMENTTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_tag_select, LAYOUT_FRAGMENTTAGSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_test, LAYOUT_FRAGMENTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_tx_vod, LAYOUT_FRAGMENTTXVOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_unsubscribe, LAYOUT_FRAGMENTUNSUBSCRIBE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.fragment_video_tx, LAYOUT_FRAGMENTVIDEOTX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.item_empty, LAYOUT_ITEMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.item_update, LAYOUT_ITEMUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.map_fragment, LAYOUT_MAPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.patient_data, LAYOUT_PATIENTDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.view_common_title, LAYOUT_VIEWCOMMONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.view_item_fold, LAYOUT_VIEWITEMFOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.view_notification_layout, LAYOUT_VIEWNOTIFICATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.view_notify, LAYOUT_VIEWNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.view_tx_control, LAYOUT_VIEWTXCONTROL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_account, LAYOUT_WINDOWACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_album, LAYOUT_WINDOWALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_chat, LAYOUT_WINDOWCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_comment_input, LAYOUT_WINDOWCOMMENTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_comment_input_emoji, LAYOUT_WINDOWCOMMENTINPUTEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_date_picker, LAYOUT_WINDOWDATEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_face, LAYOUT_WINDOWFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_friend_apply, LAYOUT_WINDOWFRIENDAPPLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_inform, LAYOUT_WINDOWINFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_inform_input, LAYOUT_WINDOWINFORMINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_journey, LAYOUT_WINDOWJOURNEY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_message_menu, LAYOUT_WINDOWMESSAGEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_more, LAYOUT_WINDOWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_more_func, LAYOUT_WINDOWMOREFUNC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_patient_data_hint, LAYOUT_WINDOWPATIENTDATAHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_permissions, LAYOUT_WINDOWPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_pharmacy_remark, LAYOUT_WINDOWPHARMACYREMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_privacy, LAYOUT_WINDOWPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_relevance, LAYOUT_WINDOWRELEVANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_remind, LAYOUT_WINDOWREMIND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_selector_permissions, LAYOUT_WINDOWSELECTORPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_share, LAYOUT_WINDOWSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_spash_user, LAYOUT_WINDOWSPASHUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_tag, LAYOUT_WINDOWTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_tag_add, LAYOUT_WINDOWTAGADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_tag_double_click_hint, LAYOUT_WINDOWTAGDOUBLECLICKHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_tag_hint, LAYOUT_WINDOWTAGHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.android.jxr.R.layout.window_update, LAYOUT_WINDOWUPDATE);
  }

  /**
   * Handles internal ids 1 to 50, one case each. Every case builds its binding only when the root
   * tag matches exactly, and otherwise throws with the received tag in the message.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Pattern for every case below: tag.equals is called on the string literal, so a non-String
      // tag simply fails the match and reaches the throw instead of failing on a cast.
      case  LAYOUT_ACTADDBOOK: {
        if ("layout/act_add_book_0".equals(tag)) {
          return new ActAddBookBindingImpl(component, view);
        }
        // The message names the expected layout and prints the tag actually found, which is what a
        // mismatch shows in the stack trace.
        throw new IllegalArgumentException("The tag for act_add_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCHAT: {
        if ("layout/act_chat_0".equals(tag)) {
          return new ActChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMMENT: {
        if ("layout/act_comment_0".equals(tag)) {
          return new ActCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTCOMMENTDES: {
        if ("layout/act_comment_des_0".equals(tag)) {
          return new ActCommentDesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_comment_des is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDIARYBOOK: {
        if ("layout/act_diary_book_0".equals(tag)) {
          return new ActDiaryBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_diary_book is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTDIARYCOVER: {
        if ("layout/act_diary_cover_0".equals(tag)) {
          return new ActDiaryCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_diary_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTSCAN: {
        if ("layout/act_scan_0".equals(tag)) {
          return new ActScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTTEST: {
        if ("layout/act_test_0".equals(tag)) {
          return new ActTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTWRITEDIARY: {
        if ("layout/act_write_diary_0".equals(tag)) {
          return new ActWriteDiaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for act_write_diary is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMMONWORDS: {
        if ("layout/activity_common_words_0".equals(tag)) {
          return new ActivityCommonWordsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_words is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOMWORDMANAGE: {
        if ("layout/activity_comword_manage_0".equals(tag)) {
          return new ActivityComwordManageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_comword_manage is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAINWEB: {
        if ("layout/activity_main_web_0".equals(tag)) {
          return new ActivityMainWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main_web is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERACCOUNT: {
        if ("layout/binder_account_0".equals(tag)) {
          return new BinderAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_account is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERACCOUNTDOCTOR: {
        if ("layout/binder_account_doctor_0".equals(tag)) {
          return new BinderAccountDoctorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_account_doctor is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERACCOUNTMSG: {
        if ("layout/binder_account_msg_0".equals(tag)) {
          return new BinderAccountMsgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_account_msg is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERALBUM: {
        if ("layout/binder_album_0".equals(tag)) {
          return new BinderAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_album is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERCHATMINE: {
        if ("layout/binder_chat_mine_0".equals(tag)) {
          return new BinderChatMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_chat_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERCHATOTHER: {
        if ("layout/binder_chat_other_0".equals(tag)) {
          return new BinderChatOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_chat_other is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERCHATTIME: {
        if ("layout/binder_chat_time_0".equals(tag)) {
          return new BinderChatTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_chat_time is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERCOMMENT: {
        if ("layout/binder_comment_0".equals(tag)) {
          return new BinderCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERCOMMENTDES: {
        if ("layout/binder_comment_des_0".equals(tag)) {
          return new BinderCommentDesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_comment_des is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERCOMMENTHEAD: {
        if ("layout/binder_comment_head_0".equals(tag)) {
          return new BinderCommentHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_comment_head is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERCONTACT: {
        if ("layout/binder_contact_0".equals(tag)) {
          return new BinderContactBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_contact is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERCOURSE: {
        if ("layout/binder_course_0".equals(tag)) {
          return new BinderCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_course is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERDOCTORFRIEND: {
        if ("layout/binder_doctor_friend_0".equals(tag)) {
          return new BinderDoctorFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_doctor_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERHEADCOMPREHENSIVE: {
        if ("layout/binder_head_comprehensive_0".equals(tag)) {
          return new BinderHeadComprehensiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_head_comprehensive is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERINDICATOR: {
        if ("layout/binder_indicator_0".equals(tag)) {
          return new BinderIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERINFORMCONTENT: {
        if ("layout/binder_inform_content_0".equals(tag)) {
          return new BinderInformContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_inform_content is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERINFORMTITLE: {
        if ("layout/binder_inform_title_0".equals(tag)) {
          return new BinderInformTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_inform_title is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERINPUTMORE: {
        if ("layout/binder_input_more_0".equals(tag)) {
          return new BinderInputMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_input_more is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERITEMADD: {
        if ("layout/binder_item_add_0".equals(tag)) {
          return new BinderItemAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_item_add is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERITEMGROUPSEND: {
        if ("layout/binder_item_group_send_0".equals(tag)) {
          return new BinderItemGroupSendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_item_group_send is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERITEMIMAGE: {
        if ("layout/binder_item_image_0".equals(tag)) {
          return new BinderItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERITEMPHARMACY: {
        if ("layout/binder_item_pharmacy_0".equals(tag)) {
          return new BinderItemPharmacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_item_pharmacy is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERITEMREMINDCOVER: {
        if ("layout/binder_item_remind_cover_0".equals(tag)) {
          return new BinderItemRemindCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_item_remind_cover is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERITEMSEARCHCONS: {
        if ("layout/binder_item_search_cons_0".equals(tag)) {
          return new BinderItemSearchConsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_item_search_cons is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERKITHOME: {
        if ("layout/binder_kit_home_0".equals(tag)) {
          return new BinderKitHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_kit_home is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERMEDICAL: {
        if ("layout/binder_medical_0".equals(tag)) {
          return new BinderMedicalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_medical is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERMESSAGE: {
        if ("layout/binder_message_0".equals(tag)) {
          return new BinderMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_message is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERPHARMACYMANAGER: {
        if ("layout/binder_pharmacy_manager_0".equals(tag)) {
          return new BinderPharmacyManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_pharmacy_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERRELEVANCEACCOUNT: {
        if ("layout/binder_relevance_account_0".equals(tag)) {
          return new BinderRelevanceAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_relevance_account is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERSEARCHCHAT: {
        if ("layout/binder_search_chat_0".equals(tag)) {
          return new BinderSearchChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_search_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERSEARCHCOMPREHENSIVE: {
        if ("layout/binder_search_comprehensive_0".equals(tag)) {
          return new BinderSearchComprehensiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_search_comprehensive is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERSEARCHDRUG: {
        if ("layout/binder_search_drug_0".equals(tag)) {
          return new BinderSearchDrugBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_search_drug is invalid. Received: " + tag);
      }
      // binder_sort's binding class comes from another package, yet it is matched here by this
      // app's internal id and tag like every other case.
      case  LAYOUT_BINDERSORT: {
        if ("layout/binder_sort_0".equals(tag)) {
          return new BinderSortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERTAG: {
        if ("layout/binder_tag_0".equals(tag)) {
          return new BinderTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERTAGNEW: {
        if ("layout/binder_tag_new_0".equals(tag)) {
          return new BinderTagNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_tag_new is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERTAGTITLE: {
        if ("layout/binder_tag_title_0".equals(tag)) {
          return new BinderTagTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_tag_title is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50; getDataBinder never sends such an id here, because
    // index 0 means (id - 1) / 50 = 0.
    return null;
  }

  /**
   * Handles internal ids 51 to 100, the band where (id - 1) / 50 = 1, with the same strict tag
   * check as the first helper.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_BINDERTAGUSER: {
        if ("layout/binder_tag_user_0".equals(tag)) {
          return new BinderTagUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_tag_user is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERTEST: {
        if ("layout/binder_test_0".equals(tag)) {
          return new BinderTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_test is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERTIMELINE: {
        if ("layout/binder_time_line_0".equals(tag)) {
          return new BinderTimeLineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_time_line is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERUSERSTATUSMESSAGE: {
        if ("layout/binder_user_status_message_0".equals(tag)) {
          return new BinderUserStatusMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_user_status_message is invalid. Received: " + tag);
      }
      case  LAYOUT_BINDERVIEWFOLD: {
        if ("layout/binder_view_fold_0".equals(tag)) {
          return new BinderViewFoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for binder_view_fold is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMNOTIFY: {
        if ("layout/custom_notify_0".equals(tag)) {
          return new CustomNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMWINDOWFACE: {
        if ("layout/custom_window_face_0".equals(tag)) {
          return new CustomWindowFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_window_face is invalid. Received: " + tag);
      }
      case  LAYOUT_DISEASECHOOSEHINT: {
        if ("layout/disease_choose_hint_0".equals(tag)) {
          return new DiseaseChooseHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for disease_choose_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERA3: {
        if ("layout/fragment_camera3_0".equals(tag)) {
          return new FragmentCamera3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera3 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHARHISTORY: {
        if ("layout/fragment_char_history_0".equals(tag)) {
          return new FragmentCharHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_char_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHATSETTING: {
        if ("layout/fragment_chat_setting_0".equals(tag)) {
          return new FragmentChatSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTACTS: {
        if ("layout/fragment_contacts_0".equals(tag)) {
          return new FragmentContactsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMTAG: {
        if ("layout/fragment_custom_tag_0".equals(tag)) {
          return new FragmentCustomTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDOCTORFRIEND: {
        if ("layout/fragment_doctor_friend_0".equals(tag)) {
          return new FragmentDoctorFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_doctor_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDYNAMICIMAGELOOP: {
        if ("layout/fragment_dynamic_image_loop_0".equals(tag)) {
          return new FragmentDynamicImageLoopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dynamic_image_loop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINDICATOR: {
        if ("layout/fragment_indicator_0".equals(tag)) {
          return new FragmentIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYA: {
        if ("layout/fragment_journey_a_0".equals(tag)) {
          return new FragmentJourneyABindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_a is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYB: {
        if ("layout/fragment_journey_b_0".equals(tag)) {
          return new FragmentJourneyBBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_b is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYC1: {
        if ("layout/fragment_journey_c1_0".equals(tag)) {
          return new FragmentJourneyC1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_c1 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYC2: {
        if ("layout/fragment_journey_c2_0".equals(tag)) {
          return new FragmentJourneyC2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_c2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYD: {
        if ("layout/fragment_journey_d_0".equals(tag)) {
          return new FragmentJourneyDBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_d is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYE: {
        if ("layout/fragment_journey_e_0".equals(tag)) {
          return new FragmentJourneyEBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_e is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYF: {
        if ("layout/fragment_journey_f_0".equals(tag)) {
          return new FragmentJourneyFBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_f is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYG: {
        if ("layout/fragment_journey_g_0".equals(tag)) {
          return new FragmentJourneyGBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_g is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYI: {
        if ("layout/fragment_journey_i_0".equals(tag)) {
          return new FragmentJourneyIBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_i is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYJ: {
        if ("layout/fragment_journey_j_0".equals(tag)) {
          return new FragmentJourneyJBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_j is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYJOIN: {
        if ("layout/fragment_journey_join_0".equals(tag)) {
          return new FragmentJourneyJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_join is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYK: {
        if ("layout/fragment_journey_k_0".equals(tag)) {
          return new FragmentJourneyKBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_k is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYL: {
        if ("layout/fragment_journey_l_0".equals(tag)) {
          return new FragmentJourneyLBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_l is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTJOURNEYM: {
        if ("layout/fragment_journey_m_0".equals(tag)) {
          return new FragmentJourneyMBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_journey_m is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKIT: {
        if ("layout/fragment_kit_0".equals(tag)) {
          return new FragmentKitBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKITUSER: {
        if ("layout/fragment_kit_user_0".equals(tag)) {
          return new FragmentKitUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kit_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASS: {
        if ("layout/fragment_mass_0".equals(tag)) {
          return new FragmentMassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mass is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMASSUSER: {
        if ("layout/fragment_mass_user_0".equals(tag)) {
          return new FragmentMassUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mass_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICAL: {
        if ("layout/fragment_medical_0".equals(tag)) {
          return new FragmentMedicalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medical is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMEDICALDETAILS: {
        if ("layout/fragment_medical_details_0".equals(tag)) {
          return new FragmentMedicalDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_medical_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMESSAGE: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODELMANAGER: {
        if ("layout/fragment_model_manager_0".equals(tag)) {
          return new FragmentModelManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_model_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYINSPECT: {
        if ("layout/fragment_my_inspect_0".equals(tag)) {
          return new FragmentMyInspectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_inspect is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHARMACY: {
        if ("layout/fragment_pharmacy_0".equals(tag)) {
          return new FragmentPharmacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pharmacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHARMACYDETAILS: {
        if ("layout/fragment_pharmacy_details_0".equals(tag)) {
          return new FragmentPharmacyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pharmacy_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHARMACYHISTORY: {
        if ("layout/fragment_pharmacy_history_0".equals(tag)) {
          return new FragmentPharmacyHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pharmacy_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHARMACYPREVIEW: {
        if ("layout/fragment_pharmacy_preview_0".equals(tag)) {
          return new FragmentPharmacyPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pharmacy_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPHARMACYREMIND: {
        if ("layout/fragment_pharmacy_remind_0".equals(tag)) {
          return new FragmentPharmacyRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pharmacy_remind is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACY: {
        if ("layout/fragment_privacy_0".equals(tag)) {
          return new FragmentPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTQR: {
        if ("layout/fragment_qr_0".equals(tag)) {
          return new FragmentQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_qr is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 51 to 100, which getDataBinder never routes here.
    return null;
  }

  /**
   * Handles internal ids 101 to 146, the band where (id - 1) / 50 = 2. Ids 147 to 150 would also
   * land here but have no case, so they would fall through to null.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      case  LAYOUT_FRAGMENTRELEVANCEACCOUNT: {
        if ("layout/fragment_relevance_account_0".equals(tag)) {
          return new FragmentRelevanceAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_relevance_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPLASH: {
        if ("layout/fragment_splash_0".equals(tag)) {
          return new FragmentSplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAG: {
        if ("layout/fragment_tag_0".equals(tag)) {
          return new FragmentTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGSELECT: {
        if ("layout/fragment_tag_select_0".equals(tag)) {
          return new FragmentTagSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tag_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTEST: {
        if ("layout/fragment_test_0".equals(tag)) {
          return new FragmentTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTXVOD: {
        if ("layout/fragment_tx_vod_0".equals(tag)) {
          return new FragmentTxVodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tx_vod is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUNSUBSCRIBE: {
        if ("layout/fragment_unsubscribe_0".equals(tag)) {
          return new FragmentUnsubscribeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unsubscribe is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOTX: {
        if ("layout/fragment_video_tx_0".equals(tag)) {
          return new FragmentVideoTxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_tx is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEMPTY: {
        if ("layout/item_empty_0".equals(tag)) {
          return new ItemEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUPDATE: {
        if ("layout/item_update_0".equals(tag)) {
          return new ItemUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update is invalid. Received: " + tag);
      }
      case  LAYOUT_MAPFRAGMENT: {
        if ("layout/map_fragment_0".equals(tag)) {
          return new MapFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for map_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_PATIENTDATA: {
        if ("layout/patient_data_0".equals(tag)) {
          return new PatientDataBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for patient_data is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOMMONTITLE: {
        if ("layout/view_common_title_0".equals(tag)) {
          return new ViewCommonTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_title is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMFOLD: {
        if ("layout/view_item_fold_0".equals(tag)) {
          return new ViewItemFoldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_fold is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOTIFICATIONLAYOUT: {
        if ("layout/view_notification_layout_0".equals(tag)) {
          return new ViewNotificationLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notification_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOTIFY: {
        if ("layout/view_notify_0".equals(tag)) {
          return new ViewNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_notify is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWTXCONTROL: {
        if ("layout/view_tx_control_0".equals(tag)) {
          return new ViewTxControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tx_control is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWACCOUNT: {
        if ("layout/window_account_0".equals(tag)) {
          return new WindowAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_account is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWALBUM: {
        if ("layout/window_album_0".equals(tag)) {
          return new WindowAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_album is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWCHAT: {
        if ("layout/window_chat_0".equals(tag)) {
          return new WindowChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWCOMMENTINPUT: {
        if ("layout/window_comment_input_0".equals(tag)) {
          return new WindowCommentInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_comment_input is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWCOMMENTINPUTEMOJI: {
        if ("layout/window_comment_input_emoji_0".equals(tag)) {
          return new WindowCommentInputEmojiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_comment_input_emoji is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWDATEPICKER: {
        if ("layout/window_date_picker_0".equals(tag)) {
          return new WindowDatePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_date_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWFACE: {
        if ("layout/window_face_0".equals(tag)) {
          return new WindowFaceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_face is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWFRIENDAPPLY: {
        if ("layout/window_friend_apply_0".equals(tag)) {
          return new WindowFriendApplyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_friend_apply is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWINFORM: {
        if ("layout/window_inform_0".equals(tag)) {
          return new WindowInformBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_inform is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWINFORMINPUT: {
        if ("layout/window_inform_input_0".equals(tag)) {
          return new WindowInformInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_inform_input is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWJOURNEY: {
        if ("layout/window_journey_0".equals(tag)) {
          return new WindowJourneyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_journey is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWMESSAGEMENU: {
        if ("layout/window_message_menu_0".equals(tag)) {
          return new WindowMessageMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_message_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWMORE: {
        if ("layout/window_more_0".equals(tag)) {
          return new WindowMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_more is invalid. Received: " + tag);
      }
      // window_more_func's binding class is imported from another package; its tag is checked the
      // same way as the rest.
      case  LAYOUT_WINDOWMOREFUNC: {
        if ("layout/window_more_func_0".equals(tag)) {
          return new WindowMoreFuncBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_more_func is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWPATIENTDATAHINT: {
        if ("layout/window_patient_data_hint_0".equals(tag)) {
          return new WindowPatientDataHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_patient_data_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWPERMISSIONS: {
        if ("layout/window_permissions_0".equals(tag)) {
          return new WindowPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWPHARMACYREMARK: {
        if ("layout/window_pharmacy_remark_0".equals(tag)) {
          return new WindowPharmacyRemarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_pharmacy_remark is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWPRIVACY: {
        if ("layout/window_privacy_0".equals(tag)) {
          return new WindowPrivacyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_privacy is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWRELEVANCE: {
        if ("layout/window_relevance_0".equals(tag)) {
          return new WindowRelevanceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_relevance is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWREMIND: {
        if ("layout/window_remind_0".equals(tag)) {
          return new WindowRemindBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_remind is invalid. Received: " + tag);
      }
      // window_selector_permissions' binding class is imported from another package; its tag is
      // checked the same way as the rest.
      case  LAYOUT_WINDOWSELECTORPERMISSIONS: {
        if ("layout/window_selector_permissions_0".equals(tag)) {
          return new WindowSelectorPermissionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_selector_permissions is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWSHARE: {
        if ("layout/window_share_0".equals(tag)) {
          return new WindowShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_share is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWSPASHUSER: {
        if ("layout/window_spash_user_0".equals(tag)) {
          return new WindowSpashUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_spash_user is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWTAG: {
        if ("layout/window_tag_0".equals(tag)) {
          return new WindowTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWTAGADD: {
        if ("layout/window_tag_add_0".equals(tag)) {
          return new WindowTagAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_tag_add is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWTAGDOUBLECLICKHINT: {
        if ("layout/window_tag_double_click_hint_0".equals(tag)) {
          return new WindowTagDoubleClickHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_tag_double_click_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWTAGHINT: {
        if ("layout/window_tag_hint_0".equals(tag)) {
          return new WindowTagHintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_tag_hint is invalid. Received: " + tag);
      }
      case  LAYOUT_WINDOWUPDATE: {
        if ("layout/window_update_0".equals(tag)) {
          return new WindowUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_update is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this band; every id in the lookup table from 101 to
    // 146 has one.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get answers 0 for any layout id not in the table, so the > 0 test filters
    // unknown layouts before any tag is read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout/<name>_0 string that the chosen helper compares
      // against.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag fails here, before any helper is tried.
        throw new RuntimeException("view must have a tag");
      }
      // find which method will have it. -1 is necessary becausefirst id starts with 1;
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: internal id 50 gives (50 - 1) / 50 = 0, id 51 gives 1, and id 146 gives 2,
      // so every id in the table has a matching case here.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Unknown layout ids end here with null instead of an exception.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys here loads InnerLayoutIdLookup and runs its static block that
    // fills the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The holder class keeps the tag map unbuilt until getLayoutId first needs it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 146 rounds up to a 256-slot table with a resize threshold of 192 under the
     * default 0.75 load factor, so all 146 entries fit without a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(146);

    static {
      // Each key is the same tag string that the matching helper case checks, so this map goes
      // from tag to R.layout id while the SparseIntArray above goes from R.layout id to internal
      // id.
      sKeys.put("layout/act_add_book_0", com.android.jxr.R.layout.act_add_book);
      sKeys.put("layout/act_chat_0", com.android.jxr.R.layout.act_chat);
      sKeys.put("layout/act_comment_0", com.android.jxr.R.layout.act_comment);
      sKeys.put("layout/act_comment_des_0", com.android.jxr.R.layout.act_comment_des);
      sKeys.put("layout/act_diary_book_0", com.android.jxr.R.layout.act_diary_book);
      sKeys.put("layout/act_diary_cover_0", com.android.jxr.R.layout.act_diary_cover);
      sKeys.put("layout/act_scan_0", com.android.jxr.R.layout.act_scan);
      sKeys.put("layout/act_test_0", com.android.jxr.R.layout.act_test);
      sKeys.put("layout/act_write_diary_0", com.android.jxr.R.layout.act_write_diary);
      sKeys.put("layout/activity_chat_0", com.android.jxr.R.layout.activity_chat);
      sKeys.put("layout/activity_common_words_0", com.android.jxr.R.layout.activity_common_words);
      sKeys.put("layout/activity_comword_manage_0", com.android.jxr.R.layout.activity_comword_manage);
      sKeys.put("layout/activity_main_0", com.android.jxr.R.layout.activity_main);
      sKeys.put("layout/activity_main_web_0", com.android.jxr.R.layout.activity_main_web);
      sKeys.put("layout/binder_account_0", com.android.jxr.R.layout.binder_account);
      sKeys.put("layout/binder_account_doctor_0", com.android.jxr.R.layout.binder_account_doctor);
      sKeys.put("layout/binder_account_msg_0", com.android.jxr.R.layout.binder_account_msg);
      sKeys.put("layout/binder_album_0", com.android.jxr.R.layout.binder_album);
      sKeys.put("layout/binder_chat_mine_0", com.android.jxr.R.layout.binder_chat_mine);
      sKeys.put("layout/binder_chat_other_0", com.android.jxr.R.layout.binder_chat_other);
      sKeys.put("layout/binder_chat_time_0", com.android.jxr.R.layout.binder_chat_time);
      sKeys.put("layout/binder_comment_0", com.android.jxr.R.layout.binder_comment);
      sKeys.put("layout/binder_comment_des_0", com.android.jxr.R.layout.binder_comment_des);
      sKeys.put("layout/binder_comment_head_0", com.android.jxr.R.layout.binder_comment_head);
      sKeys.put("layout/binder_contact_0", com.android.jxr.R.layout.binder_contact);
      sKeys.put("layout/binder_course_0", com.android.jxr.R.layout.binder_course);
      sKeys.put("layout/binder_doctor_friend_0", com.android.jxr.R.layout.binder_doctor_friend);
      sKeys.put("layout/binder_head_comprehensive_0", com.android.jxr.R.layout.binder_head_comprehensive);
      sKeys.put("layout/binder_indicator_0", com.android.jxr.R.layout.binder_indicator);
      sKeys.put("layout/binder_inform_content_0", com.android.jxr.R.layout.binder_inform_content);
      sKeys.put("layout/binder_inform_title_0", com.android.jxr.R.layout.binder_inform_title);
      sKeys.put("layout/binder_input_more_0", com.android.jxr.R.layout.binder_input_more);
      sKeys.put("layout/binder_item_add_0", com.android.jxr.R.layout.binder_item_add);
      sKeys.put("layout/binder_item_group_send_0", com.android.jxr.R.layout.binder_item_group_send);
      sKeys.put("layout/binder_item_image_0", com.android.jxr.R.layout.binder_item_image);
      sKeys.put("layout/binder_item_pharmacy_0", com.android.jxr.R.layout.binder_item_pharmacy);
      sKeys.put("layout/binder_item_remind_cover_0", com.android.jxr.R.layout.binder_item_remind_cover);
      sKeys.put("layout/binder_item_search_cons_0", com.android.jxr.R.layout.binder_item_search_cons);
      sKeys.put("layout/binder_kit_home_0", com.android.jxr.R.layout.binder_kit_home);
      sKeys.put("layout/binder_medical_0", com.android.jxr.R.layout.binder_medical);
      sKeys.put("layout/binder_message_0", com.android.jxr.R.layout.binder_message);
      sKeys.put("layout/binder_pharmacy_manager_0", com.android.jxr.R.layout.binder_pharmacy_manager);
      sKeys.put("layout/binder_relevance_account_0", com.android.jxr.R.layout.binder_relevance_account);
      sKeys.put("layout/binder_search_chat_0", com.android.jxr.R.layout.binder_search_chat);
      sKeys.put("layout/binder_search_comprehensive_0", com.android.jxr.R.layout.binder_search_comprehensive);
      sKeys.put("layout/binder_search_drug_0", com.android.jxr.R.layout.binder_search_drug);
      sKeys.put("layout/binder_sort_0", com.android.jxr.R.layout.binder_sort);
      sKeys.put("layout/binder_tag_0", com.android.jxr.R.layout.binder_tag);
      sKeys.put("layout/binder_tag_new_0", com.android.jxr.R.layout.binder_tag_new);
      sKeys.put("layout/binder_tag_title_0", com.android.jxr.R.layout.binder_tag_title);
      sKeys.put("layout/binder_tag_user_0", com.android.jxr.R.layout.binder_tag_user);
      sKeys.put("layout/binder_test_0", com.android.jxr.R.layout.binder_test);
      sKeys.put("layout/binder_time_line_0", com.android.jxr.R.layout.binder_time_line);
      sKeys.put("layout/binder_user_status_message_0", com.android.jxr.R.layout.binder_user_status_message);
      sKeys.put("layout/binder_view_fold_0", com.android.jxr.R.layout.binder_view_fold);
      sKeys.put("layout/custom_notify_0", com.android.jxr.R.layout.custom_notify);
      sKeys.put("layout/custom_window_face_0", com.android.jxr.R.layout.custom_window_face);
      sKeys.put("layout/disease_choose_hint_0", com.android.jxr.R.layout.disease_choose_hint);
      sKeys.put("layout/fragment_account_0", com.android.jxr.R.layout.fragment_account);
      sKeys.put("layout/fragment_camera3_0", com.android.jxr.R.layout.fragment_camera3);
      sKeys.put("layout/fragment_char_history_0", com.android.jxr.R.layout.fragment_char_history);
      sKeys.put("layout/fragment_chat_0", com.android.jxr.R.layout.fragment_chat);
      sKeys.put("layout/fragment_chat_setting_0", com.android.jxr.R.layout.fragment_chat_setting);
      sKeys.put("layout/fragment_contacts_0", com.android.jxr.R.layout.fragment_contacts);
      sKeys.put("layout/fragment_custom_tag_0", com.android.jxr.R.layout.fragment_custom_tag);
      sKeys.put("layout/fragment_doctor_friend_0", com.android.jxr.R.layout.fragment_doctor_friend);
      sKeys.put("layout/fragment_dynamic_image_loop_0", com.android.jxr.R.layout.fragment_dynamic_image_loop);
      sKeys.put("layout/fragment_indicator_0", com.android.jxr.R.layout.fragment_indicator);
      sKeys.put("layout/fragment_journey_a_0", com.android.jxr.R.layout.fragment_journey_a);
      sKeys.put("layout/fragment_journey_b_0", com.android.jxr.R.layout.fragment_journey_b);
      sKeys.put("layout/fragment_journey_c1_0", com.android.jxr.R.layout.fragment_journey_c1);
      sKeys.put("layout/fragment_journey_c2_0", com.android.jxr.R.layout.fragment_journey_c2);
      sKeys.put("layout/fragment_journey_d_0", com.android.jxr.R.layout.fragment_journey_d);
      sKeys.put("layout/fragment_journey_e_0", com.android.jxr.R.layout.fragment_journey_e);
      sKeys.put("layout/fragment_journey_f_0", com.android.jxr.R.layout.fragment_journey_f);
      sKeys.put("layout/fragment_journey_g_0", com.android.jxr.R.layout.fragment_journey_g);
      sKeys.put("layout/fragment_journey_i_0", com.android.jxr.R.layout.fragment_journey_i);
      sKeys.put("layout/fragment_journey_j_0", com.android.jxr.R.layout.fragment_journey_j);
      sKeys.put("layout/fragment_journey_join_0", com.android.jxr.R.layout.fragment_journey_join);
      sKeys.put("layout/fragment_journey_k_0", com.android.jxr.R.layout.fragment_journey_k);
      sKeys.put("layout/fragment_journey_l_0", com.android.jxr.R.layout.fragment_journey_l);
      sKeys.put("layout/fragment_journey_m_0", com.android.jxr.R.layout.fragment_journey_m);
      sKeys.put("layout/fragment_kit_0", com.android.jxr.R.layout.fragment_kit);
      sKeys.put("layout/fragment_kit_user_0", com.android.jxr.R.layout.fragment_kit_user);
      sKeys.put("layout/fragment_login_0", com.android.jxr.R.layout.fragment_login);
      sKeys.put("layout/fragment_mass_0", com.android.jxr.R.layout.fragment_mass);
      sKeys.put("layout/fragment_mass_user_0", com.android.jxr.R.layout.fragment_mass_user);
      sKeys.put("layout/fragment_me_0", com.android.jxr.R.layout.fragment_me);
      sKeys.put("layout/fragment_medical_0", com.android.jxr.R.layout.fragment_medical);
      sKeys.put("layout/fragment_medical_details_0", com.android.jxr.R.layout.fragment_medical_details);
      sKeys.put("layout/fragment_message_0", com.android.jxr.R.layout.fragment_message);
      sKeys.put("layout/fragment_model_manager_0", com.android.jxr.R.layout.fragment_model_manager);
      sKeys.put("layout/fragment_my_inspect_0", com.android.jxr.R.layout.fragment_my_inspect);
      sKeys.put("layout/fragment_pharmacy_0", com.android.jxr.R.layout.fragment_pharmacy);
      sKeys.put("layout/fragment_pharmacy_details_0", com.android.jxr.R.layout.fragment_pharmacy_details);
      sKeys.put("layout/fragment_pharmacy_history_0", com.android.jxr.R.layout.fragment_pharmacy_history);
      sKeys.put("layout/fragment_pharmacy_preview_0", com.android.jxr.R.layout.fragment_pharmacy_preview);
      sKeys.put("layout/fragment_pharmacy_remind_0", com.android.jxr.R.layout.fragment_pharmacy_remind);
      sKeys.put("layout/fragment_privacy_0", com.android.jxr.R.layout.fragment_privacy);
      sKeys.put("layout/fragment_qr_0", com.android.jxr.R.layout.fragment_qr);
      sKeys.put("layout/fragment_relevance_account_0", com.android.jxr.R.layout.fragment_relevance_account);
      sKeys.put("layout/fragment_search_0", com.android.jxr.R.layout.fragment_search);
      sKeys.put("layout/fragment_splash_0", com.android.jxr.R.layout.fragment_splash);
      sKeys.put("layout/fragment_tag_0", com.android.jxr.R.layout.fragment_tag);
      sKeys.put("layout/fragment_tag_select_0", com.android.jxr.R.layout.fragment_tag_select);
      sKeys.put("layout/fragment_test_0", com.android.jxr.R.layout.fragment_test);
      sKeys.put("layout/fragment_tx_vod_0", com.android.jxr.R.layout.fragment_tx_vod);
      sKeys.put("layout/fragment_unsubscribe_0", com.android.jxr.R.layout.fragment_unsubscribe);
      sKeys.put("layout/fragment_video_tx_0", com.android.jxr.R.layout.fragment_video_tx);
      sKeys.put("layout/item_empty_0", com.android.jxr.R.layout.item_empty);
      sKeys.put("layout/item_update_0", com.android.jxr.R.layout.item_update);
      sKeys.put("layout/map_fragment_0", com.android.jxr.R.layout.map_fragment);
      sKeys.put("layout/patient_data_0", com.android.jxr.R.layout.patient_data);
      sKeys.put("layout/view_common_title_0", com.android.jxr.R.layout.view_common_title);
      sKeys.put("layout/view_item_fold_0", com.android.jxr.R.layout.view_item_fold);
      sKeys.put("layout/view_notification_layout_0", com.android.jxr.R.layout.view_notification_layout);
      sKeys.put("layout/view_notify_0", com.android.jxr.R.layout.view_notify);
      sKeys.put("layout/view_tx_control_0", com.android.jxr.R.layout.view_tx_control);
      sKeys.put("layout/window_account_0", com.android.jxr.R.layout.window_account);
      sKeys.put("layout/window_album_0", com.android.jxr.R.layout.window_album);
      sKeys.put("layout/window_chat_0", com.android.jxr.R.layout.window_chat);
      sKeys.put("layout/window_comment_input_0", com.android.jxr.R.layout.window_comment_input);
      sKeys.put("layout/window_comment_input_emoji_0", com.android.jxr.R.layout.window_comment_input_emoji);
      sKeys.put("layout/window_date_picker_0", com.android.jxr.R.layout.window_date_picker);
      sKeys.put("layout/window_face_0", com.android.jxr.R.layout.window_face);
      sKeys.put("layout/window_friend_apply_0", com.android.jxr.R.layout.window_friend_apply);
      sKeys.put("layout/window_inform_0", com.android.jxr.R.layout.window_inform);
      sKeys.put("layout/window_inform_input_0", com.android.jxr.R.layout.window_inform_input);
      sKeys.put("layout/window_journey_0", com.android.jxr.R.layout.window_journey);
      sKeys.put("layout/window_message_menu_0", com.android.jxr.R.layout.window_message_menu);
      sKeys.put("layout/window_more_0", com.android.jxr.R.layout.window_more);
      sKeys.put("layout/window_more_func_0", com.android.jxr.R.layout.window_more_func);
      sKeys.put("layout/window_patient_data_hint_0", com.android.jxr.R.layout.window_patient_data_hint);
      sKeys.put("layout/window_permissions_0", com.android.jxr.R.layout.window_permissions);
      sKeys.put("layout/window_pharmacy_remark_0", com.android.jxr.R.layout.window_pharmacy_remark);
      sKeys.put("layout/window_privacy_0", com.android.jxr.R.layout.window_privacy);
      sKeys.put("layout/window_relevance_0", com.android.jxr.R.layout.window_relevance);
      sKeys.put("layout/window_remind_0", com.android.jxr.R.layout.window_remind);
      sKeys.put("layout/window_selector_permissions_0", com.android.jxr.R.layout.window_selector_permissions);
      sKeys.put("layout/window_share_0", com.android.jxr.R.layout.window_share);
      sKeys.put("layout/window_spash_user_0", com.android.jxr.R.layout.window_spash_user);
      sKeys.put("layout/window_tag_0", com.android.jxr.R.layout.window_tag);
      sKeys.put("layout/window_tag_add_0", com.android.jxr.R.layout.window_tag_add);
      sKeys.put("layout/window_tag_double_click_hint_0", com.android.jxr.R.layout.window_tag_double_click_hint);
      sKeys.put("layout/window_tag_hint_0", com.android.jxr.R.layout.window_tag_hint);
      sKeys.put("layout/window_update_0", com.android.jxr.R.layout.window_update);
    }
  }
}
