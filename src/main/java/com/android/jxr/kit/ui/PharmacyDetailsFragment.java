/*
 * Shows a medication screen in one of two modes chosen by the "type" argument. Type 0 loads one
 * record by userId and id, then lists its medicine entries under a patient header with an
 * add-friend or send-message button. Any other type loads a user's drug list as PharmacyBean rows
 * with a date line. The static starters pack a Bundle; readArguments unpacks it into the fields
 * that initView and loadData branch on. The view model reports back through the Navigator
 * callbacks, and the finish-event subscription opened by the right-text action is released in
 * onDestroyView.
 */
package com.android.jxr.kit.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.CommonLayoutManager;
import com.drakeet.multitype.MultiTypeAdapter;

import dialog.DialogHelper;
import app.account.UserSession;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.databinding.FragmentPharmacyDetailsBinding;
import com.android.jxr.im.chat.ChatActivity2;
import com.android.jxr.kit.binder.PharmacyBinder;
import com.android.jxr.kit.binder.PharmacyDetailBinder;
import com.android.jxr.kit.event.OnFinishEvent;
import com.android.jxr.kit.vm.PharmacyDetailsVM;
import com.bean.MedicineContentEntity;
import com.bean.PharmacyBean;
import com.bean.PharmacyDetailsBean;
import com.common.SpaceItemDecoration;

import event.RxBus;

import app.navigation.Navigator;

import app.image.DateUtils;
import app.image.DensityHelper;
import app.image.ImageLoader;
import app.image.StateViewHelper;
import app.image.StyledText;
import app.image.ViewUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.listener.ActionListener;

public class PharmacyDetailsFragment
    extends BaseCommonFragment<FragmentPharmacyDetailsBinding, PharmacyDetailsVM>
    implements ActionListener, PharmacyDetailsVM.Navigator {
  /**
   * Mode switch: 0 is detail mode with MedicineContentEntity rows; any other value is list mode
   * with PharmacyBean rows, and 2 also hides the chat button and retitles once details arrive.
   */
  private int type = 0;
  /**
   * Backing list given to the adapter once in initView; later updates clear and refill this same
   * list, so the adapter keeps seeing it.
   */
  private List<Object> items;
  private MultiTypeAdapter adapter;
  private String id;
  private String userId;
  private String doctorId;
  private String name;
  private boolean isShare;
  private boolean isMass;
  private boolean sendSide;
  /** 是否无内容 */
  private boolean noContent;
  /**
   * Null until the first subscription; the null check in subscribeFinishEvent keeps repeated taps
   * from adding more close handlers.
   */
  @Nullable private Disposable eventDisposable;

  @SuppressLint("AutoDispose")
  private void subscribeFinishEvent() {
    if (eventDisposable == null) {
      eventDisposable =
          RxBus.Companion.getInstance()
              .toObservable(OnFinishEvent.class)
              .subscribe(event -> close());
    }
  }

  /**
   * With sendSide the history page opens; otherwise PharmacyFragment opens with page type 0 when
   * nothing was loaded and 1 when content exists, e.g. noContent false gives 1.
   */
  private void onRightClick(View view) {
    // Subscribing before navigating lets an OnFinishEvent posted by the opened page close this
    // screen as well.
    subscribeFinishEvent();
    if (sendSide) {
      PharmacyHistoryFragment.Companion.start(getContext(), userId, doctorId, name);
    } else {
      int pageType = noContent ? 0 : 1;
      PharmacyFragment.launchWithType(getContext(), pageType, name, userId);
    }
  }

  private void onHistoryClick(View view) {
    PharmacyHistoryFragment.Companion.start(getContext(), userId, doctorId, name);
  }

  private void onShareClick(String content, View view) {
    // The visible empty view is the sign that nothing is loaded, so the confirm dialog is skipped
    // and a toast is shown instead.
    if (binding.emptyView.getVisibility() == View.VISIBLE) {
      showToast("无分享的用药提醒");
      return;
    }
    DialogHelper.Companion.getInstance()
        .showConfirm(
            getContext(),
            "",
            content,
            getStringRes(R.string.cancel),
            getStringRes(R.string.ok),
            new DialogHelper.Listener() {
              @Override
              public void onConfirm() {
                // Sharing starts only on confirm; its success comes back through onShareSuccess,
                // which closes the screen.
                viewModel.shareHospitalize();
              }

              @Override
              public void onCancel() {}
            });
  }

  @Override
  public void onShareSuccess() {
    close();
  }

  private void onAddFriendClick(View view) {
    viewModel.applyForUser(userId);
  }

  @Override
  public void onApplySuccess() {
    // After the friend request call succeeds the add-friend button is hidden.
    binding.imButton.setVisibility(View.GONE);
  }

  private void onSendMessageClick(@NotNull PharmacyDetailsBean detailsBean, View view) {
    ChatActivity2.Launcher.start(getContext(), userId, detailsBean.getUserName());
  }

  @Override
  public void onRetry() {
    loadData();
  }

  /**
   * No "type" is stored, so readArguments falls back to 0 and the screen loads a single record by
   * userId and id.
   */
  public static void startWithIds(Context context, String userId, String id) {
    Bundle arguments = new Bundle();
    arguments.putString("userId", userId);
    arguments.putString("id", id);
    Navigator.INSTANCE.navigate(context, PharmacyDetailsFragment.class, arguments);
  }

  public static void startWithDetails(
      Context context,
      String userId,
      String doctorId,
      int type,
      String name,
      boolean isShare,
      boolean sendSide) {
    Bundle bundle = new Bundle();
    // Empty strings are left out, so readArguments reads null for the ids and "" for the name.
    if (!TextUtils.isEmpty(userId)) {
      bundle.putString("userId", userId);
    }
    if (!TextUtils.isEmpty(doctorId)) {
      bundle.putString("doctorId", doctorId);
    }
    if (!TextUtils.isEmpty(name)) {
      bundle.putString("name", name);
    }
    bundle.putInt("type", type);
    bundle.putBoolean("isShare", isShare);
    bundle.putBoolean("sendSide", sendSide);
    Navigator.INSTANCE.navigate(context, PharmacyDetailsFragment.class, bundle);
  }

  public static void startMassSend(Context context, int type) {
    Bundle bundle = new Bundle();
    bundle.putInt("type", type);
    // isMass is stored but no user or doctor id is passed.
    bundle.putBoolean("isMass", true);
    Navigator.INSTANCE.navigate(context, PharmacyDetailsFragment.class, bundle);
  }

  @Override
  public PharmacyDetailsVM createViewModel() {
    return new PharmacyDetailsVM(getContext(), this);
  }

  @Override
  public void readArguments() {
    Bundle arguments = getArguments();
    // Without arguments every field keeps its default, so type stays 0.
    if (null == arguments) {
      return;
    }
    id = arguments.getString("id");
    userId = arguments.getString("userId");
    doctorId = arguments.getString("doctorId");
    // The "" default gives the subtitle and the history page a non-null name when the key is
    // absent.
    name = arguments.getString("name", "");
    type = arguments.getInt("type", 0);
    isShare = arguments.getBoolean("isShare");
    isMass = arguments.getBoolean("isMass");
    sendSide = arguments.getBoolean("sendSide");
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_pharmacy_details;
  }

  @Override
  public void initView() {
    initStatusBar();
    // The empty view always gets this state-view config; in type 0 the user header is bound with
    // the same config.
    StateViewHelper.bind(
        new StateViewHelper.StateViewConfig(getContext(), 1775818730, 64542698, 8, 3, false),
        binding.emptyView);
    if (type == 0) {
      getTitleBar().setTitleText(R.string.pharmacy_details);
      StateViewHelper.bind(
          new StateViewHelper.StateViewConfig(getContext(), 1775818730, 64542698, 8, 3, false),
          binding.userParent);
    } else {
      ViewUtils.INSTANCE.setVisible(binding.userParent, false);
      ViewUtils.INSTANCE.setVisible(binding.dateView, true);
      getTitleBar().setTitleWithSubtitle(R.string.tips, name);
      // Doctors get an editor action, labelled as history when sendSide; non-doctors get a history
      // action only when sendSide.
      if (UserSession.Companion.getInstance().isDoctor()) {
        getTitleBar().getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        getTitleBar().getRightTextView().setTextColor(getContext().getResources().getColor(R.color.black));
        getTitleBar()
            .setRightText(sendSide ? R.string.editor_history : R.string.editor, this::onRightClick);
      } else if (sendSide) {
        getTitleBar().getRightTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14.0F);
        getTitleBar().getRightTextView().setTextColor(getContext().getResources().getColor(R.color.black));
        getTitleBar().setRightText(R.string.editor_history, this::onHistoryClick);
      }
      if (isShare) {
        // A 40 dp end margin on the right text leaves space for the share icon set below.
        DensityHelper.INSTANCE.setMargins(
            getTitleBar().getRightTextView(),
            0,
            0,
            DensityHelper.INSTANCE.dpToPx(getContext(), 40.0F),
            0);
        // Both roles use the same confirmation text; for non-doctors the word for patient is
        // replaced by the word for doctor.
        final String content =
            UserSession.Companion.getInstance().isDoctor()
                ? getStringRes(R.string.is_send_pharmacy)
                : getStringRes(R.string.is_send_pharmacy).replace("病患", "医生");

        getTitleBar().getRightIconView().setContentDescription(getString(R.string.share));
        getTitleBar().setRightIcon(R.mipmap.share_icon, view -> onShareClick(content,view));
      }
    }
    setupTitleBar();

    items = new ArrayList<>();
    adapter = new MultiTypeAdapter();
    adapter.setItems(items);
    // The registered binder must match what loadData delivers: MedicineContentEntity rows from
    // showPharmacyDetails in type 0, PharmacyBean rows from showPharmacyList otherwise.
    if (type == 0) {
      adapter.register(MedicineContentEntity.class, new PharmacyDetailBinder());
    } else {
      adapter.register(PharmacyBean.class, new PharmacyBinder(2, this));
    }
    binding.medicalRv.setHasFixedSize(true);
    binding.medicalRv.setLayoutManager(new CommonLayoutManager(getContext()));
    binding.medicalRv.addItemDecoration(
        new SpaceItemDecoration(
            getContext(), 1, 12, 3));
    binding.medicalRv.setAdapter(adapter);
  }

  @Override
  public int getMenuId() {
    return 0;
  }

  @Override
  public void loadData() {
    // Also called from onRetry, so a retry repeats the same request for the current mode.
    if (type == 0) {
      viewModel.loadPharmacyDetails(userId, id);
    } else {
      viewModel.loadDrugsForUser(userId);
    }
  }

  @Override
  public void onItemClick(int position, Object payloads) {}

  @Override
  public void showPharmacyDetails(@NotNull PharmacyDetailsBean detailsBean) {
    // A null or empty entry list only sets noContent and shows the empty view; rows already in
    // items are not cleared.
    if (detailsBean.getMedicineContentEntities() == null
        || detailsBean.getMedicineContentEntities().isEmpty()) {
      noContent = true;
      ViewUtils.INSTANCE.setVisible(binding.emptyView, true);
    } else {
      items.clear();
      items.addAll(detailsBean.getMedicineContentEntities());
      adapter.notifyDataSetChanged();
      ViewUtils.INSTANCE.setVisible(binding.emptyView, false);
    }
    if (type == 0) {
      ImageLoader.INSTANCE.loadUrlWithDefaultHolder(binding.imageView, detailsBean.getAvatarUrl());
      String format =
          DateUtils.formatTime(
              detailsBean.getRelevanceDate(), "yyyy年MM月dd日 HH:mm");
      // The first line holds the name and the second the formatted relevance date. The styled
      // range from 0 to the name length makes only the name bold at size 16, and an empty or null
      // name gives the end 0.
      String defaultStyle = detailsBean.getUserName() + "\n" + format;
      StyledText.Companion
          .setStyledText(
              binding.nameView,
              defaultStyle,
              16,0,
              TextUtils.isEmpty(detailsBean.getUserName()) ? 0 : detailsBean.getUserName().length(),
              R.color.c_333333,
              Typeface.BOLD);

      binding.imButton.setVisibility(View.VISIBLE);
      binding.line.setVisibility(View.VISIBLE);

      // whetherFriend 0 means not yet friends, so the button sends a friend request; any other
      // value opens chat with this record's user name.
      if (detailsBean.getWhetherFriend() == 0) {
        binding.imButton.setText("加好友");
        Drawable drawable = getResources().getDrawable(R.mipmap.add_friend_icon);
        // setCompoundDrawables draws using the drawable's bounds, so they are set to its minimum
        // size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.imButton.setCompoundDrawables(null, drawable, null, null);
        binding.imButton.setOnClickListener(this::onAddFriendClick);
      } else {
        binding.imButton.setText("发消息");
        Drawable drawable = getResources().getDrawable(R.mipmap.send_message_icon);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.imButton.setCompoundDrawables(null, drawable, null, null);
        binding.imButton.setOnClickListener(
            view -> onSendMessageClick(detailsBean, view));
      }
    } else if (type == 2) {
      binding.imButton.setVisibility(View.GONE);
      binding.line.setVisibility(View.GONE);
      getTitleBar().setTitleWithSubtitle(R.string.pharmacy_history, name);
    }
  }

  @Override
  public void showPharmacyList(@Nullable List<PharmacyBean> list) {
    // A null or empty list leaves items untouched, so noContent and the empty view below reflect
    // whatever rows were already there.
    if (null != list && !list.isEmpty()) {
      items.clear();
      items.addAll(list);
      adapter.notifyDataSetChanged();
      PharmacyBean bean = list.get(0);
      // The date line shows the edit time of the first item in the list.
      binding.dateView.setText(bean.editTime());
    }
    noContent = items.isEmpty();
    ViewUtils.INSTANCE.setVisible(binding.emptyView, items.isEmpty());
    ViewUtils.INSTANCE.setVisible(binding.dateView, !noContent);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Disposes the finish-event subscription along with the view; it may still be null if the
    // right-text action was never used.
    RxBus.Companion.getInstance().disposeOne(eventDisposable);
  }
}
