/*
 * Robolectric tests of the doctor's mass-message pages: MassFragment's history list, choosing
 * recipients on MassUserFragment or TagSelectFragment, and composing in GroupSendActivity with
 * text, a photo or a video. Each test enters through openMass, which signs in, goes through the
 * message tab's popup menu and keeps the resulting ContainerActivity in massPage. That stored page
 * lets backToMass return to it after a compose screen closes. A successful send finishes
 * GroupSendActivity, and the test then waits on the size of the history list; a failing send shows
 * a toast and leaves the page open instead. choose drives the compose screen's "+" panel and
 * answers the picker's activity result directly with a file path.
 */
package com.android.jxr.mass;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.common.widgets.imageselector.ui.ImageLoopFragment;
import com.android.jxr.im.contact.GroupSendActivity;
import com.android.jxr.im.uikit.component.video.VideoViewActivity;
import com.android.jxr.message.ui.MassFragment;
import com.android.jxr.message.ui.MassUserFragment;
import com.android.jxr.message.ui.MessageFragment;
import com.android.jxr.message.ui.TagSelectFragment;
import com.zenvinex.ContainerActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import popup.MessageMenuPopup;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The mass-message helper: its history, sending to chosen contacts or tags, text and media. */
public class MassTest extends MassBase {

    /**
     * Set by openMass and read by backToMass, so backToMass needs openMass to have run first in
     * the same test.
     */
    private ActivityController<ContainerActivity> massPage;

    // ---- the way in ----

    /** Doctor: message tab, the "+" menu, "群发助手". */
    private MassFragment openMass() {
        MainActivity main = loginDoctor();
        MessageFragment messages = fragment(main, MessageFragment.class);
        messages.binding.addIcon.performClick();
        // idle lets the popup window appear before the shadow application hands it back as the
        // latest popup.
        idle();
        MessageMenuPopup menu = (MessageMenuPopup) Shadows.shadowOf(app).getLatestPopupWindow();
        menu.mBinding.massView.performClick();
        // The container is held as a controller rather than merely found, because backToMass needs
        // it later.
        massPage = keep(ContainerActivity.class);
        return fragment(massPage.get(), MassFragment.class);
    }

    /** Back on the mass page after another screen closed. */
    private void backToMass() {
        back(massPage);
    }

    private GroupSendActivity sendText(GroupSendActivity send, String text) {
        ((EditText) send.findViewById(R.id.chat_message_input)).setText(text);
        // Returns right after the tap, so callers wait for the outcome themselves: the activity
        // finishing, or a toast.
        send.findViewById(R.id.send_btn).performClick();
        return send;
    }

    /** Contacts page: picks the first contact and confirms; returns the compose screen. */
    private GroupSendActivity pickFirstContact(MassFragment mass) {
        mass.binding.userMassView.performClick();
        MassUserFragment users = fragment(await(ContainerActivity.class), MassUserFragment.class);
        // The contact list loads asynchronously. The title bar's confirm text is disabled until a
        // contact is chosen, which the asserts on either side of the click on row 0 check.
        waitUntil(() -> users.binding.listView.getList().size() > 0);
        assertFalse(users.getTitleBar().getRightTextView().isEnabled());
        click(users.binding.listView, 0);
        assertTrue(users.getTitleBar().getRightTextView().isEnabled());
        users.getTitleBar().getRightTextView().performClick();
        return (GroupSendActivity) await(GroupSendActivity.class);
    }

    // ---- jobs ----

    @Test
    public void sendToContactResendAndDetail() {
        MassFragment mass = openMass();
        GroupSendActivity send = pickFirstContact(mass);
        assertEquals("已选1人", text(send, R.id.tv_count));
        sendText(send, "第一条");
        // A successful send finishes the compose activity; the job then appears as the only row of
        // the history.
        waitUntil(send::isFinishing);
        backToMass();
        waitUntil(() -> mass.binding.listView.getList().size() == 1);
        assertTrue(texts(item(mass.binding.listView, 0)).contains("第一条"));
        // send again to the same people
        item(mass.binding.listView, 0).findViewById(R.id.tv_send_again).performClick();
        // tv_send_again reopens the compose screen with the same recipients, so the count reads
        // one person again.
        GroupSendActivity again = (GroupSendActivity) await(GroupSendActivity.class);
        assertEquals("已选1人", text(again, R.id.tv_count));
        sendText(again, "第二条");
        waitUntil(again::isFinishing);
        backToMass();
        // Two rows after the resend. Row 0 is expected to be the newest, since its detail below
        // shows "第二条".
        waitUntil(() -> mass.binding.listView.getList().size() == 2);
        // an item opens the sent message, read only
        item(mass.binding.listView, 0).performClick();
        GroupSendActivity detail = (GroupSendActivity) await(GroupSendActivity.class);
        assertEquals("第二条", text(detail, R.id.tv_message));
        // In the read-only detail the input layout is hidden, so nothing can be sent from it.
        assertEquals(View.GONE, detail.findViewById(R.id.chat_input_layout).getVisibility());
        // the network fails: the send is shown as failed and the page stays
        backToMass();
        item(mass.binding.listView, 0).findViewById(R.id.tv_send_again).performClick();
        GroupSendActivity offline = (GroupSendActivity) await(GroupSendActivity.class);
        // The server is shut down only after the compose screen has opened, so just the send
        // fails. Comparing against the toast count taken beforehand detects the error toast
        // whatever its text.
        server.shutdown();
        int toasts = ShadowToast.shownToastCount();
        sendText(offline, "第三条");
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertFalse(offline.isFinishing());
    }

    @Test
    public void sendsByTag() {
        MassFragment mass = openMass();
        mass.binding.tagMassView.performClick();
        TagSelectFragment select = fragment(await(ContainerActivity.class), TagSelectFragment.class);
        // Either condition means the tag data has arrived. The first tab is then expected to read
        // "治疗阶段".
        waitUntil(() -> select.binding.tagView.getList().contains("治疗阶段") || hasTag(select.binding.tagView, "促排期"));
        assertEquals("治疗阶段", select.binding.tab1.getText().toString());
        clickTag(select.binding.tagView, "促排期");
        select.getTitleBar().getRightTextView().performClick();
        GroupSendActivity send = (GroupSendActivity) await(GroupSendActivity.class);
        // The chosen tag is shown as the recipients' names.
        assertEquals("促排期", text(send, R.id.tv_names));
        idleFor(500);
        sendText(send, "促排期注意事项");
        waitUntil(send::isFinishing);
        backToMass();
        waitUntil(() -> mass.binding.listView.getList().size() == 1);
        // The history row names the tag the job was sent to.
        assertTrue(texts(item(mass.binding.listView, 0)).contains("促排期"));
    }

    @Test
    public void tagWithoutPatientsCannotBeSent() {
        MassFragment mass = openMass();
        mass.binding.tagMassView.performClick();
        TagSelectFragment select = fragment(await(ContainerActivity.class), TagSelectFragment.class);
        waitUntil(() -> hasTag(select.binding.tagView, "取卵"));
        clickTag(select.binding.tagView, "取卵");
        select.getTitleBar().getRightTextView().performClick();
        GroupSendActivity send = (GroupSendActivity) await(GroupSendActivity.class);
        // A tag without patients makes the compose screen show a warning dialog at once. The test
        // still tries to send, to prove the send is blocked.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("选择的标签没有用户无法群发消息"));
        sendText(send, "你好");
        // Checked without waiting, so this refusal happens locally, before any request.
        assertEquals("无可使用的联系人", lastToast());
        // nothing went to the server, whose refusal would show
        assertFalse(waitFor(() -> !"无可使用的联系人".equals(lastToast()), 1000));
    }

    @Test
    public void sendsPhotoAndPreviewsIt() throws IOException {
        MassFragment mass = openMass();
        GroupSendActivity send = pickFirstContact(mass);
        choose(send, new File(app.getCacheDir(), "missing.png")); // its upload fails: shown, and the page stays
        // Matching the file name in the toast tells this upload failure apart from other toasts.
        waitUntil(() -> lastToast() != null && lastToast().contains("missing.png"));
        assertFalse(send.isFinishing());
        File photo = new File(app.getCacheDir(), "photo.png");
        // A real 4x4 PNG is written with ImageIO, so the second choice has an actual image to
        // upload.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", photo);
        choose(send, photo);
        waitUntil(send::isFinishing);
        backToMass();
        waitUntil(() -> mass.binding.listView.getList().size() == 1);
        View row = item(mass.binding.listView, 0);
        // A photo job shows the image block in its row. Tapping that block opens
        // ImageLoopFragment.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_image_message).getVisibility());
        row.findViewById(R.id.rl_image_message).performClick();
        assertNotNull(fragment(await(ContainerActivity.class), ImageLoopFragment.class));
    }

    @Test
    public void sendsVideoAndPlaysIt() throws IOException {
        MassFragment mass = openMass();
        GroupSendActivity send = pickFirstContact(mass);
        File video = new File(app.getCacheDir(), "clip.mp4");
        // These bytes are written to the files, and at the end they are compared byte for byte
        // with the file handed to the player.
        byte[] bytes = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'm', 'p', '4', '2'};
        // a clip without a first frame has no cover to upload, and a clip whose file is gone fails after its cover
        File noFrame = new File(app.getCacheDir(), "noframe.mp4");
        // noFrame gets no frame from ShadowMediaMetadataRetriever, so its failure toast starts
        // with "file not found".
        Files.write(noFrame.toPath(), bytes);
        choose(send, noFrame);
        waitUntil(() -> lastToast() != null && lastToast().startsWith("file not found"));
        File gone = new File(app.getCacheDir(), "gone.mp4");
        // Frames are registered by path, so this one applies even though gone.mp4 is never
        // written.
        ShadowMediaMetadataRetriever.addFrame(gone.getAbsolutePath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        choose(send, gone);
        waitUntil(() -> lastToast().contains("gone.mp4"));
        assertFalse(send.isFinishing());
        Files.write(video.toPath(), bytes);
        // the device's decoder: a 3 s clip with a first frame
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        // A duration of 3000 ms must show as "3" in the history row, so the row displays whole
        // seconds.
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        choose(send, video);
        waitUntil(send::isFinishing);
        backToMass();
        waitUntil(() -> mass.binding.listView.getList().size() == 1);
        View row = item(mass.binding.listView, 0);
        assertEquals("3", ((TextView) row.findViewById(R.id.video_duration_tv)).getText().toString());
        row.findViewById(R.id.video_play_btn).performClick();
        VideoViewActivity player = (VideoViewActivity) await(VideoViewActivity.class);
        // The player gets a Uri extra. Reading the file at its path and comparing it with bytes
        // shows the player received the clip that was sent.
        Uri played = player.getIntent().getParcelableExtra("camera_video_path");
        assertArrayEquals(bytes, Files.readAllBytes(new File(played.getPath()).toPath()));
    }

    /** "+" panel, "相册": the picker answers with the chosen file. */
    private void choose(GroupSendActivity send, File file) {
        idleFor(600); // its items take one tap in 500 ms
        // The panel is opened only when hidden, so a later choose in the same test reuses the
        // panel left open.
        if (send.findViewById(R.id.more_groups).getVisibility() != View.VISIBLE) { // it stays open after a choice
            send.findViewById(R.id.more_btn).performClick();
            idle();
        }
        // Item 0 of the panel's RecyclerView is the album entry, which starts the picker for a
        // result.
        item(find(send.findViewById(R.id.more_groups), RecyclerView.class), 0).performClick();
        // The picker is not run. Its intent is taken from the shadow, and the screen is expected
        // to have used request code 1011.
        ShadowActivity.IntentForResult picker = Shadows.shadowOf(send).getNextStartedActivityForResult();
        assertEquals(1011, picker.requestCode);
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(file.getAbsolutePath());
        // RESULT_OK with a "select_result" list holding one absolute path feeds the file back to
        // the screen, as if it had been picked.
        Shadows.shadowOf(send).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("select_result", chosen));
    }
}
