/*
 * Tests videos and their comments end to end: the paged player opened as the web page opens it,
 * likes, reports with a reason, and comments and replies. Each action is checked both on screen
 * and in the test server's rows (likes, reports, comments, replies, focuses). Comment pages are
 * activities whose view bindings are read from the `mBinding` field by reflection. Rows are found
 * by the text they show, and delete prompts are answered with the positive button of the latest
 * AlertDialog.
 */
package com.android.jxr.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.AppTest;
import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonActivity;
import com.android.jxr.databinding.ActCommentBinding;
import com.android.jxr.databinding.ActCommentDesBinding;
import com.android.jxr.video.ui.CommentActivity;
import com.android.jxr.video.ui.CommentReplyActivity;
import com.android.jxr.video.ui.TxVideoFragment;
import com.android.jxr.video.ui.VodView;
import com.android.jxr.video.window.InformWindow;
import com.bean.WebNativeBean;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import app.util.ClickDebouncer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Videos (paged player, likes, reports) and their comments and replies. */
public class VideoTest extends AppTest {

    @Test
    public void videoPlaysPausesAndIsLiked() {
        MainActivity main = loginPatient();
        VodView vod = openVideos(main);
        View control = vod.binding.controlView;
        // The control layer shows the author and the video's description.
        assertTrue(texts(control).contains("王医生"));
        assertTrue(texts(control).contains("促排期的饮食与作息。"));
        // The first tap plays the video and the second, after the wait, pauses it.
        control.findViewById(R.id.video_play_view).performClick();
        idleFor(600); // the controls ignore a second tap within 0.5 s
        control.findViewById(R.id.video_play_view).performClick();
        control.findViewById(R.id.praise_view).performClick();
        // A like is stored as a row of kind "video".
        waitUntil(() -> server.rows("likes").stream().anyMatch(l -> "video".equals(str(l, "kind"))));
        waitUntil(() -> control.findViewById(R.id.praise_view).isSelected());
        // The count shows 1 once the like is stored.
        assertEquals("1", ((android.widget.TextView) control.findViewById(R.id.praise_view)).getText().toString());
        // The second tap on the like must come after the 0.5 s guard.
        idleFor(600);
        control.findViewById(R.id.praise_view).performClick();
        // A second tap removes the like: the row goes and the view is no longer selected.
        waitUntil(() -> server.rows("likes").isEmpty());
        waitUntil(() -> !control.findViewById(R.id.praise_view).isSelected());
    }

    @Test
    public void videoIsReportedWithAReason() {
        MainActivity main = loginPatient();
        VodView vod = openVideos(main);
        vod.binding.controlView.findViewById(R.id.more_view).performClick();
        // The report screen is its own activity.
        Activity inform = await(InformWindow.class);
        RecyclerView reasons = find(inform.findViewById(R.id.recycler_view), RecyclerView.class);
        // nothing chosen: refused
        inform.findViewById(R.id.refuse_btn).performClick();
        assertEquals(app.getString(R.string.inform_empty), lastToast());
        // Row 1 is the reason expected to be stored as r1.
        row(reasons, 1).performClick();
        // More than half a second passes before the next tap.
        idleFor(600);
        inform.findViewById(R.id.refuse_btn).performClick();
        waitUntil(() -> server.rows("reports").size() == 1);
        assertEquals("r1", str(server.rows("reports").get(0), "reportReasonsId"));
    }

    @Test
    public void commentsArePostedLikedAndDeleted() {
        MainActivity main = loginPatient();
        CommentActivity.Launcher.start(main, "v1");
        Activity page = await(CommentActivity.class);
        // The type of `b` sets what `binding` casts the field to.
        ActCommentBinding b = binding(page);
        waitText(b.commentRv, "讲得很清楚");
        b.inputView.performClick();
        PopupWindow input = Shadows.shadowOf(app).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.comment_input_view)).setText("请问每天几点打针？");
        input.getContentView().findViewById(R.id.replay_view).performClick();
        waitText(b.commentRv, "请问每天几点打针？");
        // Two rows: the existing comment and the new one.
        assertEquals(2, server.rows("comments").size());
        // like the doctor's answerable comment, then delete my own
        View mine = rowWith(b.commentRv.getRv(), "请问每天几点打针？");
        mine.findViewById(R.id.comment_like_view).performClick();
        waitUntil(() -> server.rows("likes").size() == 1);
        // The row is looked up again by its text instead of reusing the earlier view.
        rowWith(b.commentRv.getRv(), "请问每天几点打针？").findViewById(R.id.delete_view).performClick();
        // The delete waits for the confirm dialog; without `confirm` the row stays.
        confirm();
        waitUntil(() -> server.rows("comments").size() == 1);
        waitUntil(() -> !has(b.commentRv, "请问每天几点打针？"));
    }

    @Test
    public void repliesArePostedLikedAndTheAuthorFollowed() {
        MainActivity main = loginDoctor();
        CommentActivity.Launcher.start(main, "v1");
        Activity page = await(CommentActivity.class);
        ActCommentBinding b = binding(page);
        waitText(b.commentRv, "讲得很清楚");
        // Tapping a comment opens its replies page.
        rowWith(b.commentRv.getRv(), "讲得很清楚").performClick();
        Activity replies = await(CommentReplyActivity.class);
        ActCommentDesBinding d = binding(replies);
        // The replies page is ready once the commenter's name shows.
        waitText(d.commentRv, "张女士");
        // Following the comment's author stores one row in `focuses`.
        rowWith(d.commentRv.getRv(), "讲得很清楚").findViewById(R.id.comment_attention_view).performClick();
        waitUntil(() -> server.rows("focuses").size() == 1);
        d.hintView.performClick();
        PopupWindow input = Shadows.shadowOf(app).getLatestPopupWindow();
        ((EditText) input.getContentView().findViewById(R.id.comment_input_view)).setText("不客气，按时复查。");
        input.getContentView().findViewById(R.id.replay_view).performClick();
        waitText(d.commentRv, "不客气，按时复查。");
        ClickDebouncer.clearAll(); // the user takes more than the 2 s the click guard waits (both views have no id)
        d.commentLikeView.performClick();
        waitUntil(() -> server.rows("likes").size() == 1);
        // the header counts the like when the app has the backend's answer, a moment after the backend recorded it
        waitUntil(() -> "1".contentEquals(d.commentLikeView.getText()));
        assertTrue(d.commentLikeView.isSelected());
        rowWith(d.commentRv.getRv(), "不客气，按时复查。").findViewById(R.id.delete_view).performClick();
        confirm();
        waitUntil(() -> server.rows("replies").isEmpty());
        ClickDebouncer.clearAll();
        d.hintView.performClick(); // a reply with a per cent sign is posted once
        PopupWindow again = Shadows.shadowOf(app).getLatestPopupWindow();
        ((EditText) again.getContentView().findViewById(R.id.comment_input_view)).setText("复查率100%");
        // Only one reply row must exist, even after a further second has passed.
        again.getContentView().findViewById(R.id.replay_view).performClick();
        waitUntil(() -> !server.rows("replies").isEmpty());
        idleFor(1000);
        assertEquals(1, server.rows("replies").size());
    }

    // ---- helpers ----

    /** Opens the video pages of the hospital as the web page hands them over, and returns the shown page. */
    private VodView openVideos(MainActivity main) {
        // The fields are set as the web page would send them: hospital h1, page 1, index 1.
        WebNativeBean params = new WebNativeBean();
        params.getParams().setHospitalId("h1");
        params.getParams().setPage(1);
        params.getParams().setIndex(1);
        TxVideoFragment.Companion.startWithParams(main, params);
        Activity page = follow();
        TxVideoFragment videos = fragment(page, TxVideoFragment.class);
        // The paged view is read only after one video has loaded, so `VodView` is bound with it.
        waitUntil(() -> videos.viewModel.getVideos().size() == 1);
        idle();
        return fragment(page, VodView.class);
    }

    /**
     * Reads the `mBinding` field declared on `BaseCommonActivity`. The target type is chosen by
     * the assignment, so a wrong type fails there with a ClassCastException. Any reflection
     * failure is rethrown as an IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    private static <T> T binding(Activity activity) {
        try {
            Field f = BaseCommonActivity.class.getDeclaredField("mBinding");
            f.setAccessible(true);
            return (T) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static View rowWith(RecyclerView list, String text) {
        // `row` is called for its effect on the list and its result is not used. The loop then
        // reads the list's attached children, not adapter positions.
        row(list, 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when any of its texts contains `text`, so a part of a comment is
            // enough.
            if (texts(list.getChildAt(i)).stream().anyMatch(t -> t.contains(text))) {
                return list.getChildAt(i);
            }
        }
        // The failure lists every text in the list, to show what was there instead.
        throw new AssertionError("no row with " + text + " in " + texts(list));
    }

    private static String str(JsonObject o, String key) {
        // Returns null both for a missing key and for a JSON null; any other value is read as a
        // string.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
