/*
 * Checks two popups the app opens by itself: the remark dialog for a link request, and the mood,
 * circle and privacy dialogs of the diary editor. Each test acts as the user through Robolectric,
 * then checks the rows the test server stored. Some state has to exist before the user logs in, so
 * the test creates it first: a small OkHttp client acts as another device. It signs in by SMS code
 * and sends requests with the returned authorization header. `bridge` and `row` reach the web
 * tab's JS interface and bind the rows of a list.
 */
package com.android.jxr.misc;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.AppTest;
import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.login.ui.RelevanceAccountFragment;
import com.android.jxr.user.ui.WriteDiaryActivity;
import com.android.jxr.web.WebFragment;
import com.google.gson.JsonObject;
import com.zenvinex.ContainerActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.account.UserSession;
import app.jsbridge.WebViewInterface;
import app.util.ClickDebouncer;
import dialog.RemarkDialog;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import sheet.MomentsDialog;
import sheet.MoonDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Popups the app opens on its own: what starts each one. */
public class PopupTest extends AppTest {

    /** Two doctors ask to link accounts; the doctor agrees to one and refuses the other in the request's dialog (bridge action 18). */
    @Test
    public void linkRequestIsAgreedInItsDialog() throws Exception {
        // The two link requests are sent before the doctor logs in, so the list already holds both
        // when the page first loads. The two-argument `call` sends these as POSTs with an empty
        // JSON body.
        call("ms-user/user-account/apply-relevance/1001", signIn("13800000002"));
        call("ms-user/user-account/apply-relevance/1001", signIn("13800000003"));
        MainActivity main = loginDoctor();
        bridge(main, R.id.home_tab_five).method4Type("{\"type\":18}");
        RelevanceAccountFragment page = fragment(await(ContainerActivity.class), RelevanceAccountFragment.class);
        // The rows are clicked only after both requests are listed, so positions 0 and 1 exist.
        waitUntil(() -> page.binding.relevanceRv.getList().size() == 2);
        row(page.binding.relevanceRv.getRv(), 0).findViewById(R.id.state_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof RemarkDialog && dialog.isShowing());
        // The test expects row 0 to be the request from 1002, so agreeing here should store status
        // 1 for it.
        dialog.findViewById(R.id.ok_btn).performClick();
        waitUntil(() -> server.rows("relations").stream().anyMatch(r -> "1002".equals(r.get("fromId").getAsString())
                && r.get("status").getAsInt() == 1));
        // Without this, the second tap could be dropped by the click guard as a repeat of the
        // first.
        ClickDebouncer.clearAll();
        row(page.binding.relevanceRv.getRv(), 1).findViewById(R.id.state_view).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_btn).performClick();
        // kept as the app sent it: 9, shown as "已拒绝"
        waitUntil(() -> server.rows("relations").stream().anyMatch(r -> "1003".equals(r.get("fromId").getAsString())
                && r.get("status").getAsInt() == 9));
    }

    /** Writing a diary: the mood, circle and privacy chosen in their dialogs go out with the post. */
    @Test
    public void diaryChoicesComeFromTheirDialogs() throws Exception {
        // The storage permissions are granted before the editor opens.
        MainActivity main = loginPatient();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // the page hands over the session, the city and the user (the circles are looked up by them)
        bridge(main, R.id.home_tab_one).jumpWriteDiaryActivity("{\"type\":0,\"id\":\"nb1\",\"token\":\""
                + UserSession.Companion.getInstance().getToken() + "\",\"city\":{\"id\":\"330100\"},\"userInfo\":{\"sex\":0}}");
        // The diary editor is hosted in a ContainerActivity and is looked up there like a
        // fragment.
        WriteDiaryActivity write = fragment(await(ContainerActivity.class), WriteDiaryActivity.class);
        write.binding.rlMoonSelect.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MoonDialog && dialogShows("平静"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "平静");
        // located, but with no position yet: the circles are still listed
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // The circle dialog needs both a tap on the circle and a tap on "确定"; the choice is not
        // kept without the confirm.
        write.binding.rlMomentsSelect.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof MomentsDialog && dialogShows("多囊圈"));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "多囊圈");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        write.binding.rlPermissionSelect.performClick();
        // `idle` lets the privacy dialog show and bind its list before row 1 is read.
        idle();
        row(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), RecyclerView.class), 1).performClick(); // 设为隐私
        File picture = new File(app.getCacheDir(), "day1.png"); // a post needs a picture (the album hands it back)
        // One byte is enough, since only the file's path is handed to the editor.
        Files.write(picture.toPath(), new byte[]{1});
        write.onActivityResult(34, Activity.RESULT_OK, new Intent().putStringArrayListExtra("IMAGE_SAVE_NEW_PATH_LIST",
                new ArrayList<>(List.of(picture.getPath()))));
        write.binding.etContent.setText("今天心情平静");
        write.binding.tvIssue.performClick();
        // Only the posted article is expected to carry `moonName`, so `filter` picks it out of the
        // stored rows.
        waitUntil(() -> server.rows("articles").stream().anyMatch(a -> a.has("moonName")));
        JsonObject post = server.rows("articles").stream().filter(a -> a.has("moonName")).findFirst().get();
        // The four fields are joined with `List.toString`, so both order and values must match.
        // For example, a wrong circle would read "[平静, ci1, …]".
        assertEquals("[平静, ci2, d_1, 0]", List.of(post.get("moonName").getAsString(), post.get("circleId").getAsString(),
                post.get("illnessCode").getAsString(), post.get("privacy").getAsString()).toString());
    }

    /**
     * True only while the latest dialog is still showing and one of its texts equals `text`; the
     * texts are compared whole, not as substrings.
     */
    private boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog().isShowing() && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text);
    }

    /** The JS bridge ("android") of the web tab behind this tab button. */
    private WebViewInterface bridge(MainActivity main, int tab) {
        // The tab's web fragment exists only after the click and an idle loop; before that,
        // `fragment` would not find it.
        main.findViewById(tab).performClick();
        idle();
        WebView web = find(fragment(main, WebFragment.class).getView(), WebView.class);
        // Robolectric's shadow keeps the objects registered through `addJavascriptInterface`; this
        // reads the one registered under the name "android".
        return (WebViewInterface) Shadows.shadowOf(web).getJavascriptInterface("android");
    }

    /** A list's row, laid out as on a phone screen. */
    private static View row(RecyclerView rv, int position) {
        // Rows are created only when the list is measured and laid out. Exact specs of 1080 by
        // 4000 give the list a fixed phone-sized area, so any row beyond 4000 px has no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    // ---- the backend as another device calls it ----

    private final OkHttpClient http = new OkHttpClient();

    /**
     * The login is done as another phone: the server's SMS code for that phone is used, and the
     * login reply's `data.authorization` becomes the token for later calls.
     */
    private String signIn(String phone) throws Exception {
        call("ms-user/user-login/send-sms?phone=" + phone, null);
        String reply = call("ms-user/user-login/doctor-login", null,
                "{\"phone\":\"" + phone + "\",\"smsCode\":\"" + server.smsCode(phone) + "\",\"model\":\"other\"}");
        return com.google.gson.JsonParser.parseString(reply).getAsJsonObject()
                .getAsJsonObject("data").get("authorization").getAsString();
    }

    /**
     * Paths containing "send-sms" are sent as GET with no body; every other path is sent as a POST
     * with "{}".
     */
    private String call(String path, String token) throws Exception {
        return call(path, token, path.contains("send-sms") ? null : "{}");
    }

    private String call(String path, String token, String json) throws Exception {
        Request.Builder request = new Request.Builder().url(server.baseUrl() + "/" + path);
        // Calls with no token go out without an authorization header, as during login.
        if (token != null) {
            request.header("authorization", token);
        }
        // A null `json` means GET with no body, because OkHttp refuses a body on GET.
        request.method(json == null ? "GET" : "POST", json == null ? null : RequestBody.create(json, MediaType.get("application/json")));
        // try-with-resources closes the response once its body has been read.
        try (Response response = http.newCall(request.build()).execute()) {
            String reply = response.body().string();
            // The whole reply is the failure message, so a rejected call shows what the server
            // answered.
            assertTrue(reply, reply.contains("\"A200\""));
            return reply;
        }
    }
}
