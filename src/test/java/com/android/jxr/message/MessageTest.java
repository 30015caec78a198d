/*
 * Exercises the Messages tab and one-to-one chat for both doctor and patient logins against the
 * test server and the V2TIMManager simulation hooks. Incoming IM messages are injected with
 * simulateReceiveC2CMessage. Conversation rows are read from the ConversationLayout that is
 * parentView's last child. Each click is checked through the next started intent or the fragment
 * follow() returns. Actions by a second user on another phone go straight to the backend over
 * OkHttp through signIn and call, which require the A200 reply code. Lists are measured and laid
 * out by hand at 720 by 4000 so their rows exist before they are read.
 */
package com.android.jxr.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.AppTest;
import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.im.chat.ChatActivity2;
import com.android.jxr.im.uikit.modules.chat.ChatLayout;
import com.android.jxr.im.uikit.modules.chat.layout.message.MessageListAdapter;
import com.android.jxr.im.uikit.modules.conversation.ConversationLayout;
import com.android.jxr.im.uikit.modules.conversation.base.ConversationInfo;
import com.android.jxr.message.ui.ChatHistoryFragment;
import com.android.jxr.message.ui.ChatSettingFragment;
import com.android.jxr.message.ui.DoctorFriendFragment;
import com.android.jxr.message.ui.MessageFragment;
import com.android.jxr.message.ui.SearchFragment;
import com.contrarywind.view.WheelView;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMReceiveMessageOptInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.account.UserSession;
import app.result.IMessage;
import app.util.ClickDebouncer;
import app.fragment.BundleCodec;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import socket.SocketFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Messages and one-to-one chat over IM. */
public class MessageTest extends AppTest {

    @Test
    public void doctorMessagesListConversationsAndSystemRows() {
        MainActivity main = loginDoctor();
        MessageFragment messages = fragment(main, MessageFragment.class);
        // The hospital name must be among the page's texts; the failure message lists every text
        // found.
        assertTrue(texts(messages.binding.getRoot()).toString(), texts(messages.binding.getRoot()).contains("示例生殖医院"));
        // 系统消息行的未读数来自 getMessageNotify（种子里有一条王医生的系统消息）
        idleFor(2500);
        waitUntil(() -> row(messages, "system_custom") != null && row(messages, "system_custom").getUnRead() == 1);

        // A C2C message from 2001 creates or updates that conversation, which peerRow then finds
        // by id among rows without a system type.
        V2TIMManager.simulateReceiveC2CMessage("2001", "张女士", null,
                V2TIMManager.getMessageManager().createTextMessage("王医生，我到医院了"));
        idle();
        ConversationInfo chat = peerRow(messages, "2001");
        assertNotNull(chat);
        assertEquals("王医生，我到医院了", chat.getLastMessage());

        clickRow(messages, chat);
        // A peer row opens ChatActivity2, while the system row opens a web page whose path carries
        // type=system.
        Intent started = nextStarted();
        assertEquals(ChatActivity2.class.getName(), started.getComponent().getClassName());
        clickRow(messages, row(messages, "system_custom"));
        assertTrue(webPath(nextStarted()).contains("type=system"));
    }

    @Test
    public void patientMessagesShowHospitalAndFriendApplications() throws Exception {
        // 赵医生（另一家医院）向患者发好友申请
        String token = signIn("13800000003");
        // The applicant's token comes from signIn, and the path ends in the patient's id 2001.
        call("POST", "ms-user/user-im/add-friend-apply/2001", token);
        MainActivity main = loginPatient();
        main.findViewById(R.id.home_tab_four).performClick();
        idle();
        MessageFragment messages = fragment(main, MessageFragment.class);
        waitUntil(() -> messages.getTitleBar().getLogoIcon().getVisibility() == View.VISIBLE);
        idleFor(2500);
        waitUntil(() -> row(messages, "friend_apply") != null);
        // One pending application gives friend_apply one unread.
        assertEquals(1, row(messages, "friend_apply").getUnRead());

        clickRow(messages, row(messages, "friend_apply"));
        DoctorFriendFragment friends = fragment(follow(), DoctorFriendFragment.class);
        waitUntil(() -> shown(friends.binding.getRoot()).contains("赵医生"));
        // Clicks the first apply-status button in the list; the popup's ok_btn accepts, after
        // which the page shows the added string and the popup is closed.
        friends.binding.listView.findViewById(R.id.bt_apply_status).performClick();
        PopupWindow popup = Shadows.shadowOf(app).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.ok_btn).performClick();
        waitUntil(() -> shown(friends.binding.getRoot()).contains(app.getString(R.string.added)));
        assertFalse(popup.isShowing());
    }

    /** A friend application made while the app is open reaches the Messages tab over the socket (type 6). */
    @Test
    public void friendApplicationComesOverTheSocket() throws Exception {
        MainActivity main = loginPatient();
        main.findViewById(R.id.home_tab_four).performClick();
        idle();
        MessageFragment messages = fragment(main, MessageFragment.class);
        idleFor(2500); // the socket connects, and the rows are asked for, 2 s after the screen shows
        // The patient's socket must be open before the application is made, so the push has a live
        // connection to arrive on.
        waitUntil(() -> SocketFactory.getConnection("398ru5923632069294658") != null
                && SocketFactory.getConnection("398ru5923632069294658").isOpen());
        // Counts from the current unread, 0 when the row is absent, so exactly one more is
        // expected, for example 1 becomes 2.
        int before = row(messages, "friend_apply") == null ? 0 : row(messages, "friend_apply").getUnRead();
        call("POST", "ms-user/user-im/add-friend-apply/2001", signIn("13800000003"));
        waitUntil(() -> row(messages, "friend_apply") != null && row(messages, "friend_apply").getUnRead() == before + 1);
    }

    @Test
    public void chatSendsAndReceivesMessages() throws Exception {
        ChatActivity2 chat = openChat(loginDoctor(), "2001");
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        // 标题栏是后端给的对方资料
        waitUntil(() -> "促排期".contentEquals(layout.getTitleBar().getMiddleTitleSub().getText()));
        assertEquals("张女士", layout.getTitleBar().getMiddleTitle().getText().toString());
        // Later positions count from here: the sent text at shown, the reply at shown + 1, the
        // image at shown + 2.
        int shown = messages(layout).size();

        EditText input = layout.findViewById(R.id.chat_message_input);
        input.setText("请明天来复查");
        layout.findViewById(R.id.send_btn).performClick();
        V2TIMManager.simulateReceiveC2CMessage("2001", "张女士", null,
                V2TIMManager.getMessageManager().createTextMessage("好的"));
        idle();
        assertEquals(shown + 2, messages(layout).size());
        assertTrue(messages(layout).get(shown).isSelf());
        assertEquals("好的", String.valueOf(messages(layout).get(shown + 1).getExtra()));
        // Sending also empties the input field.
        assertEquals("", input.getText().toString());

        // 更多面板 → 相册，选好的图片发出
        layout.findViewById(R.id.more_btn).performClick();
        idle();
        // The first entry of the first group in the more panel opens the picker; its intent is
        // answered with a result listing the image path under select_result.
        holderAt((RecyclerView) ((ViewGroup) layout.findViewById(R.id.more_groups)).getChildAt(0), 0).itemView.performClick();
        Intent pick = nextStarted();
        File image = new File(app.getCacheDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a 4 by 4 PNG to the cache so the returned path points to a real image file.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent picked = new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(image.getAbsolutePath())));
        Shadows.shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, picked);
        idle();
        assertEquals(shown + 3, messages(layout).size());
        assertEquals(IMessage.MSG_TYPE_IMAGE, messages(layout).get(shown + 2).getMsgType());

        // 长按自己的文字消息，菜单里删除
        RecyclerView.ViewHolder holder = holderAt(layout.getMessageLayout(), shown + 1);
        holder.itemView.findViewById(R.id.msg_content_fl).performLongClick();
        // Runs menu item id 2 on the latest popup menu directly; afterwards one message fewer
        // remains and 好的 sits at index shown.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(2, 0);
        assertEquals(shown + 2, messages(layout).size());
        assertEquals("好的", String.valueOf(messages(layout).get(shown).getExtra()));
    }

    @Test
    public void chatSettingPinsMutesAndOpensHistory() {
        ChatActivity2 chat = openChat(loginDoctor(), "2001");
        ChatLayout layout = chat.findViewById(R.id.chat_layout);
        layout.getTitleBar().findViewById(R.id.page_title_right_group).performClick();
        ChatSettingFragment setting = fragment(follow(), ChatSettingFragment.class);
        // Flipping the switches runs their listeners; the simulated SDK answers within each query
        // call, so the arrays already hold the pin state and the receive option, which must be 2.
        setting.binding.topSwitch.setChecked(true);
        setting.binding.dndSwitch.setChecked(true);
        V2TIMConversation[] conversation = new V2TIMConversation[1];
        // c2c_2001 is the id of the one-to-one conversation with 2001.
        V2TIMManager.getConversationManager().getConversation("c2c_2001", callback(c -> conversation[0] = c));
        assertTrue(conversation[0].isPinned());
        int[] opt = {-1};
        V2TIMManager.getMessageManager().getC2CReceiveMessageOpt(Collections.singletonList("2001"),
                callback(l -> opt[0] = l.get(0).getC2CReceiveMessageOpt()));
        assertEquals(2, opt[0]);

        setting.binding.historyView.performClick();
        ChatHistoryFragment history = fragment(follow(), ChatHistoryFragment.class);
        // History shows seeded messages from the backend; shown() lays the page out first so the
        // rows exist.
        waitUntil(() -> shown(history.binding.getRoot()).contains("王医生您好，我的报告出来了。"));
        assertTrue(shown(history.binding.getRoot()).contains("好的，请上传报告照片。"));
        history.binding.calendarIcon.performClick(); // the date wheel starts at the first message, not in 1970
        assertNotEquals(1970,
                find(history.requireActivity().getWindow().getDecorView(), WheelView.class).getAdapter().getItem(0));
    }

    @Test
    public void chatHistorySearchOpensAroundTheMessage() {
        ChatActivity2 chat = openChat(loginDoctor(), "2001");
        ((ChatLayout) chat.findViewById(R.id.chat_layout)).getTitleBar().findViewById(R.id.page_title_right_group).performClick();
        fragment(follow(), ChatSettingFragment.class).binding.historyView.performClick();
        ChatHistoryFragment history = fragment(follow(), ChatHistoryFragment.class);
        history.binding.searchIcon.performClick();
        SearchFragment search = fragment(follow(), SearchFragment.class);
        // The IME search action starts the search over the entered text, and exactly one seeded
        // message matches 上传.
        search.binding.searchEdit.setText("上传");
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> search.binding.recyclerView.getList().size() == 1);
        // The result opens a new history page positioned at that message: the later reply is shown
        // and the earlier message is not.
        holderAt(search.binding.recyclerView.findViewById(R.id.recycler), 0).itemView.performClick();
        ChatHistoryFragment around = fragment(follow(), ChatHistoryFragment.class);
        waitUntil(() -> shown(around.binding.getRoot()).contains("好的，请上传报告照片。"));
        assertFalse(shown(around.binding.getRoot()).contains("王医生您好，我的报告出来了。"));
    }

    @Test
    public void accountWindowSwitchesToLinkedDoctor() throws Exception {
        // 李医生在自己手机上关联了王医生的账号
        call("POST", "ms-user/user-account/relevance/1001", signIn("13800000002"));
        MessageFragment messages = fragment(loginDoctor(), MessageFragment.class);
        messages.binding.msgUserHead.performClick();
        waitUntil(() -> Shadows.shadowOf(app).getLatestPopupWindow() != null
                && Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        View window = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        RecyclerView accounts = window.findViewById(R.id.account_rv);
        // The popup content is laid out by hand so the account list binds its rows; two accounts
        // means the linked doctor is listed.
        lay(window);
        assertEquals(2, accounts.getAdapter().getItemCount());
        accounts.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The switch counts only when both the app session and the IM login have moved to 1002.
        waitUntil(() -> "1002".equals(UserSession.Companion.getInstance().getDoctorUser().getId()));
        waitUntil(() -> "1002".equals(V2TIMManager.getInstance().getLoginUser()));
    }

    @Test
    public void messageMenuEntriesOpenTheirPages() {
        MessageFragment messages = fragment(loginDoctor(), MessageFragment.class);
        // Parallel arrays: each menu id is paired with the name suffix of the page it must open,
        // taken from the navigator_fragment extra when present, else from the started component's
        // class.
        int[] entries = {R.id.add, R.id.account_relevance, R.id.mass, R.id.qr_code};
        String[] targets = {"SearchFragment", "SearchFragment", "MassFragment", "ScanActivity"};
        for (int i = 0; i < entries.length; i++) {
            idleFor(1500);
            messages.binding.addIcon.performClick();
            PopupWindow menu = Shadows.shadowOf(app).getLatestPopupWindow();
            menu.getContentView().findViewById(entries[i]).performClick();
            Intent started = nextStarted();
            String opened = started.hasExtra("navigator_fragment") ? started.getStringExtra("navigator_fragment")
                    : started.getComponent().getClassName();
            assertTrue(opened, opened.endsWith(targets[i]));
            // The menu closes after each choice.
            assertFalse(menu.isShowing());
        }
    }

    @Test
    public void chatExitsWhenLoggedInElsewhere() throws Exception {
        ChatActivity2 chat = openChat(loginDoctor(), "2001");
        V2TIMManager.simulateKickedOffline();
        // 通知栏再次打开这个聊天
        java.lang.reflect.Method onNewIntent = Activity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(chat, new Intent(chat.getIntent()));
        idle();
        assertTrue(chat.isFinishing());
    }

    @Test
    public void chatActivityIsRegistered() {
        Intent intent = new Intent(app, com.android.jxr.chat.ui.ChatActivity.class);
        // Checks only that the manifest declares this activity; resolveActivity returns null when
        // nothing matches.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
    }

    // ---- helpers ----

    private ChatActivity2 openChat(MainActivity main, String peer) {
        // Injects a message from the peer first so its conversation row exists, then clicks that
        // row and waits for the chat activity.
        MessageFragment messages = fragment(main, MessageFragment.class);
        V2TIMManager.simulateReceiveC2CMessage(peer, "张女士", null,
                V2TIMManager.getMessageManager().createTextMessage("您好"));
        idle();
        clickRow(messages, peerRow(messages, peer));
        return (ChatActivity2) await(ChatActivity2.class);
    }

    private static List<IMessage> messages(ChatLayout layout) {
        return ((MessageListAdapter) layout.getMessageLayout().getAdapter()).getMessages();
    }

    private static RecyclerView conversationList(MessageFragment messages) {
        ViewGroup parent = messages.binding.parentView;
        // The conversation list lives in the ConversationLayout taken as parentView's last child.
        return ((ConversationLayout) parent.getChildAt(parent.getChildCount() - 1)).getConversationList();
    }

    private static List<ConversationInfo> rows(MessageFragment messages) {
        // Copies the data list, so callers loop over a snapshot.
        return new ArrayList<>(((ConversationLayout) messages.binding.parentView.getChildAt(
                messages.binding.parentView.getChildCount() - 1)).getConversationList().getList());
    }

    /**
     * Returns the first row with a matching system type, or null, which is why callers check for
     * null before reading unread counts.
     */
    private static ConversationInfo row(MessageFragment messages, String systemType) {
        for (ConversationInfo info : rows(messages)) {
            if (systemType.equals(info.getSystemType())) {
                return info;
            }
        }
        return null;
    }

    private static ConversationInfo peerRow(MessageFragment messages, String peer) {
        for (ConversationInfo info : rows(messages)) {
            // Peer rows are those with no system type whose id equals the peer.
            if (info.getSystemType() == null && peer.equals(info.getId())) {
                return info;
            }
        }
        return null;
    }

    private void clickRow(MessageFragment messages, ConversationInfo info) {
        // The row's index in the data list is used as its adapter position; a row not in the list
        // gives -1.
        holderAt(conversationList(messages), rows(messages).indexOf(info)).itemView.performClick();
        idle();
    }

    private static RecyclerView.ViewHolder holderAt(RecyclerView list, int position) {
        // Lays out, scrolls, then lays out again so a row beyond the first screen is bound before
        // its holder is looked up.
        lay(list);
        list.scrollToPosition(position);
        lay(list);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The texts under the view once it is laid out (the lists' rows exist only then). */
    private static List<String> shown(View root) {
        lay(root);
        return texts(root);
    }

    private static void lay(View view) {
        // Exact 720 by 4000 specs give every list a tall viewport so its rows are created in one
        // pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 720, 4000);
    }

    private static String webPath(Intent intent) {
        // Decodes the navigator_bundle extra back into a Bundle and reads its path entry.
        android.os.Bundle bundle = (android.os.Bundle) BundleCodec.INSTANCE.takeParam(intent.getStringExtra("navigator_bundle"), false);
        return bundle.getString("path");
    }

    private static <T> V2TIMValueCallback<T> callback(java.util.function.Consumer<T> onSuccess) {
        // Adapts a lambda to the SDK callback; an error fails the test with the SDK's description.
        return new V2TIMValueCallback<T>() {
            @Override
            public void onSuccess(T t) {
                onSuccess.accept(t);
            }

            @Override
            public void onError(int code, String desc) {
                throw new AssertionError(desc);
            }
        };
    }

    // 另一台手机上的用户直接调后端
    private final OkHttpClient http = new OkHttpClient();

    private String signIn(String phone) throws Exception {
        // Requests an SMS code, reads it back from the test server, logs in through doctor-login,
        // and returns data.authorization from the reply.
        call("GET", "ms-user/user-login/send-sms?phone=" + phone, null);
        String body = "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + server.smsCode(phone) + "\",\"model\":\"other\"}";
        String reply = call("POST", "ms-user/user-login/doctor-login", null, body);
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject()
                .getAsJsonObject("data").get("authorization").getAsString();
    }

    private String call(String method, String path, String token) throws Exception {
        return call(method, path, token, "{}");
    }

    private String call(String method, String path, String token, String json) throws Exception {
        // GET sends no body; other methods send the JSON, {} when none is given.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "/" + path);
        if (token != null) {
            request.header("authorization", token);
        }
        request.method(method, "GET".equals(method) ? null
                : RequestBody.create(json, MediaType.get("application/json")));
        try (Response response = http.newCall(request.build()).execute()) {
            String reply = response.body().string();
            // Every reply must contain A200, or the test fails with the reply body as its message.
            assertTrue(reply, reply.contains("\"A200\""));
            return reply;
        }
    }
}
