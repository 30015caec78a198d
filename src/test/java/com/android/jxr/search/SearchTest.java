/*
 * Exercises the contacts pages and `SearchFragment` in its different search types, which are set
 * by the number passed to `start`. The types covered are 1 (tags), 2 (a chat's messages), 3 (mass
 * contacts), 4 (add friend by phone), 5 (combined friend search), 6 (medical records), 7 (drugs)
 * and 8 (link a doctor). Each test opens a search by a tap or by `openSearch`, types words and
 * fires the keyboard's search action through `search`. It then waits for the list to fill and
 * checks the row contents or the page the next tap starts. Rows are clicked by `clickRow`, which
 * lays out the first RecyclerView found under a view so that holders exist.
 */
package com.android.jxr.search;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.AppTest;
import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.contacts.ui.ContactsFragment;
import com.android.jxr.kit.ui.KitFragment;
import com.android.jxr.kit.ui.MedicalDetailsFragment;
import com.android.jxr.kit.ui.PharmacyFragment;
import com.android.jxr.message.ui.SearchFragment;
import com.android.jxr.web.WebFragment;
import com.bean.DoctorUserBean;
import com.zenvinex.ContainerActivity;

import org.junit.Test;

import java.util.List;

import app.tag.AppConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Contacts and the search page of every type. */
public class SearchTest extends AppTest {

    /** Doctor tab 2: the friends list, a contact's web profile, the search and add-friend entries. */
    @Test
    public void contactsListProfileSearchAndAddFriend() {
        MainActivity main = loginDoctor();
        main.findViewById(R.id.home_tab_two).performClick();
        idle();
        ContactsFragment contacts = fragment(main, ContactsFragment.class);
        // Both contacts must be listed before any index is looked up.
        waitUntil(() -> contacts.binding.contactView.list.size() == 2);
        // The patient's position is found by id instead of being fixed, because the list holds
        // objects of more than one kind.
        int patient = indexOf(contacts.binding.contactView.list, "2001");
        clickRow(contacts.binding.contactView, patient);
        // A contact opens its web profile with `type=friend`, unlike `type=search` from the phone
        // search.
        assertEquals("/#/pages/circle/userIndex/index?id=2001&type=friend&back=1", nextPage(WebFragment.class).getString("path"));
        // Time passes between the taps, as it would between a user's taps.
        idleFor(1000);
        contacts.binding.searchView.performClick();
        // The search box opens type 5, while the title bar's right icon opens type 4.
        assertEquals(5, nextPage(SearchFragment.class).getInt("searchType"));
        idleFor(1000);
        contacts.getTitleBar().getRightIconView().performClick();
        assertEquals(4, nextPage(SearchFragment.class).getInt("searchType"));
    }

    /** Patient: Messages' contacts icon opens the doctor team; the hospital logo opens the hospital's web page. */
    @Test
    public void patientDoctorTeamAndHospitalLogo() {
        MainActivity main = loginPatient();
        main.findViewById(R.id.home_tab_four).performClick();
        idle();
        com.android.jxr.message.ui.MessageFragment messages = fragment(main, com.android.jxr.message.ui.MessageFragment.class);
        // The title bar icon is only tapped once it is visible; a tap before that would be lost.
        waitUntil(() -> messages.getTitleBar().getRightIconView().getVisibility() == View.VISIBLE);
        messages.getTitleBar().getRightIconView().performClick();
        ContactsFragment contacts = fragment(await(ContainerActivity.class), ContactsFragment.class);
        // The patient's team holds a single doctor, 1001.
        waitUntil(() -> contacts.binding.contactView.list.size() == 1);
        assertEquals("1001", ((DoctorUserBean) contacts.binding.contactView.list.get(0)).getId());
        contacts.getTitleBar().getRightIconView().performClick();
        // The hospital page carries the hospital id h1.
        assertEquals("/#/pages/hospital/index?back=1&id=h1", nextPage(WebFragment.class).getString("path"));
    }

    /** Type 5: combined friend search grouped by kind, "see all" of a kind, the history kept and cleared, a result → profile. */
    @Test
    public void combinedSearchHistoryAndSeeAll() {
        MainActivity main = loginDoctor();
        main.findViewById(R.id.home_tab_two).performClick();
        idle();
        fragment(main, ContactsFragment.class).binding.searchView.performClick();
        SearchFragment search = fragment(await(ContainerActivity.class), SearchFragment.class);
        search(search, "医生");
        // A combined result is a flat list: one group entry followed by its users. Here, one group
        // and one user give a size of 2.
        waitUntil(() -> search.binding.recyclerView.list.size() == 2);
        // The group entry is stored as a string, here "0".
        assertEquals("0", search.binding.recyclerView.list.get(0)); // found by name
        // Row 1 is the first user below the group entry.
        TextView name = row(findList(search.binding.recyclerView), 1).findViewById(R.id.user_name);
        assertTrue(name.getText() instanceof Spanned && "李医生".contentEquals(name.getText())); // the name, which matched, is highlighted
        search(search, "张");
        waitUntil(() -> foundOne(search, "2001"));
        // Row 1 is clicked because row 0 is the group entry.
        clickRow(search.binding.recyclerView, 1);
        assertEquals("/#/pages/circle/userIndex/index?id=2001&type=friend&back=1", nextPage(WebFragment.class).getString("path"));
        // "see all" of the patients
        search.onMoreClick(0);
        waitUntil(() -> search.binding.recyclerView.list.size() == 1);
        assertEquals("2001", ((DoctorUserBean) search.binding.recyclerView.list.get(0)).getId());

        // the history, newest first, and clearing it
        search.binding.searchEdit.setText("");
        // Emptying the box shows the history instead of results. The two earlier searches give two
        // entries.
        waitUntil(() -> search.binding.breakLayout.getChildCount() == 2);
        assertEquals(List.of("张", "医生"), texts(search.binding.breakLayout));
        // Child 1 is the older entry, "医生". Tapping it runs that search again and finds user 1002.
        search.binding.breakLayout.getChildAt(1).performClick();
        waitUntil(() -> foundOne(search, "1002"));
        // Tapping the history title clears the history.
        search.binding.historyTitle.performClick();
        // The condition is never true, so this only lets a second pass.
        waitFor(() -> false, 1000);
        SearchFragment again = openSearch(main, 5);
        waitFor(() -> false, 1000);
        // The reopened page shows no history, so the clearing outlasted the page that did it.
        assertEquals(0, again.binding.breakLayout.getChildCount());
        search(again, "张丽("); // a bracket in the words is matched as text
        waitUntil(() -> foundOne(again, "2001"));
        // The match is made on the remark, which is shown wrapped in parentheses.
        assertEquals("(张丽(促排))", ((TextView) row(findList(again.binding.recyclerView), 1).findViewById(R.id.user_remark)).getText().toString());
    }

    /** Type 4: find a user by phone → their web page; an unknown phone shows the empty hint. */
    @Test
    public void addFriendByPhone() {
        SearchFragment search = openSearch(loginDoctor(), 4);
        search(search, "13900000002");
        // A known phone goes straight to that user's web page, with no list in between.
        assertEquals("/#/pages/circle/userIndex/index?id=2002&type=search&back=1", nextPage(WebFragment.class).getString("path"));
        search(search, "13700000000");
        waitUntil(() -> search.binding.emptyUserView.getVisibility() == View.VISIBLE);
        // For an unknown phone, `nextStartedNow` idles and finds no started activity, so null is
        // expected.
        assertEquals(null, nextStartedNow());
    }

    /** Type 8: a doctor by phone to link → the doctor's web page; a patient's phone is refused. */
    @Test
    public void linkDoctorByPhone() {
        SearchFragment search = openSearch(loginDoctor(), 8);
        search(search, "13900000001");
        // The first phone is refused with "该用户不存在".
        waitUntil(() -> "该用户不存在".equals(lastToast()));
        search(search, "13800000003");
        // The second phone opens a doctor page with `type=search`.
        assertEquals("/#/pages/my/doctor?id=1003&type=search&back=1", nextPage(WebFragment.class).getString("path"));
    }

    /** Type 3: contacts for a mass message, with their own history. */
    @Test
    public void massContactsSearch() {
        SearchFragment search = openSearch(loginDoctor(), 3);
        search(search, "李");
        // "李" matches one contact, 1002.
        waitUntil(() -> search.binding.recyclerView.list.size() == 1);
        assertEquals("1002", ((DoctorUserBean) search.binding.recyclerView.list.get(0)).getId());
        search.binding.searchEdit.setText("");
        // The history lists only the one search made in this test.
        waitUntil(() -> search.binding.breakLayout.getChildCount() == 1);
        assertEquals(List.of("李"), texts(search.binding.breakLayout));
    }

    /** Type 6 from the kit tab: records by patient name, the tabs, a record → its page. */
    @Test
    public void medicalRecordSearch() {
        MainActivity main = loginDoctor();
        main.findViewById(R.id.home_tab_three).performClick();
        idle();
        KitFragment kit = fragment(main, KitFragment.class);
        kit.binding.searchView.performClick();
        SearchFragment search = fragment(await(ContainerActivity.class), SearchFragment.class);
        search(search, "张");
        // The test needs at least one record; which kind is first is not fixed.
        waitUntil(() -> !search.binding.recyclerView.list.isEmpty());
        clickRow(search.binding.recyclerView, 0);
        Intent next = nextStarted();
        assertNotNull(next);
        String page = next.getStringExtra("navigator_fragment");
        // The first record may open either the medication page or the record details, so both are
        // accepted.
        assertTrue(page, page.equals(PharmacyFragment.class.getName()) || page.equals(MedicalDetailsFragment.class.getName()));
    }

    /** Type 1 tags (chosen into the tag selection), type 7 drugs (picked into the medication form), type 2 a chat's messages. */
    @Test
    public void tagDrugAndChatSearch() {
        MainActivity main = loginDoctor();
        SearchFragment tags = openSearch(main, 1);
        search(tags, "促排");
        waitUntil(() -> tags.binding.recyclerView.list.size() == 1);
        clickRow(tags.binding.recyclerView, 0);
        // Choosing the tag adds `stage_1` to the tag selection held by the `AppConfig` singleton.
        assertTrue(AppConfig.Companion.getInstance().hasTag("stage_1"));
        // The selection lives in a singleton, so it is reset before the page closes.
        AppConfig.Companion.getInstance().reset();
        tags.close();

        SearchFragment drugs = openSearch(main, 7);
        search(drugs, "黄体酮");
        waitUntil(() -> drugs.binding.recyclerView.list.size() == 1);
        // The one drug found for "黄体酮" is d2.
        assertEquals("d2", ((com.bean.DrugBean) drugs.binding.recyclerView.list.get(0)).getId());

        // Type 2 is opened with a user id and name, so only that user's chat is searched.
        SearchFragment.Companion.startWithUser(main, 2, "2001", "张女士");
        SearchFragment chat = fragment(await(ContainerActivity.class), SearchFragment.class);
        search(chat, "报告");
        waitUntil(() -> chat.binding.recyclerView.list.size() == 2);
        clickRow(chat.binding.recyclerView, 0);
        // A message result opens `ChatHistoryFragment`.
        assertEquals(com.android.jxr.message.ui.ChatHistoryFragment.class.getName(), nextStarted().getStringExtra("navigator_fragment"));
    }

    // ---- helpers ----

    private SearchFragment openSearch(Activity from, int type) {
        // `openSearch` reaches a search type directly, without the tap that normally opens it.
        SearchFragment.Companion.start(from, type);
        return fragment(await(ContainerActivity.class), SearchFragment.class);
    }

    private void search(SearchFragment search, String text) {
        search.binding.searchEdit.setText(text);
        // Setting the text alone does not search; the keyboard's search action must be fired too.
        // The idle lets the results and page starts run.
        search.binding.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
    }

    /** The combined search shows one group with this one user. */
    private static boolean foundOne(SearchFragment search, String userId) {
        // For example, a group entry at index 0 and user 2001 at index 1 returns true. Any third
        // item, or another user at index 1, returns false.
        List<Object> list = search.binding.recyclerView.list;
        return list.size() == 2 && list.get(1) instanceof DoctorUserBean && userId.equals(((DoctorUserBean) list.get(1)).getId());
    }

    /**
     * Unlike `nextPage`, this returns null when nothing was started, which is what the
     * unknown-phone case needs.
     */
    private Intent nextStartedNow() {
        idle();
        return org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
    }

    /**
     * Returns the first index holding a `DoctorUserBean` with this id. Items of other kinds are
     * skipped, and a missing user fails the test.
     */
    private static int indexOf(List<Object> list, String userId) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof DoctorUserBean && userId.equals(((DoctorUserBean) list.get(i)).getId())) {
                return i;
            }
        }
        throw new AssertionError("no user " + userId);
    }

    /** Lays out the first list under the view and clicks its row. */
    private void clickRow(View root, int index) {
        RecyclerView list = findList(root);
        assertNotNull(list);
        // Rows are laid out before clicking, as in `PopupTest.row`; without the layout there would
        // be no holder to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(index).itemView.performClick();
        idle();
    }

    /**
     * Searches depth first, in child order, and returns the root itself when it is a list. It
     * returns null when the tree holds no RecyclerView.
     */
    private static RecyclerView findList(View v) {
        if (v instanceof RecyclerView) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
