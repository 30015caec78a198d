/*
 * Manages quick replies in ComWordManageActivity, which bridge payload type 10 opens. The page is
 * kept through an ActivityController so it can be resumed after each trip to the
 * CommonWordsActivity editor. write() fills the editor, finishes it and brings the list back.
 * Drags are replayed through the activity's own ItemTouchHelper callback. Resuming the page a
 * second time checks that the new order was saved and not only shown.
 */
package com.android.jxr.mass;

import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.im.uikit.component.face.ComWordManageActivity;
import com.android.jxr.im.uikit.component.face.CommonWordsActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Quick replies (web bridge 10): list, add, edit, delete, drag to sort. */
public class WordsTest extends MassBase {

    /**
     * Set by openWords; back() needs it to resume the list page once the editor has closed.
     */
    private ActivityController<ComWordManageActivity> page;

    private ComWordManageActivity openWords() {
        bridge(loginDoctor(), "{\"type\":10}");
        page = keep(ComWordManageActivity.class);
        ComWordManageActivity words = page.get();
        // The backend holds two replies at the start, and waiting for both means the list has
        // loaded before any click.
        waitUntil(() -> rv(words).getAdapter().getItemCount() == 2);
        return words;
    }

    private static RecyclerView rv(ComWordManageActivity words) {
        return words.findViewById(R.id.recycler_view);
    }

    private List<String> shown(ComWordManageActivity words) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv(words).getAdapter().getItemCount(); i++) {
            // Reads the tv_content text of each row in adapter order.
            out.add(((android.widget.TextView) item(rv(words), i).findViewById(R.id.tv_content)).getText().toString());
        }
        return out;
    }

    /** Types in the editor and finishes; back on the list, which reloads. */
    private void write(String text) {
        CommonWordsActivity editor = (CommonWordsActivity) await(CommonWordsActivity.class);
        ((android.widget.EditText) editor.findViewById(R.id.et_content)).setText(text);
        editor.findViewById(R.id.tv_finish).performClick();
        waitUntil(editor::isFinishing);
        back(page);
    }

    @Test
    public void manageQuickReplies() throws Exception {
        ComWordManageActivity words = openWords();
        assertEquals(List.of("您好，请按时服药。", "请明天上午空腹来医院抽血复查。"), shown(words));
        // add
        words.findViewById(R.id.tv_add).performClick();
        write("请带上病历本。");
        waitUntil(() -> rv(words).getAdapter().getItemCount() == 3);
        // New replies are appended, so the third one sits at index 2.
        assertEquals("请带上病历本。", shown(words).get(2));
        // edit the first
        item(rv(words), 0).findViewById(R.id.edit_view).performClick();
        write("您好，请按时服药，多喝水。");
        waitUntil(() -> shown(words).get(0).equals("您好，请按时服药，多喝水。"));
        // drag the last one to the top
        RecyclerView list = rv(words);
        ItemTouchHelper.Callback drag = callback(words.itemTouchHelper);
        RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(2);
        drag.onMove(list, last, list.findViewHolderForAdapterPosition(0));
        drag.onMove(list, last, list.findViewHolderForAdapterPosition(0));
        // clearView after the moves ends the drag; the moved reply must lead the list now and
        // again after the page is resumed.
        drag.clearView(list, last);
        waitUntil(() -> shown(words).get(0).equals("请带上病历本。"));
        // Resuming makes the page load again, so the second check shows the order was stored.
        back(page);
        waitUntil(() -> shown(words).get(0).equals("请带上病历本。"));
        // delete
        item(rv(words), 1).findViewById(R.id.remove_view).performClick();
        waitUntil(() -> rv(words).getAdapter().getItemCount() == 2);
        assertFalse(shown(words).contains("您好，请按时服药，多喝水。"));
    }

    @Test
    public void editorNeedsTwoCharacters() {
        ComWordManageActivity words = openWords();
        words.findViewById(R.id.tv_add).performClick();
        CommonWordsActivity editor = (CommonWordsActivity) await(CommonWordsActivity.class);
        ((android.widget.EditText) editor.findViewById(R.id.et_content)).setText("好");
        // With one character the finish button is disabled; with two it is enabled and visible.
        assertFalse(editor.findViewById(R.id.tv_finish).isEnabled());
        ((android.widget.EditText) editor.findViewById(R.id.et_content)).setText("好的");
        assertEquals(View.VISIBLE, editor.findViewById(R.id.tv_finish).getVisibility());
        assertEquals(true, editor.findViewById(R.id.tv_finish).isEnabled());
    }

    private static ItemTouchHelper.Callback callback(ItemTouchHelper helper) throws Exception {
        // Reads the private mCallback of the helper the activity holds, the object that onMove and
        // clearView are called on.
        Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
        f.setAccessible(true);
        return (ItemTouchHelper.Callback) f.get(helper);
    }
}
