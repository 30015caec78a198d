/*
 * Drives the tag screens under Robolectric and checks each step on screen and in the rows the test
 * server stores. A bridge payload of type 6 opens the patient tag manager, and one of type 5 opens
 * the tag picker, both for patient 2001. openTags is the shared entry point and returns only after
 * both the patient's list and the catalogue have loaded, so later clicks find their views.
 * savedTags reads the backend's userTags rows for that patient in sort order, so reordering is
 * checked where it is stored and not only in the adapter. Custom tags use a popup for typing names
 * and a bottom menu for renaming and deleting.
 */
package com.android.jxr.mass;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.message.ui.CustomTagFragment;
import com.android.jxr.message.ui.TagManageFragment;
import com.android.jxr.message.ui.TagSelectFragment;
import com.google.gson.JsonObject;
import com.zenvinex.ContainerActivity;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import app.util.ClickDebouncer;
import popup.TagPopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A patient's tags (web bridge 6 and 5) and the doctor's own tags. */
public class TagTest extends MassBase {

    /**
     * Type 6 payload for patient 2001; the name field comes back in the count title the first test
     * checks.
     */
    private static final String OPEN_TAGS = "{\"type\":6,\"userId\":\"2001\",\"name\":\"张女士\"}";

    private TagManageFragment openTags() {
        bridge(loginDoctor(), OPEN_TAGS);
        TagManageFragment tags = fragment(await(ContainerActivity.class), TagManageFragment.class);
        // Both the patient list and the catalogue fill in after the screen opens, so this waits
        // for two rows and the catalogue entry 备孕期 together.
        waitUntil(() -> userTags(tags).size() == 2 && hasTag(tags.binding.tagView, "备孕期"));
        return tags;
    }

    private List<String> userTags(TagManageFragment tags) {
        RecyclerView rv = tags.binding.userView;
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            // Takes the first text of each row, so the result follows adapter position order.
            out.add(texts(item(rv, i)).get(0));
        }
        return out;
    }

    /** The codes the backend keeps for the patient, in their order. */
    private List<String> savedTags() {
        // Keeps only the patient's rows and orders them by the sort field ascending, so rows with
        // sort 2, 0, 1 come back as the names at 0, 1, 2.
        return server.rows("userTags").stream().filter(t -> t.get("userId").getAsString().equals("2001"))
                .sorted(Comparator.comparingInt((JsonObject t) -> t.get("sort").getAsInt()))
                .map(t -> t.get("name").getAsString()).collect(Collectors.toList());
    }

    private TagPopup popup() {
        // Valid only right after a click that opened the name popup, since it casts whatever popup
        // window was shown last.
        return (TagPopup) Shadows.shadowOf(app).getLatestPopupWindow();
    }

    private void type(String name) {
        TagPopup popup = popup();
        // Fills the edit field directly and presses complete, then gives the looper a second so
        // the request and list refresh finish before the caller checks.
        popup.mBinding.tagEdit.setText(name);
        popup.mBinding.completeButton.performClick();
        idleFor(1000);
    }

    /** Chooses an entry of the bottom menu (MoreFuncWindow). */
    private void choose(String option) {
        idleFor(2100);
        ClickDebouncer.clearAll(); // the menu's click guard reads the wall clock: the user takes more than its 2 s
        Dialog menu = ShadowDialog.getLatestDialog();
        // Finds the entry by its visible text in the latest dialog and clicks the text's parent
        // view, the row the menu reacts to.
        View entry = withText(menu.getWindow().getDecorView(), option);
        ((View) entry.getParent()).performClick();
        idleFor(1000);
    }

    @Test
    public void patientTagsAddSortRemove() throws Exception {
        TagManageFragment tags = openTags();
        assertEquals(List.of("促排期", "重点关注"), userTags(tags));
        assertEquals("张女士的标签(2)", tags.binding.tagUserCount.getText().toString());
        // add one from the catalogue
        clickTag(tags.binding.tagView, "备孕期");
        // The list must reach 3 rows (2 seeded plus 1) before the backend is read, and the added
        // tag is expected last.
        waitUntil(() -> userTags(tags).size() == 3);
        assertEquals(List.of("促排期", "重点关注", "备孕期"), savedTags());
        // edit mode: drag the new one to the front
        tags.getTitleBar().getRightTextView().performClick();
        RecyclerView rv = tags.binding.userView;
        item(rv, 0); // laid out again in edit mode
        // Calling the ItemTouchHelper callback replays a drag without touch events: onMove takes
        // the row at position 2 onto position 0, and clearView ends the drag, after which the
        // backend order must start with 备孕期.
        ItemTouchHelper.Callback drag = callback(rv);
        RecyclerView.ViewHolder moved = rv.findViewHolderForAdapterPosition(2);
        drag.onMove(rv, moved, rv.findViewHolderForAdapterPosition(0));
        drag.clearView(rv, moved);
        waitUntil(() -> savedTags().get(0).equals("备孕期"));
        // and remove it
        item(rv, 0).findViewById(R.id.delete_view).performClick();
        waitUntil(() -> userTags(tags).size() == 2);
        assertEquals(List.of("促排期", "重点关注"), savedTags());
    }

    @Test
    public void customTagsCreateRenameDelete() {
        TagManageFragment tags = openTags();
        // tab5 switches the catalogue to the group holding 我的标签, whose tv_show view opens
        // CustomTagFragment in a new container activity.
        tags.binding.tab5.performClick();
        waitUntil(() -> tags.binding.tagView.getList().contains("我的标签"));
        item(tags.binding.tagView, tags.binding.tagView.getList().indexOf("我的标签")).findViewById(R.id.tv_show).performClick();
        CustomTagFragment custom = fragment(await(ContainerActivity.class), CustomTagFragment.class);
        waitUntil(() -> hasTag(custom.binding.tagView, "重点关注"));
        // create
        custom.getTitleBar().getRightTextView().performClick();
        type("复诊患者");
        waitUntil(() -> hasTag(custom.binding.tagView, "复诊患者"));
        // rename
        clickTag(custom.binding.tagView, "复诊患者");
        // Clicking a custom tag brings up the bottom menu, and its edit entry reopens the name
        // popup for the new name.
        choose("编辑标签");
        type("复诊");
        waitUntil(() -> hasTag(custom.binding.tagView, "复诊"));
        assertFalse(hasTag(custom.binding.tagView, "复诊患者"));
        // delete
        clickTag(custom.binding.tagView, "复诊");
        choose("删除标签");
        waitUntil(() -> !hasTag(custom.binding.tagView, "复诊"));
        // After the delete, one custom tag row remains in the backend.
        assertEquals(1, server.rows("customTags").size());
    }

    @Test
    public void tagNameRules() {
        TagManageFragment tags = openTags();
        tags.binding.tab5.performClick();
        waitUntil(() -> tags.binding.tagView.getList().contains("我的标签"));
        item(tags.binding.tagView, tags.binding.tagView.getList().indexOf("我的标签")).findViewById(R.id.tv_show).performClick();
        CustomTagFragment custom = fragment(await(ContainerActivity.class), CustomTagFragment.class);
        custom.getTitleBar().getRightTextView().performClick();
        // Each bad name gets its own toast while the popup stays open: empty, one character, then
        // Latin letters.
        type("");
        assertEquals("请输入标签名称", lastToast());
        type("复");
        assertEquals("标签不能少于2个字", lastToast());
        type("vip");
        assertEquals("只能输入中文", lastToast());
        assertTrue(popup().isShowing());
        // None of the three names reaches the backend, so the custom tag count stays at one.
        assertEquals(1, server.rows("customTags").size());
    }

    @Test
    public void bridgeAddsChosenTagsToPatient() {
        // Type 5 opens the picker instead of the manager; confirming with the right title text
        // appends the chosen tag after the patient's two existing ones.
        bridge(loginDoctor(), "{\"type\":5,\"userId\":\"2001\",\"name\":\"张女士\"}");
        TagSelectFragment select = fragment(await(ContainerActivity.class), TagSelectFragment.class);
        waitUntil(() -> hasTag(select.binding.tagView, "移植"));
        clickTag(select.binding.tagView, "移植");
        select.getTitleBar().getRightTextView().performClick();
        waitUntil(() -> savedTags().contains("移植"));
        assertEquals(List.of("促排期", "重点关注", "移植"), savedTags());
    }

    /**
     * Looks for the ItemTouchHelper among the list's item decorations, where attaching it to the
     * list places it, reads its private mCallback by reflection, and fails if the list has none.
     */
    private static ItemTouchHelper.Callback callback(RecyclerView rv) throws Exception {
        for (int i = 0; i < rv.getItemDecorationCount(); i++) {
            if (rv.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                f.setAccessible(true);
                return (ItemTouchHelper.Callback) f.get(rv.getItemDecorationAt(i));
            }
        }
        throw new AssertionError("no drag helper on the list");
    }
}
