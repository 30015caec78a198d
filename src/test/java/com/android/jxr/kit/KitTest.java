/*
 * Robolectric tests that drive the kit pages end to end: a doctor or patient logs in, the kit tab
 * or the web tab's JavaScript bridge opens a page, the test clicks views, then checks the page's
 * text or the rows the fake backend has stored in server.rows. Pages the app opens are reached
 * through follow() or await(), and their fragments are taken with fragment(). Loading is
 * asynchronous, so state is awaited with waitUntil or waitText rather than read at once. The
 * private helpers at the end wrap the repeated steps: opening a chat card, reaching a bound view
 * holder, keeping a container page to drive its lifecycle, dragging a row, reading the next page's
 * arguments, clicking past the double-tap guards and calling the bridge.
 */
package com.android.jxr.kit;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.os.Bundle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.AppTest;
import com.android.jxr.MainActivity;
import com.android.jxr.R;
import com.android.jxr.im.chat.ChatActivity2;
import com.android.jxr.kit.ui.CourseFragment;
import com.android.jxr.kit.ui.IndicatorFragment;
import com.android.jxr.kit.ui.KitFragment;
import com.android.jxr.kit.ui.KitUserFragment;
import com.android.jxr.kit.ui.MedicalDetailsFragment;
import com.android.jxr.kit.ui.MedicalEditFragment;
import com.android.jxr.kit.ui.MyInspectFragment;
import com.android.jxr.kit.ui.PharmacyDetailsFragment;
import com.android.jxr.kit.ui.PharmacyFragment;
import com.android.jxr.kit.ui.PharmacyModelManagerFragment;
import com.android.jxr.kit.ui.PharmacyPreViewFragment;
import com.android.jxr.kit.ui.PharmacyRemindFragment;
import com.android.jxr.kit.widgets.FoldView;
import com.android.jxr.im.uikit.modules.chat.ChatLayout;
import com.android.jxr.im.uikit.modules.conversation.ConversationLayout;
import com.android.jxr.im.uikit.modules.conversation.ConversationListLayout;
import com.android.jxr.im.uikit.modules.conversation.base.ConversationInfo;
import com.android.jxr.kit.ui.PharmacyHistoryFragment;
import com.android.jxr.message.ui.MessageFragment;
import com.android.jxr.web.WebFragment;
import com.bean.OperateHistoryRecord;
import com.google.gson.JsonObject;
import com.obrora.piker.WheelView;
import com.tencent.imsdk.v2.V2TIMManager;
import com.zenvinex.ContainerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.List;

import app.account.UserSession;
import app.fragment.BundleCodec;
import app.jsbridge.WebViewInterface;
import app.util.ClickDebouncer;
import popup.OptionDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The kit: the doctor's operation history, the patient's day, plans, reminders and templates. */
public class KitTest extends AppTest {

    @Test
    public void doctorKitListsOperationsAndOpensAPlan() {
        MainActivity main = loginDoctor();
        KitFragment kit = tab(main, KitFragment.class);
        // Both the check row (性激素六项) and the drug row (来曲唑片) must be loaded before switching tabs,
        // so each tab's filter is proven by one name staying and the other vanishing.
        waitUntil(() -> has(kit.binding.kitRv, "性激素六项") && has(kit.binding.kitRv, "来曲唑片"));
        // 用药 tab: only the medication operations
        click(kit.binding.tab3);
        waitUntil(() -> !has(kit.binding.kitRv, "性激素六项"));
        assertTrue(has(kit.binding.kitRv, "来曲唑片"));
        // tab2 is the opposite filter of tab3: the check stays and the drug is gone.
        click(kit.binding.tab2);
        waitUntil(() -> has(kit.binding.kitRv, "性激素六项") && !has(kit.binding.kitRv, "来曲唑片"));
        // After tab2, row 0 is a check operation, so its click opens MedicalDetailsFragment in the
        // page the app starts next.
        row(kit.binding.kitRv.getRv(), 0).performClick();
        MedicalDetailsFragment details = fragment(follow(), MedicalDetailsFragment.class);
        waitText(details.binding.getRoot(), "性激素六项");
        assertTrue(has(details.binding.nameView, "张女士"));
        // After one click on allView, its text must equal the all_open string.
        details.binding.allView.performClick();
        assertEquals(app.getString(R.string.all_open), details.binding.allView.getText().toString());
    }

    @Test
    public void patientKitShowsTheDayAndTicksADose() {
        MainActivity main = loginPatient();
        KitUserFragment kit = tab(main, KitUserFragment.class);
        waitText(kit.binding.kitUserRv, "性激素六项");
        // Waits until the calendar's scheme dates are set and non-empty, so the tab clicks below
        // act on loaded day data.
        waitUntil(() -> kit.binding.calendarView.getSchemeDate() != null && !kit.binding.calendarView.getSchemeDate().isEmpty());
        click(kit.binding.tab2);
        // the morning doses (the reminder is at 08:00)
        click(kit.binding.tab4);
        // tab4 opens a dialog of times of day; withText finds the 上午 label, and the click goes to
        // its parent, the row that takes clicks.
        View morning = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上午");
        ((View) morning.getParent()).performClick();
        waitText(kit.binding.kitUserRv, "来曲唑片");
        assertEquals("上午", kit.binding.tab4.getText().toString());
        View row = row(kit.binding.kitUserRv.getRv(), 0);
        // Tapping the first dose's status icon must store exactly one drugUsed row with
        // whetherUsed 1.
        row.findViewById(R.id.iv_icon_status).performClick();
        waitUntil(() -> server.rows("drugUsed").size() == 1);
        assertEquals(1, server.rows("drugUsed").get(0).get("whetherUsed").getAsInt());
    }

    @Test
    public void patientOpensMyChecksAndMyMedication() {
        MainActivity main = loginPatient();
        KitUserFragment kit = tab(main, KitUserFragment.class);
        // The page tab3 opens lists the kind chosen by the current tab: checks at first, then
        // medication (来曲唑片) once tab2 has been picked.
        click(kit.binding.tab3);
        MyInspectFragment checks = fragment(follow(), MyInspectFragment.class);
        waitText(checks.binding.inspectRv, "性激素六项");
        click(kit.binding.tab2);
        // idle lets the tab2 switch settle before tab3 is pressed again.
        idle();
        click(kit.binding.tab3);
        MyInspectFragment drugs = fragment(follow(), MyInspectFragment.class);
        waitText(drugs.binding.inspectRv, "来曲唑片");
    }

    @Test
    public void doctorSharesTodaysPlanFromTheWebPage() {
        MainActivity main = loginDoctor();
        // Bridge type 21 opens a patient's check plan for the given userId, name and sex.
        bridge(main).method4Type("{\"type\":21,\"userId\":\"2001\",\"name\":\"张女士\",\"sex\":0}");
        MedicalDetailsFragment details = fragment(follow(), MedicalDetailsFragment.class);
        waitText(details.binding.getRoot(), "性激素六项");
        // The right icon shares the plan; once the confirm dialog is accepted, a custom IM message
        // must show up in the server's chat rows with msgType TIMCustomElem.
        details.getTitleBar().getRightIconView().performClick();
        confirm();
        waitUntil(() -> server.rows("chat").stream().anyMatch(m -> "TIMCustomElem".equals(str(m, "msgType"))));
    }

    @Test
    public void doctorWritesANewPlan() {
        MainActivity main = loginDoctor();
        bridge(main).method4Type("{\"type\":21,\"userId\":\"2002\",\"name\":\"陈女士\",\"sex\":0}");
        MedicalDetailsFragment details = fragment(follow(), MedicalDetailsFragment.class);
        // Patient 2002 has no plan yet, so the details page shows its empty view; its right text
        // then opens the editor.
        waitUntil(() -> details.binding.emptyView.getVisibility() == View.VISIBLE);
        details.getTitleBar().getRightTextView().performClick();
        MedicalEditFragment edit = fragment(follow(), MedicalEditFragment.class);
        // The editor starts with two rows; item 0 of the first row's FoldView is chosen, and
        // idleFor(300) lets that choice settle before saving.
        waitUntil(() -> edit.binding.medicalRv.getAdapter().getItemCount() == 2);
        FoldView first = find(row(edit.binding.medicalRv, 0), FoldView.class);
        first.onItemClick(0);
        idleFor(300);
        // The count before saving is kept so the new plan can be read at index before, the row
        // just appended.
        int before = server.rows("medicals").size();
        edit.getTitleBar().getRightTextView().performClick();
        waitUntil(() -> server.rows("medicals").size() == before + 1);
        JsonObject plan = server.rows("medicals").get(before);
        assertEquals("2002", str(plan, "userId"));
        // the new plan in the kit's history: 陈女士 is no friend yet, the plan page asks her to be one
        KitFragment kit = tab(main, KitFragment.class);
        waitUntil(() -> has(kit.binding.kitRv, "陈女士"));
        // The loop stops at the first history record of user 2002; it has no bound, so such a
        // record must be in the list.
        int at = 0;
        while (!"2002".equals(((OperateHistoryRecord) kit.binding.kitRv.list.get(at)).getUserId())) {
            at++;
        }
        row(kit.binding.kitRv.getRv(), at).performClick();
        MedicalDetailsFragment added = fragment(await(ContainerActivity.class), MedicalDetailsFragment.class);
        // Because 陈女士 is not a friend, imButton shows the im_add_friend text; clicking it must
        // store a friend application to 2002 and hide the button.
        waitUntil(() -> added.binding.imButton.isShown() && has(added.binding.imButton, app.getString(R.string.im_add_friend)));
        click(added.binding.imButton);
        waitUntil(() -> server.rows("friendApplies").stream().anyMatch(f -> "2002".equals(str(f, "toId"))));
        assertFalse(added.binding.imButton.isShown());
    }

    /** An existing plan edited: the edit page loads it, an item is changed, saving updates that plan (no new one). */
    @Test
    public void doctorEditsAnExistingPlan() {
        MainActivity main = loginDoctor();
        bridge(main).method4Type("{\"type\":21,\"userId\":\"2001\",\"name\":\"张女士\",\"sex\":0}");
        MedicalDetailsFragment details = fragment(follow(), MedicalDetailsFragment.class);
        // Waits on containerView, the part of the page that holds the plan's items.
        waitText(details.binding.containerView, "性激素六项");
        details.getTitleBar().getRightTextView().performClick();
        MedicalEditFragment edit = fragment(follow(), MedicalEditFragment.class);
        // The wait needs both a row and its FoldView, because the next step calls into that
        // FoldView.
        waitUntil(() -> edit.binding.medicalRv.getAdapter().getItemCount() > 0 && find(row(edit.binding.medicalRv, 0), FoldView.class) != null);
        int plans = server.rows("medicals").size();
        // The stored plan of 2001 is kept as JSON text, so a later change shows as a different
        // string; get() needs such a plan on the server.
        String saved = server.rows("medicals").stream().filter(m -> "2001".equals(str(m, "userId"))).findFirst().get().toString();
        find(row(edit.binding.medicalRv, 0), FoldView.class).onItemClick(0);
        idleFor(300);
        edit.getTitleBar().getRightTextView().performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirm(); // 覆盖: the plan has records, it is overwritten
        waitUntil(() -> !saved.equals(server.rows("medicals").stream().filter(m -> "2001".equals(str(m, "userId"))).findFirst().get().toString()));
        // An unchanged count shows that saving replaced the plan in place.
        assertEquals(plans, server.rows("medicals").size());
    }

    @Test
    public void doctorOpensAMedicationPlanAndChats() {
        MainActivity main = loginDoctor();
        KitFragment kit = tab(main, KitFragment.class);
        // tab3 shows only medication operations, so row 0 below is a drug plan.
        click(kit.binding.tab3);
        waitUntil(() -> has(kit.binding.kitRv, "来曲唑片") && !has(kit.binding.kitRv, "性激素六项"));
        row(kit.binding.kitRv.getRv(), 0).performClick();
        PharmacyDetailsFragment details = fragment(follow(), PharmacyDetailsFragment.class);
        waitText(details.binding.medicalRv, "来曲唑片");
        assertFalse(has(details.binding.medicalRv, "@today")); // the drug's start date
        assertFalse(has(details.binding.medicalRv, "null")); // the reminder's remark
        assertTrue(has(details.binding.nameView, "张女士"));
        assertFalse(has(details.binding.nameView, "1970年")); // the date the patient was linked
        details.binding.imButton.performClick();
        // The chat button starts ChatActivity2; its intent is taken with nextStarted and only its
        // target class is checked.
        Intent chat = nextStarted();
        assertEquals(ChatActivity2.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void doctorAddsAReminderFromTheWebPage() {
        MainActivity main = loginDoctor();
        // Bridge type 22 opens the reminder form (PharmacyFragment) for patient 2001.
        bridge(main).method4Type("{\"type\":22,\"userId\":\"2001\",\"name\":\"张女士\"}");
        PharmacyFragment pharmacy = fragment(follow(), PharmacyFragment.class);
        waitText(pharmacy.binding.medicalRv, "来曲唑片");
        // addView shows a dialog whose ListView holds the drugs to add.
        pharmacy.binding.addView.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ListView drugs = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        drugs.performItemClick(null, 0, 0); // 黄体酮注射液 (H)
        waitText(pharmacy.binding.medicalRv, "黄体酮注射液");
        row(pharmacy.binding.medicalRv, 0).findViewById(R.id.rl_frequency).performClick(); // the frequency choices
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof OptionDialog && ShadowDialog.getLatestDialog().isShowing());
        ListView frequencies = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        // The first frequency is 每日一次; choosing it still leaves the start time empty, which the
        // save below refuses.
        assertEquals("每日一次", frequencies.getAdapter().getItem(0));
        frequencies.performItemClick(null, 0, 0);
        // no start time yet: refused
        pharmacy.getTitleBar().getRightTextView().performClick();
        assertEquals("信息不完整，请完善信息", lastToast());
        row(pharmacy.binding.medicalRv, 0).findViewById(R.id.rl_start_time).performClick();
        // The start time picker is a PopupWindow, found as the application shadow's latest popup.
        waitUntil(() -> Shadows.shadowOf(app).getLatestPopupWindow() != null
                && Shadows.shadowOf(app).getLatestPopupWindow().isShowing());
        PopupWindow picker = Shadows.shadowOf(app).getLatestPopupWindow();
        // next year: its months start at January
        ((WheelView) picker.getContentView().findViewById(R.id.year)).setCurrentItem(1);
        ((WheelView) picker.getContentView().findViewById(R.id.month)).setCurrentItem(0);
        // btnSubmit applies the wheels' values, and idleFor(300) lets the form take the date
        // before saving.
        picker.getContentView().findViewById(R.id.btnSubmit).performClick();
        idleFor(300);
        pharmacy.getTitleBar().getRightTextView().performClick();
        // The check finds the new reminder by name and a start date in January of the next year,
        // e.g. for a current year Y the text must begin with Y+1 followed by -01-.
        waitUntil(() -> server.rows("pharmacies").size() == 2);
        assertTrue(server.rows("pharmacies").stream().anyMatch(p -> "黄体酮注射液".equals(str(p, "drugName"))
                && str(p, "startUseDrugDateTime").startsWith((Calendar.getInstance().get(Calendar.YEAR) + 1) + "-01-")));
    }

    /** The reminder form takes a template: the templates, one previewed, "导入" puts its drugs in the form. */
    @Test
    public void doctorUsesATemplateInTheReminderForm() {
        MainActivity main = loginDoctor();
        bridge(main).method4Type("{\"type\":22,\"userId\":\"2001\",\"name\":\"张女士\"}");
        PharmacyFragment pharmacy = fragment(follow(), PharmacyFragment.class);
        waitText(pharmacy.binding.medicalRv, "来曲唑片");
        // The row count before importing is kept, since importing must raise it.
        int before = pharmacy.binding.medicalRv.getAdapter().getItemCount();
        click(pharmacy.binding.modelInView);
        PharmacyRemindFragment templates = fragment(follow(), PharmacyRemindFragment.class);
        // 促排方案 is the first template in the list; the preview's right text imports it and returns
        // to the form, so the wait reads the form's adapter.
        waitText(templates.binding.medicalRv, "促排方案");
        row(templates.binding.medicalRv, 0).performClick();
        PharmacyPreViewFragment preview = fragment(follow(), PharmacyPreViewFragment.class);
        assertTrue(has(preview.binding.getRoot(), "来曲唑片"));
        click(preview.getTitleBar().getRightTextView());
        waitUntil(() -> pharmacy.binding.medicalRv.getAdapter().getItemCount() > before);
    }

    @Test
    public void doctorManagesTemplates() {
        MainActivity main = loginDoctor();
        // Bridge type 17 opens the template manager page.
        bridge(main).method4Type("{\"type\":17}");
        ActivityController<ContainerActivity> managerPage = openKept(); // taken through its lifecycle as the create page covers it
        PharmacyModelManagerFragment manager = fragment(managerPage.get(), PharmacyModelManagerFragment.class);
        waitText(manager.binding.medicalRv, "促排方案");
        // rl_view on a row opens that template's preview.
        row(manager.binding.medicalRv, 0).findViewById(R.id.rl_view).performClick();
        PharmacyPreViewFragment preview = fragment(follow(), PharmacyPreViewFragment.class);
        assertTrue(has(preview.binding.getRoot(), "来曲唑片"));
        // The manager's right text starts the create page; the manager is then paused and stopped
        // by hand, as a page covered by another would be.
        manager.getTitleBar().getRightTextView().performClick();
        managerPage.pause().stop();
        ActivityController<ContainerActivity> createPage = openKept();
        PharmacyFragment create = fragment(createPage.get(), PharmacyFragment.class);
        create.binding.etModelName.setText("移植方案");
        create.binding.addView.performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Item 2 of the drug list is 戊酸雌二醇片, as the wait below confirms.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 2, 2);
        waitText(create.binding.medicalRv, "戊酸雌二醇片");
        create.getTitleBar().getRightTextView().performClick();
        // The second template row is the new one, named from etModelName.
        waitUntil(() -> server.rows("templates").size() == 2);
        assertEquals("移植方案", str(server.rows("templates").get(1), "userTemplateName"));
        // back on the list, which shows again with the new one: drag it to the top, the order is saved
        createPage.get().onBackPressed();
        createPage.pause().stop().destroy();
        managerPage.restart().resume();
        waitUntil(() -> manager.binding.medicalRv.getAdapter().getItemCount() == 2);
        // Dragging row 1 onto row 0 reorders: the new template must get orderIndex 0 and the
        // default one 1.
        drag(manager.binding.medicalRv, 1, 0);
        waitUntil(() -> server.rows("templates").get(1).get("orderIndex").getAsInt() == 0);
        assertEquals(1, server.rows("templates").get(0).get("orderIndex").getAsInt());
        // the new one edited: "reset" gives back its drug
        row(manager.binding.medicalRv, 0).findViewById(R.id.rl_view).performClick();
        click(fragment(follow(), PharmacyPreViewFragment.class).getTitleBar().getRightTextView());
        PharmacyFragment edit = fragment(follow(), PharmacyFragment.class);
        // resetView gives back the template's saved drugs: one row, the drug chosen when it was
        // created.
        click(edit.binding.resetView);
        assertEquals(1, edit.binding.medicalRv.getAdapter().getItemCount());
        // delete the new one, now first (the default one has no delete): the row deletes its own template
        row(manager.binding.medicalRv, 0).findViewById(R.id.remove_view).performClick();
        waitUntil(() -> server.rows("templates").size() == 1);
        assertEquals("促排方案", str(server.rows("templates").get(0), "userTemplateName"));
    }

    @Test
    public void webPageOpensIndicatorsAndCourses() {
        MainActivity main = loginDoctor();
        WebViewInterface bridge = bridge(main);
        // Type 19 carries its guides inline: each guide name and its content texts show on the
        // indicator page.
        bridge.method4Type("{\"type\":19,\"healthExaminationProjectGuideListVos\":[{\"guideName\":\"检查须知\","
                + "\"healthExaminationProjectGuideContentListVos\":[{\"guideContentText\":\"请空腹前往抽血。\"}]}]}");
        IndicatorFragment indicator = fragment(follow(), IndicatorFragment.class);
        assertTrue(has(indicator.binding.getRoot(), "检查须知"));
        assertTrue(has(indicator.binding.indicatorRv, "请空腹前往抽血。"));
        // Type 20 does the same for courses on CourseFragment.
        bridge.method4Type("{\"type\":20,\"medUseDrugCourseListVos\":[{\"courseName\":\"注射教程\","
                + "\"healthExaminationProjectGuideContentListVos\":[{\"guideContentText\":\"捏起皮肤垂直进针。\"}]}]}");
        CourseFragment course = fragment(follow(), CourseFragment.class);
        assertTrue(has(course.binding.indicatorRv, "捏起皮肤垂直进针。"));
        // an empty list opens nothing
        bridge.method4Type("{\"type\":19,\"healthExaminationProjectGuideListVos\":[]}");
        // nextStarted must give null: nothing was started for an empty list.
        assertEquals(null, nextStarted());
    }

    @Test
    public void patientKitHospitalLogoOpensTheHospitalPage() {
        MainActivity main = loginPatient();
        KitUserFragment kit = tab(main, KitUserFragment.class);
        waitText(kit.binding.kitUserRv, "性激素六项");
        click(kit.binding.logoIcon);
        // The logo opens a WebFragment; page() reads its path argument, which carries the hospital
        // id h1.
        assertEquals("/#/pages/hospital/index?back=1&id=h1", page(WebFragment.class).getString("path"));
    }

    /** The card of a shared check plan in the patient's chat opens that day's plan (type 1). */
    @Test
    public void patientOpensASharedPlanFromTheChat() {
        MainActivity main = loginPatient();
        // The card names the check advice type, patient 2001, doctor 1001 and today's date, so the
        // page opens that day's plan.
        MedicalDetailsFragment details = fragment(openCard(main, "{\"adviceType\":\"medical_advice\",\"userId\":\"2001\","
                + "\"userName\":\"张女士\",\"doctorId\":\"1001\",\"healthExaminationDate\":\""
                + java.time.LocalDate.now() + "\"}"), MedicalDetailsFragment.class);
        waitText(details.binding.containerView, "性激素六项");
    }

    /** The doctor writes a remark on a reminder and saves; the patient opens the update card, its history shows the change. */
    @Test
    public void remarkedReminderShowsInThePatientsHistory() {
        MainActivity doctor = loginDoctor();
        bridge(doctor).method4Type("{\"type\":22,\"userId\":\"2001\",\"name\":\"张女士\"}");
        PharmacyFragment pharmacy = fragment(follow(), PharmacyFragment.class);
        waitText(pharmacy.binding.medicalRv, "来曲唑片");
        // remark_parent opens a popup editor; its text goes into tag_edit, and complete writes it
        // into the row.
        row(pharmacy.binding.medicalRv, 0).findViewById(R.id.remark_parent).performClick();
        View popup = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        ((TextView) popup.findViewById(R.id.tag_edit)).setText("饭后服用");
        click(popup.findViewById(R.id.complete));
        assertTrue(has(row(pharmacy.binding.medicalRv, 0), "饭后服用"));
        // Saving must store the remark on the first pharmacies row.
        pharmacy.getTitleBar().getRightTextView().performClick();
        waitUntil(() -> "饭后服用".equals(str(server.rows("pharmacies").get(0), "remark")));

        // The doctor's session and IM login end; the loop then drains each pending started
        // activity so the patient's login starts fresh.
        UserSession.Companion.getInstance().logout();
        V2TIMManager.getInstance().logout(null);
        while (Shadows.shadowOf(app).getNextStartedActivity() != null) {
            idle();
        }
        // whetherUpdate 1 marks the card as an update, so the details page must show the
        // editor_history text in its title bar.
        PharmacyDetailsFragment details = fragment(openCard(loginPatient(), "{\"adviceType\":\"eat_drug_advice\","
                + "\"userId\":\"2001\",\"userName\":\"张女士\",\"doctorId\":\"1001\",\"doctorName\":\"王医生\","
                + "\"whetherUpdate\":1}"), PharmacyDetailsFragment.class);
        assertEquals(app.getString(R.string.editor_history), details.getTitleBar().getRightTextView().getText().toString());
        click(details.getTitleBar().getRightTextView());
        PharmacyHistoryFragment history = fragment(await(ContainerActivity.class), PharmacyHistoryFragment.class);
        // The history must list the change as 修改 with its drug; the drug icon opens that drug's
        // web page, id d1.
        waitText(history.binding.hrv, "修改");
        assertTrue(has(history.binding.hrv, "来曲唑片"));
        row(history.binding.hrv.getRv(), 0).findViewById(R.id.iv_drug).performClick();
        assertEquals("/#/pages/index/drug/drugDetail?back=1&id=d1", page(WebFragment.class).getString("path"));
    }

    // ---- helpers ----

    /** The doctor's card (the IM custom message the backend sends with a plan) arrives in the patient's chat; opens it. */
    private Activity openCard(MainActivity main, String card) {
        // The fourth home tab holds MessageFragment, which is looked up next.
        main.findViewById(R.id.home_tab_four).performClick();
        idle();
        MessageFragment messages = fragment(main, MessageFragment.class);
        // The card arrives as a custom C2C message from 1001 (王医生), its JSON sent as UTF-8 bytes.
        V2TIMManager.simulateReceiveC2CMessage("1001", "王医生", null,
                V2TIMManager.getMessageManager().createCustomMessage(card.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        idle();
        ViewGroup parent = messages.binding.parentView;
        // The conversation layout is the last child of parentView.
        ConversationListLayout list = ((ConversationLayout) parent.getChildAt(parent.getChildCount() - 1)).getConversationList();
        List<ConversationInfo> rows = list.getList();
        int at = 0;
        // Skips system rows (non-null system type) and stops at the conversation with 1001; the
        // loop has no bound, so that row must exist.
        while (rows.get(at).getSystemType() != null || !"1001".equals(rows.get(at).getId())) {
            at++;
        }
        holder(list, at).itemView.performClick();
        ChatLayout chat = await(ChatActivity2.class).findViewById(R.id.chat_layout);
        RecyclerView messageList = chat.getMessageLayout();
        // The card is the newest message, at the last adapter position; a click on its parent_view
        // opens the page it carries, which await returns.
        click(holder(messageList, messageList.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.parent_view));
        return await(ContainerActivity.class);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // row(list, 0) lays the list out before the scroll and again after it, so the holder at
        // position is bound when it is looked up.
        row(list, 0);
        list.scrollToPosition(position);
        row(list, 0);
        return list.findViewHolderForAdapterPosition(position);
    }

    /** The page the app opened next in its container, opened and kept to take it through its lifecycle. */
    private ActivityController<ContainerActivity> openKept() {
        Intent next = nextStarted();
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        // setup() takes the page through create, start and resume, and visible() attaches its
        // window so its views take clicks.
        ActivityController<ContainerActivity> page = Robolectric.buildActivity(ContainerActivity.class, next).setup().visible();
        idle();
        return page;
    }

    /** A drag of one row by its handle onto another, as the list's ItemTouchHelper reports it (move, then drop). */
    private void drag(RecyclerView list, int from, int to) {
        // A long click on the iv_move handle starts the drag, as a user would.
        holder(list, from).itemView.findViewById(R.id.iv_move).performLongClick();
        try {
            for (int i = 0; i < list.getItemDecorationCount(); i++) {
                // ItemTouchHelper attaches itself as an item decoration, so it is found there; its
                // private mCallback is read by reflection to drive the drag.
                if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) {
                    java.lang.reflect.Field f = ItemTouchHelper.class.getDeclaredField("mCallback");
                    f.setAccessible(true);
                    ItemTouchHelper.Callback callback = (ItemTouchHelper.Callback) f.get(list.getItemDecorationAt(i));
                    RecyclerView.ViewHolder dragged = holder(list, from);
                    // onMove then clearView replay what the helper calls during and at the end of
                    // a drag, so the app's reorder and save code runs.
                    callback.onMove(list, dragged, holder(list, to));
                    callback.clearView(list, dragged);
                    idle();
                    return;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Reached only when no decoration is an ItemTouchHelper.
        org.junit.Assert.fail("no drag on the list");
    }

    /** The page the app opened next in its container (checks its class; not opened): its arguments. */
    private Bundle page(Class<?> cls) {
        // Walks the started intents until one names cls in navigator_fragment, then decodes its
        // navigator_bundle with BundleCodec; intents for other pages are taken and dropped.
        for (Intent next = nextStarted(); next != null; next = nextStarted()) {
            if (cls.getName().equals(next.getStringExtra("navigator_fragment"))) {
                return (Bundle) BundleCodec.INSTANCE.takeParam(next.getStringExtra("navigator_bundle"), false);
            }
        }
        throw new AssertionError("the app did not open " + cls.getSimpleName());
    }

    /** A click as a user makes it, after the app's guards against double taps (ClickDebouncer, ClickBinder) have passed. */
    private void click(View v) {
        // clearAll drops the recorded taps and idleFor(600) advances the clock so a time-based
        // guard also lets this click through; idle afterwards runs what the click posted.
        ClickDebouncer.clearAll();
        idleFor(600);
        v.performClick();
        idle();
    }

    private <T extends androidx.fragment.app.Fragment> T tab(MainActivity main, Class<T> cls) {
        // Both kit fragments sit on the third home tab, KitFragment for a doctor and
        // KitUserFragment for a patient, so the expected class is passed in.
        main.findViewById(R.id.home_tab_three).performClick();
        idle();
        return fragment(main, cls);
    }

    /** The bridge object ("android") of the web tab, as the page's script reaches it. */
    private WebViewInterface bridge(MainActivity main) {
        // Opening the fifth tab puts its WebView in the window; the shadow gives back the object
        // registered under android, whose method4Type the tests call with JSON.
        main.findViewById(R.id.home_tab_five).performClick();
        idle();
        WebView web = find(main.getWindow().getDecorView(), WebView.class);
        return (WebViewInterface) Shadows.shadowOf(web).getJavascriptInterface("android");
    }

    private void confirm() {
        // The latest dialog must be an AlertDialog; its positive button is clicked and idle runs
        // the handler.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static String str(JsonObject o, String key) {
        // Returns null for a missing key or a JSON null, so equals on a literal stays null-safe;
        // any other value is read as a string.
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
