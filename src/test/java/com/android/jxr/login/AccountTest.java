/*
 * Robolectric tests of linked doctor accounts and of face login. accountMessages links 李医生's
 * account to 王医生 through direct HTTP calls to the fake backend, logs in 李医生 and opens the linked
 * accounts' message page; three tests start from it to clear messages and unlink, switch account,
 * or link a third account, checking both the page and server.rows. A fourth test drives face login
 * for an account with no face on file until it locks. The helpers read server rows, pick bottom
 * menu entries, lay out list rows and post JSON with OkHttp.
 */
package com.android.jxr.login;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.AppTest;
import com.android.jxr.R;
import com.android.jxr.im.uikit.modules.conversation.ConversationLayout;
import com.android.jxr.im.uikit.modules.conversation.base.ConversationInfo;
import com.android.jxr.login.ui.AccountFragment;
import com.android.jxr.login.ui.BindAccountFragment;
import com.android.jxr.login.ui.CameraFragment3;
import com.android.jxr.login.ui.LoginFragment;
import com.android.jxr.message.ui.MessageFragment;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zenvinex.ContainerActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.account.UserSession;
import app.image.Logger;
import app.util.ClickDebouncer;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Linked accounts and their messages (AccountFragment), and a face the backend does not know. */
public class AccountTest extends AppTest {

    private static final String LI = "13800000002"; // 李医生 1002; 王医生 1001 has an unread system message

    /** 王医生 links 李医生's account on another phone; 李医生 logs in and opens the row of the linked accounts' messages. */
    private AccountFragment accountMessages() throws Exception {
        // 王医生 logs in through the API with the model other, and the authorization token from data
        // is used to link account 1002.
        String token = JsonParser.parseString(post("ms-user/user-login/doctor-login", null,
                "{\"phone\":\"" + DOCTOR + "\",\"password\":\"Abc12345\",\"model\":\"other\"}"))
                .getAsJsonObject().getAsJsonObject("data").get("authorization").getAsString();
        post("ms-user/user-account/relevance/1002", token, "{}");
        MessageFragment messages = fragment(login(LI), MessageFragment.class);
        ConversationLayout layout = (ConversationLayout) messages.binding.parentView.getChildAt(
                messages.binding.parentView.getChildCount() - 1);
        idleFor(2500); // the message rows are asked for 2 s after the list shows
        waitUntil(() -> layout.getConversationList().getList().stream().anyMatch(r -> "message_account".equals(r.getSystemType())));
        List<ConversationInfo> rows = layout.getConversationList().getList();
        // Index of the first message_account row; the wait above guarantees one exists, so get()
        // succeeds.
        int at = rows.indexOf(rows.stream().filter(r -> "message_account".equals(r.getSystemType())).findFirst().get());
        row(layout.getConversationList(), at).performClick();
        AccountFragment page = fragment(await(ContainerActivity.class), AccountFragment.class);
        waitUntil(() -> page.binding.recyclerView.list.size() == 2); // the signed-in account, then 王医生
        return page;
    }

    @Test
    public void accountMessagesAreClearedThenALinkedAccountIsUnlinked() throws Exception {
        AccountFragment page = accountMessages();
        View list = page.binding.recyclerView.findViewById(R.id.recycler);
        // Row 1 is 王医生's, showing his one unread system message.
        assertTrue(texts(row(list, 1)).contains("1条新消息"));
        // The title's right icon opens the bottom menu, where 清空消息 clears the linked accounts'
        // messages.
        page.getTitleBar().getRightIconView().performClick();
        choose("清空消息");
        waitUntil(() -> texts(row(list, 1)).contains("暂无消息"));
        assertTrue(wangsMessageRead());

        page.getTitleBar().getRightIconView().performClick();
        choose("切换账号");
        AccountFragment accounts = fragment(await(ContainerActivity.class), AccountFragment.class);
        // The 切换账号 page lists only the linked accounts, here 王医生 alone.
        waitUntil(() -> accounts.binding.recyclerView.list.size() == 1);
        View linked = row(accounts.binding.recyclerView.findViewById(R.id.recycler), 0);
        assertTrue(texts(linked).contains(DOCTOR));
        // remove_view unlinks the account, leaving no relations row and an empty list.
        linked.findViewById(R.id.remove_view).performClick();
        waitUntil(() -> server.rows("relations").isEmpty());
        assertTrue(accounts.binding.recyclerView.list.isEmpty());
    }

    @Test
    public void openingAnAccountMessageSwitchesToThatAccount() throws Exception {
        AccountFragment page = accountMessages();
        // Opening 王医生's row must switch the app to account 1001 and mark his messages read.
        row(page.binding.recyclerView.findViewById(R.id.recycler), 1).performClick();
        waitUntil(() -> "1001".equals(V2TIMManager.getInstance().getLoginUser())); // IM logout, switch, IM login
        assertEquals("1001", UserSession.Companion.getInstance().getDoctorUser().getId());
        assertTrue(mains.get(0).isFinishing()); // ExitAppEvent(2): the main screen reopens as 王医生
        assertTrue(wangsMessageRead());
    }

    /** The linked accounts page ("切换账号") links another doctor account by its phone and password ("关联"). */
    @Test
    public void anotherDoctorAccountIsLinkedByPhoneAndPassword() throws Exception {
        AccountFragment page = accountMessages();
        page.getTitleBar().getRightIconView().performClick();
        choose("切换账号");
        AccountFragment accounts = fragment(await(ContainerActivity.class), AccountFragment.class);
        accounts.getTitleBar().getRightTextView().performClick();
        BindAccountFragment bind = fragment(await(ContainerActivity.class), BindAccountFragment.class);
        bind.binding.toggleButton.setChecked(true);
        bind.binding.editText.setText("13800000004");
        ClickDebouncer.clearAll();
        bind.binding.loginBtn.performClick();
        waitUntil(() -> bind.viewModel.loginMode == 2); // a doctor's phone: its password is asked for
        bind.binding.editText.setText("Abc12345");
        Logger.INSTANCE.setEnabled(true); // the client logs each request's URL
        ClickDebouncer.clearAll();
        bind.binding.loginBtn.performClick();
        // The bind page finishes once the link is stored; the relation from 1002 to 1004 must have
        // status 1.
        waitUntil(() -> bind.requireActivity().isFinishing());
        assertTrue(server.rows("relations").stream().anyMatch(r -> "1002".equals(r.get("fromId").getAsString())
                && "1004".equals(r.get("toId").getAsString()) && r.get("status").getAsInt() == 1));
        // the password went in the body, not in the URL
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("requestUrl")
                && l.msg.contains("user-account/relevance") && !l.msg.contains("Abc12345")));
    }

    @Test
    public void unknownFaceIsRefusedRetriedAndTheAccountLocksAfterFiveTries() {
        // Camera and storage permissions are granted so the camera page does not stop at a
        // permission request.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LoginFragment login = fragment(launch(), LoginFragment.class);
        login.binding.toggleButton.setChecked(true);
        login.binding.editText.setText("13800000004"); // 孙医生 logs in by face; none of his is on file
        ClickDebouncer.clearAll();
        login.binding.loginBtn.performClick();
        Activity camera = await(ContainerActivity.class);
        fragment(camera, CameraFragment3.class);
        idleFor(3000); // the permission check, the camera, then a frame 2 s later
        // Tries 1 to 4 each raise failedTime on the server and show the retry dialog; the fifth
        // failure locks the account with a toast instead.
        for (int tries = 1; tries < 5; tries++) {
            // n copies tries because the lambda needs an effectively final value.
            int n = tries;
            waitUntil(() -> failedTries() == n && ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog hint = ShadowDialog.getLatestDialog();
            assertTrue(texts(hint.getWindow().getDecorView()).contains("人脸识别失败，请重试"));
            ClickDebouncer.clearAll();
            hint.findViewById(R.id.ok_btn).performClick();
            idleFor(2500); // a new frame 2 s later
        }
        waitUntil(() -> "识别失败，账号已锁定".equals(lastToast()));
        assertTrue(camera.isFinishing());
        // A locked login leaves no doctor in the session.
        assertNull(UserSession.Companion.getInstance().getDoctorUser());
    }

    // ---- helpers ----

    private boolean wangsMessageRead() {
        // True when each notification of 1001 has status 1; with no such notification allMatch
        // also gives true.
        return server.rows("notifications").stream().filter(n -> "1001".equals(n.get("userId").getAsString()))
                .allMatch(n -> n.get("status").getAsInt() == 1);
    }

    private int failedTries() {
        // A missing failedTime counts as 0 tries; get() needs user 1004 on the server.
        JsonObject user = server.rows("users").stream().filter(u -> "1004".equals(u.get("id").getAsString())).findFirst().get();
        return user.has("failedTime") ? user.get("failedTime").getAsInt() : 0;
    }

    /** Chooses an entry of the bottom menu (MoreFuncWindow). */
    private void choose(String option) {
        ClickDebouncer.clearAll();
        // ClickDebouncer is cleared so the menu entry is not taken as a second tap.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
        idle();
    }

    /** The row of a list at this position, laid out. */
    private static View row(View list, int position) {
        // Measures and lays out the list at 720 by 4000 px so the rows are bound, then clears the
        // click guards so the returned row can be clicked at once; list must be a RecyclerView and
        // the position must have a holder, or this throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        ClickDebouncer.clearAll();
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * One client serves every post.
     */
    private final OkHttpClient http = new OkHttpClient();

    private String post(String path, String token, String json) throws Exception {
        // Posts JSON to the fake server's base URL; a non-null token goes in the authorization
        // header.
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "/" + path)
                .post(RequestBody.create(json, MediaType.get("application/json")));
        if (token != null) {
            request.header("authorization", token);
        }
        // try-with-resources closes the response once the body is read.
        try (Response response = http.newCall(request.build()).execute()) {
            String body = response.body().string();
            // Each call must answer with code A200; otherwise the body becomes the assertion
            // message.
            assertTrue(body, body.contains("\"A200\""));
            return body;
        }
    }
}
