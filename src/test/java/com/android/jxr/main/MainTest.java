/*
 * Tests the main screen: the five tabs of each user type, the unread badge, pushes over the
 * socket, forced logout, the back key and the JavaScript bridge that web tabs expose as android.
 * Every web tab's WebView is read through its RecordingWebView shadow, whose loaded list holds
 * both page loads and the javascript: calls the app makes back to the page. lastJs and lastResult
 * search that one list from its end. Backend state is changed over HTTP as another phone would
 * (signIn, call, reply) and checked through server.rows. tab() clears the click guard, taps and
 * idles, so the tapped tab's fragment is current when it returns.
 */
package com.android.jxr.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.AppTest;
import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.RecordingWebView;
import com.android.jxr.contacts.ui.ContactsFragment;
import com.android.jxr.im.uikit.AppContext;
import com.android.jxr.kit.ui.KitFragment;
import com.android.jxr.kit.ui.KitUserFragment;
import com.android.jxr.kit.widgets.UserSplashView;
import com.android.jxr.login.ui.AccountFragment;
import com.android.jxr.login.ui.LoginFragment;
import com.android.jxr.message.ui.MessageFragment;
import com.android.jxr.web.WebFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zenvinex.ContainerActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import app.account.UserSession;
import app.image.LocationHelper;
import app.jsbridge.WebViewInterface;
import app.util.ClickDebouncer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import socket.SocketFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The main screen, its web tabs and the JS bridge. */
public class MainTest extends AppTest {

    @Test
    public void doctorTabsShowTheirPages() {
        MainActivity main = loginDoctor();
        // Labels of the doctor's five tabs, in bar order.
        assertEquals("[消息, 联系人, 工具, 发现, 我的]", labels(main));
        // The messages tab is the current fragment right after login.
        Fragment messages = main.getCurrentFragment();
        assertTrue(messages instanceof MessageFragment);

        assertTrue(tab(main, R.id.home_tab_two) instanceof ContactsFragment);
        // Switching tabs hides the previous fragment instead of removing it, so the same instance
        // is current again at the end.
        assertTrue(messages.isHidden());
        assertTrue(tab(main, R.id.home_tab_three) instanceof KitFragment);
        WebFragment circle = (WebFragment) tab(main, R.id.home_tab_four);
        // Each web tab's first load is a hash route on the backend's base URL.
        assertEquals(server.baseUrl() + "/#/pages/circle/index", loads(circle).get(0));
        WebFragment me = (WebFragment) tab(main, R.id.home_tab_five);
        assertEquals(server.baseUrl() + "/#/pages/my/doctor", loads(me).get(0));
        assertTrue(circle.isHidden());
        assertSame(messages, tab(main, R.id.home_tab_one));
        assertFalse(messages.isHidden());
    }

    @Test
    public void patientTabsAndTheBottomBarEvent() {
        MainActivity main = loginPatient();
        assertEquals("[首页, 发现, 工具, 消息, 我的]", labels(main));
        // Reads each tab's top compound drawable (index 1) as a GradientDrawable; distinct() drops
        // repeated colours, so a count of 5 means no two tabs share one.
        assertEquals(5, Stream.of(R.id.home_tab_one, R.id.home_tab_two, R.id.home_tab_three, R.id.home_tab_four, R.id.home_tab_five)
                .map(id -> ((GradientDrawable) ((TextView) main.findViewById(id)).getCompoundDrawables()[1].getCurrent())
                        .getColor().getDefaultColor()).distinct().count()); // each tab's icon shows in its own colour
        // For a patient the first tab is the web home page.
        WebFragment home = (WebFragment) main.getCurrentFragment();
        assertEquals(server.baseUrl() + "/#/pages/index/index", loads(home).get(0));
        WebFragment circle = (WebFragment) tab(main, R.id.home_tab_two);
        assertEquals(server.baseUrl() + "/#/pages/circle/index", loads(circle).get(0));
        assertTrue(tab(main, R.id.home_tab_three) instanceof KitUserFragment);
        assertTrue(tab(main, R.id.home_tab_four) instanceof MessageFragment);
        WebFragment me = (WebFragment) tab(main, R.id.home_tab_five);
        assertEquals(server.baseUrl() + "/#/pages/my/index", loads(me).get(0));

        // the page hides the bottom bar (a full-screen view) and shows it again; a page not in front has no say
        View bar = main.findViewById(R.id.home_bar_view);
        // Bridge type 15 with id 0, sent by the page in front, hides the bottom bar and its
        // divider.
        bridge(me).method4Type("{\"type\":15,\"id\":\"0\"}");
        waitUntil(() -> bar.getVisibility() == View.GONE);
        assertEquals(View.GONE, main.findViewById(R.id.home_divider_view).getVisibility());
        // The circle page is not in front, so its request to show the bar is ignored; the
        // half-second idle leaves time for it to act if it would.
        bridge(circle).method4Type("{\"type\":15,\"id\":\"1\"}");
        idleFor(500);
        assertEquals(View.GONE, bar.getVisibility());
        // The page in front sending id 1 brings the bar back.
        bridge(me).method4Type("{\"type\":15,\"id\":\"1\"}");
        waitUntil(() -> bar.getVisibility() == View.VISIBLE);
    }

    @Test
    public void unreadBadgeFollowsTheImCount() {
        MainActivity main = loginDoctor();
        com.android.jxr.im.uikit.component.UnreadCountTextView badge = main.findViewById(R.id.unread_doctor);
        // the IM stand-in keeps its accounts across tests: unread chats stay, and a muted one (2001) counts for nothing
        int before = badge.getVisibility() == View.VISIBLE ? Integer.parseInt(badge.getText().toString()) : 0;
        receive("在吗");
        // One more message raises the shown count by one, from 3 to 4 for example.
        waitUntil(() -> badge.getVisibility() == View.VISIBLE && String.valueOf(before + 1).contentEquals(badge.getText()));
        // A hundred more push the count past 99, shown as 99+.
        for (int i = 0; i < 100; i++) {
            receive("消息" + i);
        }
        waitUntil(() -> "99+".contentEquals(badge.getText()));
    }

    /** A patient joins a hospital on the server (she takes a doctor's invite): the push reaches the app over the socket. */
    @Test
    public void joiningAHospitalComesOverTheSocket() throws Exception {
        // User type 1 runs the app as the patient app.
        UserSession.Companion.getInstance().setUserType(1);
        MainActivity main = login("13900000002");
        String token = UserSession.Companion.getInstance().getToken();
        ViewGroup kit = fragment(main, KitUserFragment.class).binding.parentView;
        waitUntil(() -> kit.getChildAt(kit.getChildCount() - 1) instanceof UserSplashView); // she waits for a hospital
        idleFor(2000); // the main screen connects 2 s after it starts
        // Waits for the socket connection under this key to be open, so the push cannot be sent
        // before the app can receive it.
        waitUntil(() -> SocketFactory.getConnection("398ru5923632069294658") != null
                && SocketFactory.getConnection("398ru5923632069294658").isOpen());
        // Doctor 1001 sends patient 2002 a friend request from another device.
        call("POST", "ms-user/user-im/add-friend-apply/2002", signIn(DOCTOR));
        ClickDebouncer.clearAll(); // the tabs were clicked at the start, more than 2 s ago for the user
        // She accepts with her own token; the server then pushes the join over the socket, and the
        // app brings the tools tab to the front.
        call("POST", "ms-user/user-im/deal-friend-apply/1001?agree=1", token);
        waitUntil(() -> main.getCurrentFragment() instanceof KitUserFragment);
        idleFor(2500);
        // The welcome message is read from the latest PopupWindow shown after the switch.
        android.widget.PopupWindow welcome = Shadows.shadowOf(app).getLatestPopupWindow();
        assertTrue(texts(welcome.getContentView()).contains("欢迎来到示例生殖医院"));
    }

    @Test
    public void forcedOfflineOnReturnShowsWhyAndLogsOut() throws Exception {
        MainActivity main = loginDoctor();
        signIn(DOCTOR); // 同一个医生在另一台手机上登录
        // Runs the foreground listener, the way the app does when it returns from the background.
        foreground(main);
        Dialog hint = waitForDialog();
        // The reason names the other device's model, other, which signIn sent.
        assertTrue(texts(hint.getWindow().getDecorView()).toString().contains("在其他设备(other)登录"));
        hint.findViewById(R.id.ok_btn).performClick();
        assertLoggedOut(main);
    }

    @Test
    public void expiredTokenShowsHintAndLogsOut() throws Exception {
        MainActivity main = loginDoctor();
        // The new login elsewhere makes this app's token stale.
        signIn(DOCTOR);
        tab(main, R.id.home_tab_two); // the contacts list is asked for with the old token
        Dialog hint = waitForDialog();
        // The hint carries the app's token_error text.
        assertTrue(texts(hint.getWindow().getDecorView()).contains(app.getString(R.string.token_error)));
        hint.findViewById(R.id.ok_btn).performClick();
        assertLoggedOut(main);
    }

    @Test
    public void logoutFromTheWebPageEndsTheSession() throws Exception {
        MainActivity main = loginDoctor();
        String token = UserSession.Companion.getInstance().getToken();
        WebFragment me = (WebFragment) tab(main, R.id.home_tab_five);
        // Bridge type 8 logs the user out.
        bridge(me).method4Type("{\"type\":8}");
        assertLoggedOut(main);
        // Polled until the server rejects the old token with A401, which shows the logout reached
        // the backend.
        waitUntil(() -> reply("GET", "ms-user/user-mange/get-current-user", token).contains("A401"));
        // The session and IM login are checked after the finished activity has been destroyed.
        destroy(main);
        assertNull(UserSession.Companion.getInstance().getDoctorUser());
        assertNull(V2TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void accountSwitchReopensTheMainScreenAsTheOtherDoctor() throws Exception {
        // Creates the relation between 1002 and 1001 from another device before 1001 logs in, so
        // 1001's switch list has a row.
        call("POST", "ms-user/user-account/relevance/1001", signIn("13800000002"));
        MainActivity main = loginDoctor();
        // Mode 0 opens the account switch page.
        AccountFragment.Launcher.open(main, 0); // 切换账号页 (message menu "切换账号")
        AccountFragment accounts = fragment(follow(), AccountFragment.class);
        RecyclerView list = accounts.binding.recyclerView.findViewById(R.id.recycler);
        // Waits until the adapter has rows, then lays the list out so their holders exist.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        lay(list);
        // The last row's parent view switches to that account.
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.parent_view).performClick();
        waitUntil(main::isFinishing);
        // as Android does: the login screen (type 4) opens the main screen again, then the old one is destroyed
        fragment(await(ContainerActivity.class), LoginFragment.class);
        MainActivity again = (MainActivity) await(MainActivity.class);
        destroy(main);
        // The session and IM login now belong to 1002.
        assertEquals("1002", UserSession.Companion.getInstance().getDoctorUser().getId());
        waitUntil(() -> "1002".equals(V2TIMManager.getInstance().getLoginUser()));
        // The contacts tab of the new main screen loads 1002's friends, which include 1001.
        ContactsFragment contacts = (ContactsFragment) tab(again, R.id.home_tab_two);
        waitUntil(() -> texts(contacts.binding.getRoot()).contains("王医生"));
    }

    @Test
    public void backKeyGoesBackInTheWebTabInFront() {
        MainActivity main = loginDoctor();
        WebFragment circle = (WebFragment) tab(main, R.id.home_tab_four);
        WebFragment me = (WebFragment) tab(main, R.id.home_tab_five);
        // Both web views must exist and have loaded before history is added to them.
        waitUntil(() -> circle.binding.webContainerView.getChildCount() > 0 && me.binding.webContainerView.getChildCount() > 0
                && !loads(circle).isEmpty() && !loads(me).isEmpty()); // both pages loaded
        for (WebFragment f : new WebFragment[]{circle, me}) {
            // Two entries pushed to each page's history give it somewhere to go back to.
            web(f).pushEntryToHistory("a");
            web(f).pushEntryToHistory("b");
        }
        // Back is consumed: only the web tab in front (me) goes back one step, and the task stays
        // in front.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        waitUntil(() -> web(me).getGoBackInvocations() == 1);
        assertEquals(0, web(circle).getGoBackInvocations());
        assertFalse(Shadows.shadowOf(main).isTaskMovedToBack());

        tab(main, R.id.home_tab_one);
        // Marked as the task root before the second back press.
        Shadows.shadowOf(main).setIsTaskRoot(true); // singleTask: the main screen is the root of its task
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // With a native tab in front, back moves the task to the background and the web page is
        // not asked to go back again.
        assertTrue(Shadows.shadowOf(main).isTaskMovedToBack());
        assertEquals(1, web(me).getGoBackInvocations());
    }

    @Test
    public void bridgeActionsOpenTheirScreens() {
        MainActivity main = loginDoctor();
        grant(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebViewInterface js = bridge((WebFragment) tab(main, R.id.home_tab_five));
        // Each pair is a bridge request and the screen it must start: a fragment name sent as
        // navigator_fragment, or an activity class (see target).
        String[][] actions = {
                {"{\"type\":1,\"id\":\"2001\",\"chatName\":\"张女士\"}", "com.android.jxr.im.chat.ChatActivity2"},
                {"{\"type\":5,\"userId\":\"2001\",\"name\":\"张女士\"}", "com.android.jxr.message.ui.TagSelectFragment"},
                {"{\"type\":6,\"userId\":\"2001\",\"name\":\"张女士\"}", "com.android.jxr.message.ui.TagManageFragment"},
                {"{\"type\":9}", "com.android.jxr.message.ui.MassFragment"},
                {"{\"type\":10}", "com.android.jxr.im.uikit.component.face.ComWordManageActivity"},
                {"{\"type\":11}", "com.android.jxr.common.ui.ScanActivity"},
                {"{\"type\":14}", "com.android.jxr.user.ui.AddDiaryBookActivity"},
                {"{\"type\":17}", "com.android.jxr.kit.ui.PharmacyModelManagerFragment"},
                {"{\"type\":18}", "com.android.jxr.login.ui.RelevanceAccountFragment"},
                {"{\"type\":19,\"healthExaminationProjectGuideListVos\":[{\"id\":\"g1\"}]}", "com.android.jxr.kit.ui.IndicatorFragment"},
                {"{\"type\":20,\"medUseDrugCourseListVos\":[{\"id\":\"c1\"}]}", "com.android.jxr.kit.ui.CourseFragment"},
                {"{\"type\":21,\"userId\":\"2001\",\"name\":\"张女士\",\"sex\":2}", "com.android.jxr.kit.ui.MedicalDetailsFragment"},
                {"{\"type\":22,\"userId\":\"2001\",\"name\":\"张女士\"}", "com.android.jxr.kit.ui.PharmacyFragment"},
                {"{\"type\":23}", "com.android.jxr.message.ui.QRFragment"},
                {"{\"type\":25,\"url\":\"https://example.org/a.html\",\"title\":\"文章\"}", "com.android.jxr.web.WebFragment"},
        };
        for (String[] action : actions) {
            // Each action runs on the main thread, then its started intent is compared; the screen
            // name is the assertion message, so a miss names the screen.
            js.method4Type(action[0]);
            idle();
            Intent started = nextStarted();
            assertNotNull(action[1], started);
            assertEquals(action[0], action[1], target(started));
        }
        // type 1 opens the diary writer and type 2 the diary book.
        js.jumpWriteDiaryActivity("{\"type\":1}");
        idle();
        assertEquals("com.android.jxr.user.ui.WriteDiaryActivity", target(nextStarted()));
        js.jumpWriteDiaryActivity("{\"type\":2}");
        idle();
        assertEquals("com.android.jxr.user.ui.DiaryBookFragment", target(nextStarted()));
    }

    @Test
    public void bridgeFriendActionsCallTheBackend() throws Exception {
        MainActivity main = loginDoctor();
        WebFragment me = (WebFragment) tab(main, R.id.home_tab_five);
        WebViewInterface js = bridge(me);

        js.method4Type("{\"type\":2,\"userId\":\"1003\"}"); // 加好友申请
        // Each bridge request answers through method4TypeCallBack, which lastResult finds by type.
        waitUntil(() -> lastResult(me, 2) != null);
        assertTrue(lastResult(me, 2).get("status").getAsBoolean());
        // The friend request is stored on the server from 1001 to 1003.
        assertTrue(server.rows("friendApplies").stream().anyMatch(r -> "1001".equals(s(r, "fromId")) && "1003".equals(s(r, "toId"))));

        // type 4 sets a friend's remark, which the server row then carries.
        js.method4Type("{\"type\":4,\"userId\":\"2001\",\"remark\":\"张丽复查\"}");
        waitUntil(() -> lastResult(me, 4) != null);
        assertTrue(server.rows("friends").stream().anyMatch(r -> "1001".equals(s(r, "userId")) && "2001".equals(s(r, "friendId"))
                && "张丽复查".equals(s(r, "remark"))));

        js.method4Type("{\"type\":3,\"userId\":\"1002\"}"); // 删除好友
        waitUntil(() -> lastResult(me, 3) != null);
        assertTrue(lastResult(me, 3).get("status").getAsBoolean());
        // After type 3 no friend row links 1001 to 1002.
        assertTrue(server.rows("friends").stream().noneMatch(r -> "1001".equals(s(r, "userId")) && "1002".equals(s(r, "friendId"))));

        js.method4Type("{\"type\":16,\"userId\":\"1002\",\"status\":0}"); // 申请关联账号
        waitUntil(() -> lastResult(me, 16) != null);
        // type 16 creates a relation from 1001 to 1002 on the server.
        assertTrue(server.rows("relations").stream().anyMatch(r -> "1001".equals(s(r, "fromId")) && "1002".equals(s(r, "toId"))));

        String token = UserSession.Companion.getInstance().getToken();
        // The avatar changes on the server behind the app's back; type 13 makes the app reload the
        // user and pick up the new URL.
        call("POST", "ms-user/user-mange/avatar-upload2?avatarUrl=http://img/new.png", token); // changed on another screen
        js.method4Type("{\"type\":13}");
        waitUntil(() -> "http://img/new.png".equals(UserSession.Companion.getInstance().getDoctorUser().getAvatarUrl()));
    }

    @Test
    public void bridgeUploadsThePickedImages() throws Exception {
        MainActivity main = loginDoctor();
        grant(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        WebFragment me = (WebFragment) tab(main, R.id.home_tab_five);
        WebViewInterface js = bridge(me);
        String photo = photo();

        // Each pick also checks the request code used to open the picker: 188 for the avatar, 166
        // for the background, 199 for feedback images and 177 for discussion images.
        js.userImageSelect("{}");
        pick(main, 188, photo);
        waitUntil(() -> lastJs(me, "avatarSet") != null);
        String avatar = s(user("1001"), "avatarUrl");
        // The page is told the avatar URL the server stored for 1001.
        assertTrue(avatar, lastJs(me, "avatarSet").contains(avatar));

        js.method4Type("{\"type\":12}");
        pick(main, 166, photo);
        waitUntil(() -> lastResult(me, 12) != null);
        assertEquals(s(user("1001"), "userBackImg"), lastResult(me, 12).get("url").getAsString());

        js.feedbackImgEdit("{\"count\":2}");
        pick(main, 199, photo, photo);
        waitUntil(() -> lastJs(me, "feedbackImgHandle") != null);
        // Two picked paths give two files in the first feedback row.
        assertEquals(2, server.rows("feedbackFiles").get(0).getAsJsonArray("files").size());

        js.discussImageEdit("{\"count\":9}");
        pick(main, 177, photo);
        waitUntil(() -> lastJs(me, "discussImageHandle") != null);
        assertTrue(lastJs(me, "discussImageHandle").contains("A200"));
    }

    @Test
    public void bridgeAnswersThePage() {
        MainActivity main = loginDoctor();
        WebFragment me = (WebFragment) tab(main, R.id.home_tab_five);
        WebViewInterface js = bridge(me);

        // getClientMessage returns JSON holding the token, the user type, the current city and the
        // settings.
        JsonObject client = JsonParser.parseString(js.getClientMessage()).getAsJsonObject();
        assertEquals(UserSession.Companion.getInstance().getToken(), s(client, "token"));
        assertEquals("dt_app", s(client, "userType"));
        assertTrue(s(client, "currentCity").contains("北京市"));
        // The city change and the play mode set by type 24 both show up in the next client
        // message.
        js.changeCurrentCity("{\"cityName\":\"杭州市\",\"cityCode\":\"330100\"}");
        js.method4Type("{\"type\":24,\"playMode\":1}");
        client = JsonParser.parseString(js.getClientMessage()).getAsJsonObject();
        assertTrue(s(client, "currentCity").contains("杭州市"));
        assertEquals(1, client.getAsJsonObject("setting").get("playMode").getAsInt());

        grant(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.NETWORK_PROVIDER);
        here.setLongitude(120.15);
        here.setLatitude(30.28);
        // The location helper's private LocationManager is reached by reflection so its shadow can
        // be given a last known position.
        org.robolectric.shadows.ShadowLocationManager gps = Shadows.shadowOf((LocationManager) org.robolectric.util.ReflectionHelpers
                .getField(LocationHelper.getInstance(), "locationManager"));
        gps.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, here);
        gps.setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        js.getLocationMessage();
        waitUntil(() -> lastJs(me, "saveLocationMessage") != null);
        // The page is called with the longitude first and the latitude second, both as strings.
        assertEquals("javascript:saveLocationMessage('120.15','30.28')", lastJs(me, "saveLocationMessage"));

        // the keyboard takes the lower half of the window: the page is told the height left
        View root = me.binding.getRoot().getRootView();
        // Doubling the root's height makes the visible part half of it, as when a keyboard covers
        // the lower half.
        root.layout(0, 0, root.getWidth(), root.getHeight() * 2);
        me.binding.getRoot().getViewTreeObserver().dispatchOnGlobalLayout();
        String height = lastJs(me, "setKeyBoardheight");
        // A height of 0 would mean the layout change was not noticed.
        assertFalse(height, height.endsWith("('0')"));
        assertTrue(js.getTopBar() >= 0);
    }

    @Test
    public void bridgeRefusesShortRemarksAndReportsFailures() throws Exception {
        MainActivity main = loginDoctor();
        WebFragment me = (WebFragment) tab(main, R.id.home_tab_five);
        WebViewInterface js = bridge(me);
        // A one-character remark is refused in the app: a toast is shown and the page gets no
        // callback.
        js.method4Type("{\"type\":4,\"userId\":\"2001\",\"remark\":\"张\"}");
        idle();
        assertEquals("字数过少，请大于2个字", lastToast());
        assertNull(lastResult(me, 4));

        // 1003 is not a friend, so the server refuses, the callback carries status false and a
        // toast gives the reason.
        js.method4Type("{\"type\":3,\"userId\":\"1003\"}"); // not a friend
        waitUntil(() -> lastResult(me, 3) != null);
        assertFalse(lastResult(me, 3).get("status").getAsBoolean());
        assertEquals("对方不是您的好友", lastToast());

        // Malformed JSON is sent; the checks below only show the activity is still running
        // afterwards.
        js.method4Type("not json");
        // results without picked images (a scan, a cancelled pick) upload nothing
        int loads = loads(me).size();
        // An OK result with an empty intent and a cancelled result with null data; neither may
        // trigger an upload or a page call.
        Shadows.shadowOf(main).receiveResult(new Intent(app, ContainerActivity.class), Activity.RESULT_OK, new Intent());
        Shadows.shadowOf(main).receiveResult(new Intent(app, ContainerActivity.class), Activity.RESULT_CANCELED, null);
        idleFor(1000);
        assertEquals(loads, loads(me).size());
        assertFalse(main.isFinishing());
    }

    @Test
    public void newPatientAnswersTheQuestionnaireFirst() {
        UserSession.Companion.getInstance().setUserType(1);
        MainActivity main = login("13900000009");
        // A new patient who has not finished the questionnaire gets the questionnaire page first.
        WebFragment questionnaire = fragment(await(ContainerActivity.class), WebFragment.class);
        assertEquals(server.baseUrl() + "/#/pages/questionnaire/chooseGender/index", loads(questionnaire).get(0));
        // the back key does not leave the questionnaire
        assertTrue(questionnaire.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(questionnaire.requireActivity().isFinishing());

        // type 7 with status 1 stores the result in the session and closes the questionnaire,
        // while the main screen stays open.
        bridge(questionnaire).method4Type("{\"type\":7,\"status\":1,\"sex\":2,\"tubeStageCode\":\"stage_1\"}");
        idleFor(500);
        assertEquals(1, UserSession.Companion.getInstance().getDoctorUser().getCompleteQuestionnaire());
        assertEquals("stage_1", UserSession.Companion.getInstance().getDoctorUser().getTubeStageCode());
        assertTrue(questionnaire.requireActivity().isFinishing());
        assertFalse(main.isFinishing());
    }

    // ---- helpers ----


    private Fragment tab(MainActivity main, int id) {
        ClickDebouncer.clearAll(); // a tab ignores a second click within 2 s of real time (the start clicks some)
        main.findViewById(id).performClick();
        idle();
        return main.getCurrentFragment();
    }

    /**
     * Labels in tab order, joined by List.toString as "[a, b, ...]".
     */
    private static String labels(MainActivity main) {
        List<String> out = new ArrayList<>();
        for (int id : new int[]{R.id.home_tab_one, R.id.home_tab_two, R.id.home_tab_three, R.id.home_tab_four, R.id.home_tab_five}) {
            out.add(((android.widget.TextView) main.findViewById(id)).getText().toString());
        }
        return out.toString();
    }

    private static RecordingWebView web(WebFragment f) {
        // The shadow of the container's first child, the page's WebView.
        return Shadow.extract(f.binding.webContainerView.getChildAt(0));
    }

    private static List<String> loads(WebFragment f) {
        return web(f).loaded;
    }

    private static WebViewInterface bridge(WebFragment f) {
        // The object the page calls under the name android.
        return (WebViewInterface) web(f).getJavascriptInterface("android");
    }

    /** The last javascript call of the app to the page function. */
    private static String lastJs(WebFragment f, String function) {
        List<String> loaded = loads(f);
        for (int i = loaded.size() - 1; i >= 0; i--) {
            // Matches "javascript:name(" with the bracket, so a function whose name only begins
            // with the one asked for is skipped.
            if (loaded.get(i).startsWith("javascript:" + function + "(")) {
                return loaded.get(i);
            }
        }
        return null;
    }

    /** The last method4TypeCallBack answer of this type. */
    private static JsonObject lastResult(WebFragment f, int type) {
        List<String> loaded = loads(f);
        for (int i = loaded.size() - 1; i >= 0; i--) {
            String url = loaded.get(i);
            if (url.startsWith("javascript:method4TypeCallBack('")) {
                // 32 is the length of "javascript:method4TypeCallBack('", and the last two
                // characters are the closing quote and bracket, so what is left is the JSON
                // answer.
                JsonObject o = JsonParser.parseString(url.substring(32, url.length() - 2)).getAsJsonObject();
                if (o.get("type").getAsInt() == type) {
                    return o;
                }
            }
        }
        return null;
    }

    private static String target(Intent started) {
        // Fragment screens start through a container that carries the fragment name in
        // navigator_fragment; other screens are named by their component class.
        return started.hasExtra("navigator_fragment") ? started.getStringExtra("navigator_fragment")
                : started.getComponent().getClassName();
    }

    private void receive(String text) {
        // Delivers a one-to-one text from user 2002, which raises the doctor's unread count.
        V2TIMManager.simulateReceiveC2CMessage("2002", "陈女士", null,
                V2TIMManager.getMessageManager().createTextMessage(text));
    }

    /** The app comes back to the foreground: the main screen's foreground listener, as AppContext calls it. */
    private void foreground(MainActivity main) throws Exception {
        // The listener is read from MainActivity's private field and must also be in AppContext's
        // static list before it is called, so the test checks the activity registered it.
        java.lang.reflect.Field field = MainActivity.class.getDeclaredField("mForegroundListener");
        field.setAccessible(true);
        AppContext.ForegroundListener listener = (AppContext.ForegroundListener) field.get(main);
        java.lang.reflect.Field all = AppContext.class.getDeclaredField("sForegroundListeners");
        all.setAccessible(true);
        assertTrue(((List<?>) all.get(null)).contains(listener));
        listener.onForeground();
    }

    private Dialog waitForDialog() {
        // Waits for a dialog that is showing, not just one created earlier.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    private void assertLoggedOut(MainActivity main) {
        // Logout finishes the main screen and opens the login page in a ContainerActivity.
        waitUntil(main::isFinishing);
        fragment(await(ContainerActivity.class), LoginFragment.class);
    }

    private void grant(String... permissions) {
        Shadows.shadowOf(app).grantPermissions(permissions);
    }

    private String photo() throws Exception {
        // A 40 by 30 JPEG written to the cache directory and returned as a path, for the picker
        // results.
        File file = new File(app.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    /** The image picker the bridge opened returns these pictures. */
    private void pick(MainActivity main, int requestCode, String... paths) {
        idle();
        Intent picker = nextStarted();
        // The picker is a fragment screen, and its request code tells which upload follows.
        assertEquals("com.android.jxr.common.widgets.imageselector.ui.ImageSelectorActivityFragment", target(picker));
        assertEquals(requestCode, Shadows.shadowOf(main).getNextStartedActivityForResult().requestCode);
        Intent data = new Intent();
        // select_result carries the chosen paths; the result is delivered as if the picker
        // returned OK.
        data.putStringArrayListExtra("select_result", new ArrayList<>(java.util.Arrays.asList(paths)));
        Shadows.shadowOf(main).receiveResult(picker, Activity.RESULT_OK, data);
    }

    private JsonObject user(String id) {
        // orElseThrow fails the test when no user has this id.
        return server.rows("users").stream().filter(u -> id.equals(s(u, "id"))).findFirst().orElseThrow();
    }

    private static String s(JsonObject o, String key) {
        // Null for a missing key or a JSON null, so callers can compare with equals without a
        // check.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static void lay(View view) {
        // Measured and laid out at 720 by 2000 pixels so the RecyclerView creates holders for its
        // rows.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 2000);
    }

    // ---- the backend, as another phone uses it ----

    private final OkHttpClient http = new OkHttpClient();

    private String signIn(String phone) throws Exception {
        // Asks for an SMS code, then logs in with it under model "other", as another phone would;
        // the returned token belongs to that new login.
        call("GET", "ms-user/user-login/send-sms?phone=" + phone, null);
        String body = "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + server.smsCode(phone) + "\",\"model\":\"other\"}";
        return JsonParser.parseString(reply("POST", "ms-user/user-login/doctor-login", null, body)).getAsJsonObject()
                .getAsJsonObject("data").get("authorization").getAsString();
    }

    private void call(String method, String path, String token) throws Exception {
        String reply = reply(method, path, token);
        assertTrue(reply, reply.contains("\"A200\""));
    }

    private String reply(String method, String path, String token) {
        return reply(method, path, token, "{}");
    }

    private String reply(String method, String path, String token, String json) {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "/" + path);
        if (token != null) {
            request.header("authorization", token);
        }
        // GET sends no body; other methods send the JSON, which is {} when none is given.
        request.method(method, "GET".equals(method) ? null : RequestBody.create(json, MediaType.get("application/json")));
        try (Response response = http.newCall(request.build()).execute()) {
            return response.body().string();
        } catch (java.io.IOException e) {
            // An IO failure is rethrown unchecked so reply can be called inside waitUntil lambdas.
            throw new IllegalStateException(e);
        }
    }
}
