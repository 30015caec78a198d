/*
 * Drives the IVF journey flow end to end under Robolectric. Each test logs in a patient and asks
 * AppStore to navigate to a journey point. It then opens each page the app starts as a
 * ContainerActivity and clicks through the fragment inside. Opened pages go into the pages list so
 * closePages can tear them down, and freshJourney resets the shared store state before every test.
 * Assertions check the UI (titles, toasts, windows) and the row written to the server's journeys
 * table, read through journey, branches and node, with waitUntil polling until the awaited values
 * appear.
 */
package com.android.jxr.journey;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.android.jxr.AppTest;
import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.journey.ui.JourneyFragmentA;
import com.android.jxr.journey.ui.JourneyFragmentB;
import com.android.jxr.journey.ui.JourneyFragmentC2;
import com.android.jxr.journey.ui.JourneyFragmentD;
import com.android.jxr.journey.ui.JourneyFragmentE;
import com.android.jxr.journey.ui.JourneyFragmentF;
import com.android.jxr.journey.ui.JourneyFragmentJ;
import com.android.jxr.journey.ui.JourneyFragmentK;
import com.android.jxr.journey.ui.JourneyJoinFragment;
import com.android.jxr.journey.window.JourneyWindow;
import com.android.jxr.journey.window.MoreWindow;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenvinex.ContainerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.util.ClickDebouncer;
import store.AppStore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The patient's IVF journey: pages answered one after another, the more-menu windows, the join page. */
public class JourneyTest extends AppTest {

    /**
     * Every ContainerActivity opened by page, in opening order. closePages and destroyFinished
     * walk it, and JUnit builds a fresh test instance, and so a fresh list, for each test.
     */
    private final List<ActivityController<ContainerActivity>> pages = new ArrayList<>();

    /**
     * Resets the store fields the tests depend on: the node list (later asserted empty or of size
     * 1), the current day and the coordinate.
     */
    @Before
    public void freshJourney() {
        // the store is a singleton that outlives one test in the sandbox
        AppStore.getInstance().nodeList.clear();
        AppStore.getInstance().currentDay = 0;
        AppStore.getInstance().setCoordinate(null);
    }

    /**
     * Takes every page still alive through pause and stop before destroy, as the lifecycle
     * requires. Pages that destroyFinished already destroyed are skipped, so destroy is never
     * called twice on one controller.
     */
    @After
    public void closePages() {
        for (ActivityController<ContainerActivity> page : pages) {
            if (!page.get().isDestroyed()) {
                page.pause().stop().destroy();
            }
        }
    }

    /**
     * Choosing the day 8-14 option on page E leads to a J page titled for waiting. The server row
     * must then hold a starting X of 13 and one branch. A positive result moves X to 15 and adds a
     * second branch, and the array's first entry holds coordinate 15.
     */
    @Test
    public void answersMoveOnThroughTheFlowAndReachTheBackend() {
        JourneyFragmentE e = toPageE();
        click(e.binding.timeLineView, "移植后第8-14天");
        e.binding.confirmButton.performClick();
        JourneyFragmentJ j4 = page(JourneyFragmentJ.class);
        assertEquals("等待验孕", j4.binding.pageTitleTv.getText().toString());
        // The has check comes first because journey() is an empty JsonObject until the server has
        // a row, and get on an absent key returns null.
        waitUntil(() -> journey().has("initCoordinateX") && journey().get("nowCoordinateX").getAsInt() == 13
                && branches().size() == 1);
        assertEquals(13, journey().get("initCoordinateX").getAsInt());

        j4.binding.startBtn.performClick();
        JourneyFragmentK k = page(JourneyFragmentK.class);
        click(k.binding.getRoot(), "结果阳性");
        JourneyFragmentJ j5 = page(JourneyFragmentJ.class);
        assertEquals("恭喜您", j5.binding.pageTitleTv.getText().toString());
        waitUntil(() -> journey().get("nowCoordinateX").getAsInt() == 15 && branches().size() == 2);
        assertEquals(15, branches().get(0).getAsJsonObject().get("coordinateX").getAsInt());
    }

    /**
     * Confirming on E leads to a J page, and the earlier question pages then post nodes for A1,
     * C21, D1 and E1. The C21 node's timeSelect must equal the date picked in chooseDate.
     */
    @Test
    public void pagesSaveTheirAnswerAndTimeWhenClosed() {
        JourneyFragmentE e = toPageE();
        click(e.binding.timeLineView, "移植后第1-7天");
        e.binding.confirmButton.performClick();
        page(JourneyFragmentJ.class);
        // the confirmed choice closes the question pages; each reports itself as its view goes
        destroyFinished();
        waitUntil(() -> node("E1") != null);
        // Uses the same yyyy-MM-dd pattern as the stored value. chooseDate confirms the picker
        // without moving it, and the assertion expects that default to be today.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, node("C21").getAsJsonObject("controlValue").get("timeSelect").getAsString());
        assertNotNull(node("A1"));
        assertNotNull(node("D1"));
    }

    /**
     * From the second stage, the more menu's step-back item asks for confirmation. Confirming
     * reopens the first stage, leaves one server branch at X 10 and finishes the J2 page.
     */
    @Test
    public void moreWindowGoesBackAStep() {
        JourneyFragmentJ j2 = toPageJ2();
        more(j2, "返回上一步");
        JourneyWindow window = window();
        assertEquals("您确定要返回上一步吗？", window.mBinding.popLabelView.getText().toString());
        window.mBinding.nextBtn.performClick();
        JourneyFragmentJ j1 = page(JourneyFragmentJ.class);
        assertEquals("促排卵期", j1.binding.pageTitleTv.getText().toString());
        waitUntil(() -> branches().size() == 1);
        assertEquals(10, branches().get(0).getAsJsonObject().get("coordinateX").getAsInt());
        // the later page is closed
        assertTrue(j2.requireActivity().isFinishing());
    }

    /**
     * Tests two menu items in a row. Restarting the cycle from J2 returns to the first stage and
     * finishes J2. Starting a new cycle from that stage then opens page A, empties the store's
     * node list and leaves the server journey with no branches.
     */
    @Test
    public void moreWindowRestartsTheCycleOrStartsANewOne() {
        JourneyFragmentJ j2 = toPageJ2();
        more(j2, "回到本周期开始");
        window().mBinding.nextBtn.performClick();
        JourneyFragmentJ j1 = page(JourneyFragmentJ.class);
        assertEquals("促排卵期", j1.binding.pageTitleTv.getText().toString());
        assertTrue(j2.requireActivity().isFinishing());

        more(j1, "开始新的治疗周期");
        JourneyWindow window = window();
        assertEquals("是的，开始一个新的治疗周期", window.mBinding.nextBtn.getText().toString());
        window.mBinding.nextBtn.performClick();
        page(JourneyFragmentA.class);
        assertTrue(AppStore.getInstance().nodeList.isEmpty());
        waitUntil(() -> branches().size() == 0);
    }

    /**
     * Jumps straight to coordinate 15 and follows its button to the join page. It grants both
     * storage permissions so saving can proceed, then polls for the saved-to-album toast.
     */
    @Test
    public void joinPageSavesTheQrImage() {
        MainActivity main = loginPatient();
        // the last stage's button opens the join page
        AppStore.getInstance().navigateTo(main, null, 15, 0);
        page(JourneyFragmentJ.class).binding.startBtn.performClick();
        JourneyJoinFragment join = page(JourneyJoinFragment.class);
        // the user allows the storage
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        join.binding.saveImg.performClick();
        waitUntil(() -> "图片已保存到相册".equals(lastToast()));
    }

    /**
     * Confirming C2 without a date or E without a time is refused with a toast, starts no page and
     * writes no initCoordinateX. From the first stage reached, confirming a step back opens a
     * second window saying there is no earlier step. Dismissing it starts nothing and leaves the
     * store with one node.
     */
    @Test
    public void emptyAnswersAndAStepBackFromTheStartAreRefused() {
        JourneyFragmentC2 c2 = toPageC2();
        c2.binding.nextBtn.performClick();
        assertEquals("请选择日期", lastToast());
        assertNull(shadowNext());
        chooseDate(c2);
        c2.binding.nextBtn.performClick();
        page(JourneyFragmentD.class).binding.caseBtn3.performClick();
        JourneyFragmentE e = page(JourneyFragmentE.class);
        e.binding.confirmButton.performClick();
        assertEquals("请选择您移植后的时间", lastToast());
        assertNull(shadowNext());
        assertFalse(journey().has("initCoordinateX"));

        // on the first stage reached there is no step to go back to
        click(e.binding.timeLineView, "移植后第8-14天");
        // Advances the clock 600 ms between choosing the option and confirming, the same gap
        // chooseDate leaves before the next tap.
        idleFor(600);
        e.binding.confirmButton.performClick();
        JourneyFragmentJ j4 = page(JourneyFragmentJ.class);
        more(j4, "返回上一步");
        window().mBinding.nextBtn.performClick();
        JourneyWindow sorry = window();
        assertEquals("您已经处于治疗周期的初始阶段，因此无法返回上一步", sorry.mBinding.popLabelView.getText().toString());
        sorry.mBinding.nextBtn.performClick();
        assertNull(shadowNext());
        assertEquals(1, AppStore.getInstance().nodeList.size());
    }

    // ---- the way through ----

    private JourneyFragmentC2 toPageC2() {
        // The patient goes from page A, answers yes on B and lands on C2. Each page call opens the
        // activity that the click before it started.
        MainActivity main = loginPatient();
        // the journey's first point, opened in ContainerActivity by Navigator as the store opens every page
        AppStore.getInstance().navigateTo(main, null, 0, 0);
        page(JourneyFragmentA.class).binding.startButton.performClick();
        page(JourneyFragmentB.class).binding.yesButton.performClick();
        return page(JourneyFragmentC2.class);
    }

    /**
     * A chosen date on C2 and D's third case button together lead to page E.
     */
    private JourneyFragmentE toPageE() {
        JourneyFragmentC2 c2 = toPageC2();
        chooseDate(c2);
        c2.binding.nextBtn.performClick();
        page(JourneyFragmentD.class).binding.caseBtn3.performClick();
        return page(JourneyFragmentE.class);
    }

    /** Not started yet → the start page → the first two stages. */
    private JourneyFragmentJ toPageJ2() {
        // Answering no on B routes through F instead of C2 to E and lands on the first J stage.
        // Its start button moves on to the second stage, which the title check and the two server
        // branches confirm.
        MainActivity main = loginPatient();
        AppStore.getInstance().navigateTo(main, null, 0, 0);
        page(JourneyFragmentA.class).binding.startButton.performClick();
        page(JourneyFragmentB.class).binding.noButton.performClick();
        page(JourneyFragmentF.class).binding.nextButton.performClick();
        page(JourneyFragmentJ.class).binding.startBtn.performClick();
        JourneyFragmentJ j2 = page(JourneyFragmentJ.class);
        assertEquals("取卵", j2.binding.pageTitleTv.getText().toString());
        waitUntil(() -> branches().size() == 2);
        return j2;
    }

    /**
     * Opens the date picker from the date field and confirms it with the finish button found in
     * the activity's window, without changing the selection. The 600 ms afterwards keeps the
     * caller's next tap from landing too soon.
     */
    private void chooseDate(JourneyFragmentC2 c2) {
        c2.binding.dateText.performClick();
        c2.requireActivity().getWindow().getDecorView().findViewById(R.id.tv_finish).performClick();
        assertTrue(c2.binding.dateText.getText().toString().endsWith("日"));
        idleFor(600);
    }

    /**
     * Clears the debouncer so the menu icon tap counts, then taps the named item by its text. The
     * 100 ms lets the window that item opens appear.
     */
    private void more(JourneyFragmentJ j, String item) {
        ClickDebouncer.clearAll();
        j.binding.moreIv.performClick();
        // The menu is a dialog, so it is the latest dialog Robolectric has seen. The cast fails at
        // once if the icon opened anything else.
        MoreWindow more = (MoreWindow) ShadowDialog.getLatestDialog();
        click(more.mBinding.getRoot(), item);
        idleFor(100);
    }

    /**
     * Fails unless the last dialog is a JourneyWindow that is still showing, which covers both the
     * confirmation and the notice windows.
     */
    private static JourneyWindow window() {
        Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest instanceof JourneyWindow && latest.isShowing());
        return (JourneyWindow) latest;
    }

    /** Opens the next page the app started (a fragment in ContainerActivity) and keeps it to close it later. */
    private <T extends Fragment> T page(Class<T> cls) {
        Intent next = nextStarted();
        assertNotNull("no page opened for " + cls.getSimpleName(), next);
        // setup creates, starts and resumes the activity, and visible attaches its window.
        // Together they ensure the fragment's views exist before the fragment lookup.
        ActivityController<ContainerActivity> page = Robolectric.buildActivity(ContainerActivity.class, next).setup().visible();
        pages.add(page);
        idle();
        // Cleared after opening so the first click on the new page is not dropped as a repeat of
        // the click that opened it.
        ClickDebouncer.clearAll();
        return fragment(page.get(), cls);
    }

    /** The system destroys the pages that finished. */
    private void destroyFinished() {
        // Destroys only the pages the app finished, as the system would, and leaves pages still in
        // use alive. idle then runs whatever the destroyed views posted.
        for (ActivityController<ContainerActivity> page : pages) {
            if (page.get().isFinishing() && !page.get().isDestroyed()) {
                page.pause().stop().destroy();
            }
        }
        idle();
    }

    /**
     * Drains pending work first so a start caused by the last click is recorded. Returns that
     * intent, or null when nothing opened.
     */
    private Intent shadowNext() {
        idle();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /**
     * The tests read only the first journeys row. When the table is empty, an empty object lets
     * callers use has and skip null checks.
     */
    private JsonObject journey() {
        List<JsonObject> rows = server.rows("journeys");
        return rows.isEmpty() ? new JsonObject() : rows.get(0);
    }

    /**
     * Reads the server field as it is spelled, branchs. An absent field counts as no branches, so
     * size checks read 0.
     */
    private JsonArray branches() {
        JsonObject j = journey();
        return j.has("branchs") ? j.getAsJsonArray("branchs") : new JsonArray();
    }

    /**
     * Finds a node by its currentPageNum. It returns null when there is no row, no nodes array or
     * no match, which is what the waitUntil on E1 polls against.
     */
    private JsonObject node(String pageNum) {
        JsonObject j = journey();
        if (!j.has("nodes")) {
            return null;
        }
        for (JsonElement n : j.getAsJsonArray("nodes")) {
            if (pageNum.equals(n.getAsJsonObject().get("currentPageNum").getAsString())) {
                return n.getAsJsonObject();
            }
        }
        return null;
    }
}
