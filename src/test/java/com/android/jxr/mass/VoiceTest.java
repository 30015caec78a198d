/*
 * One Robolectric test that records and sends a voice message to the "促排期" tag from
 * GroupSendActivity, driving the hold-to-talk view with synthetic touch events. The first hold
 * leaves no recording file, so its upload fails with a toast and the page stays. The second hold
 * creates an empty file at InputLayout's private recordPath, found by reflection, before the
 * release. After the send finishes, the server's massTexts table must hold exactly one sound
 * message for the tag, with a length of at least one second and an .m4a URL.
 */
package com.android.jxr.mass;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.android.jxr.R;
import com.android.jxr.im.contact.GroupSendActivity;
import com.android.jxr.im.uikit.modules.chat.layout.input.InputLayout;
import com.android.jxr.message.ui.MessageFragment;
import com.android.jxr.message.ui.TagSelectFragment;
import com.google.gson.JsonObject;
import com.zenvinex.ContainerActivity;

import org.junit.Test;
import org.robolectric.Shadows;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;

import popup.MessageMenuPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Mass message by tag, as a voice recording. */
public class VoiceTest extends MassBase {

    @Test
    public void sendsVoiceByTag() throws Exception {
        // message tab, "+", "群发助手", "按标签", the tag with patients
        MessageFragment messages = fragment(loginDoctor(), MessageFragment.class);
        messages.binding.addIcon.performClick();
        idle();
        ((MessageMenuPopup) Shadows.shadowOf(app).getLatestPopupWindow()).mBinding.massView.performClick();
        ContainerActivity massPage = (ContainerActivity) await(ContainerActivity.class);
        massPage.findViewById(R.id.tag_mass_view).performClick();
        TagSelectFragment select = fragment(await(ContainerActivity.class), TagSelectFragment.class);
        waitUntil(() -> hasTag(select.binding.tagView, "促排期"));
        clickTag(select.binding.tagView, "促排期");
        select.getTitleBar().getRightTextView().performClick();
        GroupSendActivity send = (GroupSendActivity) await(GroupSendActivity.class);
        idleFor(500);

        send.findViewById(R.id.voice_input_switch).performClick();
        View voice = send.findViewById(R.id.chat_voice_input);
        // a recording whose file can't be uploaded: shown, and the page stays
        touch(voice, MotionEvent.ACTION_DOWN);
        // Both the wall clock and the looper are moved on by 1.1 s, so the hold counts as longer
        // than a second.
        Thread.sleep(1100);
        idleFor(1100);
        touch(voice, MotionEvent.ACTION_UP);
        waitUntil(() -> lastToast() != null && lastToast().startsWith("file not found"));
        assertFalse(send.isFinishing());
        // hold "按住说话" for over a second; the device's recorder leaves its file (empty here)
        touch(voice, MotionEvent.ACTION_DOWN);
        // recordPath is private, so reflection reads it. createNewFile returning true shows that
        // no file existed at that path before the test made it.
        Field path = InputLayout.class.getDeclaredField("recordPath");
        path.setAccessible(true);
        assertTrue(new File((String) path.get(send.getInputLayout())).createNewFile());
        Thread.sleep(1100); // the recording's length is read from the wall clock
        idleFor(1100);
        touch(voice, MotionEvent.ACTION_UP);

        waitUntil(send::isFinishing);
        List<JsonObject> sent = server.rows("massTexts");
        // Exactly one row: the failed first recording added nothing to the table.
        assertEquals(1, sent.size());
        assertEquals("TIMSoundElem", sent.get(0).get("msgType").getAsString());
        assertEquals("促排期", sent.get(0).get("labels").getAsString());
        // At least 1, because the hold lasted 1.1 s by the wall clock.
        assertTrue(sent.get(0).get("second").getAsInt() >= 1);
        assertTrue(sent.get(0).get("url").getAsString().endsWith(".m4a"));
    }

    private void touch(View v, int action) {
        long now = SystemClock.uptimeMillis();
        // Down and up events share one uptimeMillis timestamp and land at (10,10) inside the view.
        // idle then runs whatever the view posts in response.
        v.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        idle();
    }
}
