/*
 * Edits a list of medication reminder entries, either for one user (pageType 0 creates a list, 1
 * edits the saved list) or as a reusable template (2 creates one, 3 edits one). A drug is added in
 * stages: loadDrugList feeds showDrugList and a searchable picker, the pick calls loadDrug,
 * showDrug builds pendingBean, and showDrugDetails fills it and inserts it at the top. Row edits
 * record editIndex, ask the view model for options, then open a dialog whose result replaces that
 * row with a copy. originalBeans keeps the loaded entries; comparing its string form with beans
 * enables the reset button and the title-bar submit action.
 */
package com.android.jxr.kit.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.CommonLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.drakeet.multitype.MultiTypeAdapter;
import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogHelper;
import app.account.UserSession;

import event.RxBus;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.databinding.FragmentPharmacyBinding;
import com.android.jxr.kit.binder.PharmacyBinder;
import com.android.jxr.kit.event.PharmacyModelEvent;
import com.android.jxr.kit.vm.PharmacyVM;
import com.android.jxr.user.base.BaseDialog;
import com.bean.DictBean;
import com.bean.DrugBean;
import com.bean.DrugDetailsBean;
import com.bean.NextRemindBean;
import com.bean.PharmacyBean;
import com.bean.PharmacyModelBean;
import com.bean.user.City;
import com.common.SpaceItemDecoration;

import app.image.Logger;
import app.image.ViewUtils;

import app.popup.RemarkPopup;

import app.result.ReminderItem;

import dialog.DatePickerWindow;

import app.navigation.Navigator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.zaaach.citypicker.adapter.OnPickListener;

import com.zaaach.citypicker.CityPicker;
import popup.OptionDialog;

import app.listener.ActionListener;

//用药提醒

public class PharmacyFragment extends BaseCommonFragment<FragmentPharmacyBinding, PharmacyVM> implements ActionListener, PharmacyVM.PharmacyNavigator, RemarkPopup.Listener {
    //用药清单
    private List<PharmacyBean> beans = new ArrayList<>();
    /**
     * Entries as first loaded (pageType 1 from showPharmacies, pageType 3 from the template);
     * reset restores them, and their string form is compared with beans to detect edits.
     */
    private List<PharmacyBean> originalBeans = new ArrayList<>();
    private MultiTypeAdapter adapter;
    /**
     * Screen mode read from the arguments: 0 new user list, 1 edit user list, 2 new template, 3
     * edit template; it decides validation, the submit call and which controls are shown.
     */
    private int pageType = 0;
    private String userId, userName;
    /**
     * Whether every row is currently expanded; it picks the label and icon of the expand-all
     * button and is kept in step by single-row toggles.
     */
    private boolean allExpanded = false;
    private Disposable eventSubscription;
    /**
     * Row being edited; it is set by onItemClick before any async load, because the option, date
     * and remark results that arrive later all write back to this index.
     */
    private int editIndex = -1;
    /**
     * Drug being added: created by showDrug, completed and inserted by showDrugDetails, so
     * showDrugDetails relies on showDrug having run first.
     */
    private PharmacyBean pendingBean;
    /**
     * Option lists for the dosage, method, frequency and days dialogs; they are refilled on each
     * request and cleared in onDestroyView.
     */
    private List dosageOptions;
    private List methodOptions;
    private List frequencyOptions;
    private List daysOptions;
    /**
     * Template being edited; set only for pageType 3, where submitBeans needs its id.
     */
    private PharmacyModelBean modelBean;
    /**
     * Drug picker, built once and reused until handleModelEvent dismisses it and sets it back to
     * null.
     */
    private CityPicker cityPicker;


    /**
     * Shows the empty-list hint only while beans has no entries.
     */
    private void toggleEmptyView() {
        if (beans.size() > 0) {
            binding.tvEmpty.setVisibility(View.GONE);
        } else {
            binding.tvEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The picker is built only on the first call, so later calls show the old picker and ignore
     * mData until the field is reset to null. Picking an entry loads that drug, which leads to
     * showDrug.
     */
    private void showCityPicker(List<City> mData) {
        if (cityPicker == null) {
            cityPicker = CityPicker.from(this).setLocatedCity(null)
                    .setHotCities(null)
                    .setCities(mData)
                    .enableAnimation(false)
                    .enableSearch(true)
                    .setCurrentCity(null)
                    .showLocation(false)
                    .showHotCities(false)
                    .setCancelable(true)
                    .setTitle("选择药品").setAnimationStyle(R.style.BottomAnimStyle)
                    .setOnPickListener(new OnPickListener() {
                        @Override
                        public void onLocate() {

                        }

                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onPick(int position, City data) {
                            // The code of the chosen entry is used as the drug id for loading.
                            viewModel.loadDrug(data.getCode());
                        }
                    });
        }
        cityPicker.show();
    }

    /**
     * Writes one dialog choice into the copied bean: 1 dosage text, 2 a ReminderItem giving
     * frequency text and id, 3 method text, 4 days. The copy then replaces the row at editIndex,
     * so the object still in originalBeans stays unchanged.
     */
    private void applyDialogResult(int actionId, PharmacyBean bean, BaseDialog dialog, Object result) {
        switch (actionId) {
            case 1:
                bean.setDrugUseDosage((String) result);
                break;
            case 2:
                final ReminderItem reminderItem = (ReminderItem) result;
                bean.setDrugFrequency(reminderItem.getUserWayString());
                bean.setDrugUseFrequencyId(reminderItem.getId());

                break;
            case 3:
                bean.setDrugUseWay((String) result);
                break;
            case 4:
                // Days options are strings such as "7天"; the text before "天" is parsed, giving 7.
                // If the text has no "天", indexOf returns -1 and substring throws.
                bean.setDrugUseDays(Integer.parseInt(result.toString().substring(0, result.toString().indexOf("天"))));
                break;
        }


        beans.set(editIndex, bean);
        adapter.notifyItemChanged(editIndex, bean);
        // After 200 ms the buttons and the submit listener are refreshed against the new list and
        // the edited dosage is logged.
        postDelayedRunnable(() -> {
            logBeanDosage();

        }, 200);
    }

    /**
     * Builds the arguments that readArguments reads; null names and ids are left out, so they fall
     * back to empty strings there.
     */
    public static void launchWithType(Context context, int type, String userName, String userId) {
        Bundle args = new Bundle();
        args.putInt("pageType", type);
        if (userName != null) args.putString("userName", userName);
        if (userId != null) args.putString("userId", userId);
        Navigator.INSTANCE.navigate(context, PharmacyFragment.class, args);
    }

    /**
     * Passes the caller's bundle unchanged; pageType 3 needs a parcelable "bean" and pageType 2
     * may carry a "count" for the default name.
     */
    public static void launchWithBundle(Context context, Bundle bundle) {
        Navigator.INSTANCE.navigate(context, PharmacyFragment.class, bundle);
    }

    /**
     * Alpha doubles as the enabled state: the click handlers act only when alpha is exactly 1. In
     * pageType 1, reset is enabled only once beans differs from originalBeans by string form; in
     * other modes it is enabled whenever the list is not empty.
     */
    private void updateActionButtons() {
        binding.allView.setAlpha(beans.isEmpty() ? 0.5f : 1f); // Expand all button
        if (pageType == 1) {
            binding.resetView.setAlpha(!beans.toString().equals(originalBeans.toString()) ? 1f : 0.5f); // Reset button
        } else {
            binding.resetView.setAlpha(beans.isEmpty() ? 0.5f : 1f); // Reset button
        }
    }

    /**
     * Field-by-field copy used before every edit, so the row object shared with originalBeans is
     * replaced rather than changed; this keeps the string comparison able to see edits. The
     * frequency id is copied only when it is non-null, so the new bean's own value remains
     * otherwise.
     */
    private PharmacyBean copyBean(PharmacyBean original) {
        PharmacyBean copy = new PharmacyBean();
        if (original.getDrugUseFrequencyId() != null) {
            copy.setDrugUseFrequencyId(original.getDrugUseFrequencyId());
        }
        copy.setDoctorName(original.getDoctorName());
        copy.setDrugUseFrequency(original.getDrugUseFrequency());
        copy.setUseDrugRemind(original.getUseDrugRemind());
        copy.setRemark(original.getRemark());
        copy.setHighlight(original.getHighlight());
        copy.setId(original.getId());
        copy.setNextRemind(original.getNextRemind());
        copy.setPhases(original.getPhases());
        copy.setWhetherUsed(original.getWhetherUsed());
        copy.setWikiDrugInfoId(original.getWikiDrugInfoId());
        copy.setDrugName(original.getDrugName());
        copy.setDoctorId(original.getDoctorId());
        copy.setStartUseDrugDateTime(original.getStartUseDrugDateTime());
        copy.setDrugImg(original.getDrugImg());
        copy.setDrugFrequency(original.getDrugFrequency());
        copy.setDrugContent(original.getDrugContent());
        copy.setDrugId(original.getDrugId());
        copy.setDrugUseDays(original.getDrugUseDays());
        copy.setDrugUseDosage(original.getDrugUseDosage());
        copy.setDrugUseWay(original.getDrugUseWay());
        copy.setLastUpdateTime(original.getLastUpdateTime());
        copy.setMedUseDrugCourseListVos(original.getMedUseDrugCourseListVos());
        copy.setOperateType(original.getOperateType());
        copy.setShowItem(original.isShowItem());
        copy.setUserId(original.getUserId());
        copy.setUserName(original.getUserName());
        copy.setWhetherDefault(original.getWhetherDefault());
        return copy;
    }

    /**
     * Listens on the app-wide bus for model events; the subscription is disposed in onDestroyView.
     */
    @SuppressLint("AutoDispose")
    private void subscribeModelEvents() {
        eventSubscription = RxBus.Companion
                .getInstance()
                .toObservable(PharmacyModelEvent.class)
                .subscribe(event -> handleModelEvent(event));
    }

    /**
     * Type 1 events carry a drug id: that drug is loaded and the open picker is closed and dropped
     * so the next list rebuilds it. Other events carry entries to import; an empty or missing list
     * does nothing.
     */
    private void handleModelEvent(PharmacyModelEvent event) throws Exception {
        if (event == null) return;
        if(event.getType()==1){
            viewModel.loadDrug(event.getId());
            if(cityPicker!=null){
                cityPicker.dismiss();
                cityPicker=null;
            }
            return;
        }
        if (event.getBeans() == null || event.getBeans().isEmpty()) return;
        for (PharmacyBean o : event.getBeans()) {
            // Each imported entry becomes a new bean owned by the signed-in doctor, with a null id
            // so it is treated as a new record, and is put at the top.
            PharmacyBean bean = new PharmacyBean();
            bean.setDoctorId(UserSession.Companion.getInstance().getDoctorUser().getId());
            bean.setDoctorName(UserSession.Companion.getInstance().getDoctorUser().getNickName());
            bean.setDrugName(o.getDrugName());
            bean.setDrugImg(o.getDrugImg());
            bean.setDrugUseDays(o.getDrugUseDays());
            bean.setPhases(o.getPhases());
            bean.setDrugUseWay(o.getDrugUseWay());
            bean.setDrugUseDosage(o.getDrugUseDosage());
            bean.setRemark(o.getRemark());
            bean.setStartUseDrugDateTime(bean.getStartUseDrugDateTime());
            bean.setDrugFrequency(o.getDrugUseFrequency());
            if (o.getDrugUseFrequencyId() != null) {
                bean.setDrugUseFrequencyId(o.getDrugUseFrequencyId());
            }
            if (o.getUseDrugRemind() != null) {
                bean.setUseDrugRemind(o.getUseDrugRemind());
            }
            bean.setWikiDrugInfoId(o.getWikiDrugInfoId());
            bean.setWhetherUsed(o.getWhetherUsed());
            bean.setPhases(o.getPhases());
            bean.setNextRemind(o.getNextRemind());
            bean.setId(null);
            bean.setHighlight(o.getHighlight());
            beans.add(0, bean);
            // The adapter, empty hint, buttons and submit action are refreshed inside the loop,
            // once per imported entry.
            adapter.setItems(beans);
            adapter.notifyDataSetChanged();
            toggleEmptyView();
            updateActionButtons();
            bindRightAction();
        }
    }


    /**
     * Starts adding a drug: the drug list that arrives in showDrugList opens the picker.
     */
    private void onBackClicked(View view) {
        hideKeyboard();
        viewModel.loadDrugList();
    }

    private void onSelectAllClicked(View view) {
        if (binding.allView.getAlpha() != 1) return;
        toggleAllItems();
    }

    /**
     * pageType 0 empties the list; any other mode restores the originally loaded entries, which
     * for pageType 2 is also an empty list. Reset then disables itself and removes the submit
     * action.
     */
    private void onResetClicked(View view) {
        if (binding.resetView.getAlpha() != 1) return;
        beans.clear();
        if (pageType != 0) {

            beans.addAll(originalBeans);
        }
        adapter.notifyDataSetChanged();
        binding.resetView.setAlpha(0.5f);
        getTitleBar().setRightTextListener(null);
    }

    private void openRemindPage(View view) {
        Navigator.INSTANCE.navigate(getContext(), PharmacyRemindFragment.class);

    }

    private void onClearTextClicked(View view) {
        // 清空文本逻辑
        binding.etModelName.setText("");
    }

    private void refreshAfterUpdate() {
        updateActionButtons();
        bindRightAction();
    }

    /**
     * Refreshes the buttons and submit action, then logs the edited row's dosage from both lists,
     * only where editIndex lies within that list.
     */
    private void logBeanDosage() {
        updateActionButtons();
        updateRightListener();
        if (beans != null && !(beans.size() == 0) && beans.size() - 1 >= editIndex) {
            Logger.INSTANCE.errorWithTag("PharmacyFragment,beans:", beans.get(editIndex).getDrugUseDosage());
        }
        if (originalBeans != null && !(originalBeans.size() == 0) && originalBeans.size() - 1 >= editIndex) {
            Logger.INSTANCE.errorWithTag("PharmacyFragment,oldBeans", originalBeans.get(editIndex).getDrugUseDosage());
        }
    }

    /**
     * Applies the date picker result to a copy of the edited row: start date, next reminder and
     * the reminder text from the schedule, then replaces the row and refreshes after 200 ms.
     */
    private void applyRemindResult(@NotNull final NextRemindBean remind, String time, int nextRemind) {
        PharmacyBean bean = copyBean((PharmacyBean) adapter.getItems().get(editIndex));
        bean.setNextRemind(nextRemind);
        bean.setStartUseDrugDateTime(time);
        bean.setUseDrugRemind(remind.getUseDrugRemind());
        Logger.INSTANCE.error("showDataSheetDialog==>>" + remind.getUseDrugRemind());
        beans.set(editIndex, bean);
        adapter.notifyItemChanged(editIndex, bean);
        postDelayedRunnable(() -> refreshAfterUpdate(), 200);
    }

    private void onSubmitClicked(View view) {
        submitBeans();
    }

    /**
     * Static accessors used by the anonymous confirm listener in removeBean to reach this
     * fragment's list, adapter and refresh steps.
     */
    public static List getBeans(PharmacyFragment pharmacyFragment) {
        return pharmacyFragment.beans;
    }

    public static void updateEmptyState(PharmacyFragment pharmacyFragment) {
        pharmacyFragment.toggleEmptyView();
    }

    public static MultiTypeAdapter getAdapter(PharmacyFragment pharmacyFragment) {
        return pharmacyFragment.adapter;
    }

    public static void refreshActionButtons(PharmacyFragment pharmacyFragment) {
        pharmacyFragment.updateActionButtons();
    }

    public static void refreshRightListener(PharmacyFragment pharmacyFragment) {
        pharmacyFragment.updateRightListener();
    }

    /**
     * Makes the title-bar text submit the list; passing null elsewhere removes the action.
     */
    private void bindRightAction() {
        getTitleBar().setRightTextListener(view -> onSubmitClicked(view));
    }

    /**
     * pageType 1 offers submit only while the list differs from the loaded one, pageType 3 always
     * offers it, and other modes remove it only when the list becomes empty, leaving any existing
     * action in place otherwise.
     */
    private void updateRightListener() {
        if (pageType == 1) {
            if (!originalBeans.toString().equals(beans.toString())) {
                bindRightAction();
            } else {
                getTitleBar().setRightTextListener(null);
            }
        } else if (pageType == 3) {
            bindRightAction();
        } else if (beans.isEmpty()) {
            getTitleBar().setRightTextListener(null);
        }
    }

    /**
     * The row is copied when the dialog opens; the choice is applied to that copy and stored back
     * at editIndex by applyDialogResult.
     */
    private void showOptionDialog(String title, List<Object> options, int actionId) {
        OptionDialog.Builder builder = new OptionDialog.Builder(getContext(), title, options);
        builder.setTitle(title);
        builder.setOptions(options);
        final PharmacyBean selectedBean = copyBean((PharmacyBean) adapter.getItems().get(editIndex));
        builder.setOnSelectListener((dialog, item) -> applyDialogResult(actionId, selectedBean, dialog, item));
        builder.show();
    }

    /**
     * Flips allExpanded, takes the adapter's current items as beans, sets every row's expanded
     * flag to the new state and updates the button label and icon to match.
     */
    private void toggleAllItems() {
        allExpanded = !allExpanded;
        beans = (ArrayList) adapter.getItems();
        binding.allView.setTextRes(allExpanded ? R.string.all_close : R.string.all_open);
        ViewUtils.INSTANCE.setCompoundDrawables(binding.allView, 0, 0, allExpanded ? R.mipmap.all_close_icon : R.mipmap.all_open_icon, 0);
        for (PharmacyBean bean : beans) {
            bean.setShowItem(allExpanded);
        }
        adapter.setItems(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDataCleared() {
        Logger.INSTANCE.error("success");
        toggleEmptyView();

        updateActionButtons();
        bindRightAction();
    }

    /**
     * pageType 0 and 1 refuse to submit while any entry lacks a start date, showing a toast; an
     * empty list passes this check. pageType 2 saves a new template from the doctor's id, hospital
     * id, the entries and the typed name; pageType 3 does the same and also passes the edited
     * template's id so the existing one is updated.
     */
    public void submitBeans() {
        if (pageType == 0) {
            for (PharmacyBean bean : beans) {
                if (TextUtils.isEmpty(bean.getStartUseDrugDateTime())) {
                    showToast("信息不完整，请完善信息");
                    return;
                }
            }
            viewModel.addPharmacies(beans, userId);
        } else if (pageType == 1) {
            for (PharmacyBean bean : beans) {
                if (TextUtils.isEmpty(bean.getStartUseDrugDateTime())) {
                    showToast("信息不完整，请完善信息");
                    return;
                }
            }
            viewModel.updatePharmacies(beans, userId);
        } else if (pageType == 2) {
            PharmacyModelBean bean1 = new PharmacyModelBean(UserSession.Companion.getInstance().getDoctorUser().getId(), UserSession.Companion.getInstance().getDoctorUser().getHospitalId(), beans, 0,"111", binding.etModelName.getText().toString());
            viewModel.addPharmacyModel(bean1);
        } else if (pageType == 3) {
            PharmacyModelBean bean1 = new PharmacyModelBean(modelBean.getId(), UserSession.Companion.getInstance().getDoctorUser().getId(), UserSession.Companion.getInstance().getDoctorUser().getHospitalId(), beans, 0,"111", binding.etModelName.getText().toString());
            viewModel.updatePharmacyModel2(bean1);
        }
    }

    /**
     * Second stage of adding a drug: default details fill pendingBean, which was created by
     * showDrug, and the bean goes to the top of the list.
     */
    @Override
    public void showDrugDetails(@NotNull DrugDetailsBean bean31) {
        pendingBean.setDrugUseDays(bean31.getDrugUseDays());
        pendingBean.setPhases(bean31.getPhases());
        pendingBean.setRemark(bean31.getRemark());
        pendingBean.setDrugUseWay(bean31.getDrugUseWay());
        pendingBean.setHighlight(bean31.getHighlight());
        pendingBean.setId(null);
        if (bean31.getUseDrugRemind() != null) {
            pendingBean.setUseDrugRemind(bean31.getUseDrugRemind());
        }
        pendingBean.setDrugUseDosage(bean31.getDrugUseDosage());
        pendingBean.setDrugFrequency(bean31.getDrugUseFrequency());
        if (bean31.getDrugUseFrequencyId() != null) {
            pendingBean.setDrugUseFrequencyId(bean31.getDrugUseFrequencyId());
        }
        // Builds the summary text from the fields that are set. For example, dosage D, a frequency
        // id with frequency F, 7 days and method W, with no start date or remark, give "D,F,7天,W";
        // a start date and a remark would each follow on a new line.
        pendingBean.setDrugContent(((pendingBean.getDrugUseDosage() != null ? (pendingBean.getDrugUseDosage() + ",") : "") +
                (pendingBean.getDrugUseFrequencyId() != null ? (pendingBean.getFrequency() + ",") : "") +
                (pendingBean.getDrugUseDays() != null ? (pendingBean.getDrugUseDays() + "天,") : "") +
                (pendingBean.getDrugUseWay() != null ? pendingBean.getDrugUseWay() : "") +
                (pendingBean.getStartUseDrugDateTime() != null ? ("\n" + pendingBean.getStartUseDrugDateTime()) : "") +
                (pendingBean.getRemark() != null ? ("\n" + pendingBean.getRemark()) : "")));
        beans.add(0, pendingBean);
        adapter.notifyDataSetChanged();
        toggleEmptyView();
        updateActionButtons();
        bindRightAction();
    }

    @Override
    public void showNextRemind(@NotNull NextRemindBean remindBean) {
        Logger.INSTANCE.error("showDataSheetDialog==>>" + remindBean.toString());
        hideLoading();
        // The picker returns the chosen date text and a next-reminder value, which
        // applyRemindResult stores on the row at editIndex.
        DatePickerWindow.showDatePicker(getContext(), remindBean, (data, nextRemind) -> applyRemindResult(remindBean, data, nextRemind));
    }

    @Override
    public PharmacyVM createViewModel() {
        return new PharmacyVM(getContext(), this);
    }


    @Override
    public void showDictList(int actionId, @NotNull List<DictBean> list) {
        final ArrayList<Object> arrayList = new ArrayList<>();
        for (DictBean dictBean : list) {
            arrayList.add(dictBean.getName());
        }
        hideLoading();
        if (actionId == 1) {//剂量
            dosageOptions = arrayList;
            showOptionDialog("选择" + getStringRes(R.string.drug_dosage), dosageOptions, actionId);
        } else if (actionId == 3) {//服药方式
            methodOptions = arrayList;
            showOptionDialog("选择" + getStringRes(R.string.drug_method), methodOptions, actionId);
        } else if (actionId == 4) {//服药天数
            daysOptions = arrayList;
            showOptionDialog("选择" + getStringRes(R.string.drug_days_num), daysOptions, actionId);
        }
    }

    @Override
    public void showDrug(@NotNull DrugBean list) {
        // First stage of adding a drug: the picked drug's basic fields go into a new pendingBean,
        // with frequency id and reminder set only when they are non-empty; then details are
        // requested, and they arrive in showDrugDetails.
        pendingBean = new PharmacyBean();
        pendingBean.setWikiDrugInfoId(list.getId());
        pendingBean.setDrugName(list.getProductName());
        pendingBean.setDrugImg(list.getDrugImg());
        pendingBean.setDrugId(list.getId());
        pendingBean.setUserId(userId);
        pendingBean.setDrugUseWay(list.getDrugUseWay());
        pendingBean.setHighlight(list.getHighlight());
        pendingBean.setId(null);
        pendingBean.setDrugFrequency(list.getDrugUseFrequency());
        if (!TextUtils.isEmpty(list.getDrugUseFrequencyId()))
            pendingBean.setDrugUseFrequencyId(list.getDrugUseFrequencyId());
        if (!TextUtils.isEmpty(list.getUseDrugRemind()))
            pendingBean.setUseDrugRemind(list.getUseDrugRemind());
        pendingBean.setDoctorId(UserSession.Companion.getInstance().getDoctorUser().getId());
        viewModel.loadDrugDetails(list.getId());
    }


    @Override
    public void readArguments() {
        Bundle args = getArguments();
        if (args != null) {
            pageType = args.getInt("pageType", 0);
            userId = args.getString("userId", "");
            userName = args.getString("userName", "");
        }

    }

    @Override
    public void onItemClick(int position, Object obj) {

        final PharmacyBean bean = (PharmacyBean) adapter.getItems().get(position);
        if (obj instanceof Integer) {
            final int actionId = (Integer) obj;
            editIndex = position;
            switch (actionId) {
                case 1:
                    showLoading();
                    viewModel.loadDosages(actionId, bean.getWikiDrugInfoId());
                    break;
                case 2:
                    showLoading();
                    viewModel.loadFrequencies(actionId, bean.getWikiDrugInfoId());
                    break;
                case 3:
                    showLoading();
                    viewModel.loadUses(actionId, bean.getWikiDrugInfoId());
                    break;
                case 4:
                    showLoading();
                    viewModel.loadDictByCode(actionId, "drug_use_day");
                    break;
                case 5:
                    // The row's frequency id determines the reminder schedule loaded for the date
                    // picker, which arrives in showNextRemind.
                    showLoading();
                    viewModel.loadNextRemind(bean.getDrugUseFrequencyId());
                    break;
                case 6:
                    // Toggles one row; the expand-all button is updated only when all rows now
                    // share one state. For example, if three rows are all expanded, allExpanded
                    // becomes true and the button offers to collapse; with a mix it stays as it
                    // was.
                    bean.setShowItem(!bean.isShowItem());
                    adapter.notifyDataSetChanged();
                    List<Boolean> list = new ArrayList<>();
                    for (int i = 0; i < beans.size(); i++) {
                        list.add(beans.get(i).isShowItem());
                    }
                    if (list.contains(true) && list.contains(false)) return;
                    allExpanded = list.contains(true);
                    binding.allView.setTextRes(allExpanded ? R.string.all_close : R.string.all_open);
                    ViewUtils.INSTANCE.setCompoundDrawables(binding.allView, 0, 0, allExpanded ? R.mipmap.all_close_icon : R.mipmap.all_open_icon, 0);
                    break;
                case 7:
                    // Clears the row's remark by storing an empty string through onConfirm.
                    onConfirm(position, "");
                    updateActionButtons();
                    break;
                case 8:
                    removeBean(position);
                    break;
                case 9:
                    // Opens the remark editor with the row's current text and its position, so the
                    // entered text can be written back to the right row.
                    RemarkPopup.Companion.show(getContext(), position, bean.getRemark(), this);

                    break;
            }
        }
    }

    /**
     * Deletes the row only after the user confirms, then refreshes the hint, list, buttons and
     * submit action.
     */
    private void removeBean(final int position) {
        DialogHelper.Companion.getInstance().showConfirm(getContext(), "是否删除该用药提醒", new DialogHelper.Listener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                getBeans(PharmacyFragment.this).remove(position);
                updateEmptyState(PharmacyFragment.this);
                getAdapter(PharmacyFragment.this).notifyDataSetChanged();
                refreshActionButtons(PharmacyFragment.this);
                refreshRightListener(PharmacyFragment.this);
            }
        });

    }


    @Override
    public void showDrugList(@Nullable List<DrugBean> list) {
        // Each drug becomes a picker entry named by its product name, with its letter code as
        // index and pinyin, and the entries are sorted by that code before the picker opens.
        List<City> listCity = new ArrayList<>();
        for (DrugBean bean31 : list) {
            listCity.add(new City(bean31.getProductName(),  bean31.getAbc(), bean31.getAbc(), bean31.getId(),""));
        }

        Collections.sort(listCity, (o1, o2) -> o1.getPinyin().compareTo(o2.getPinyin()));
        showCityPicker(listCity);
    }

    @Override
    public void onPharmacyChanged() {
        Logger.INSTANCE.error("success");
        hideLoading();

    }

    @Override
    public void initView() {

        subscribeModelEvents();
        if (pageType == 0) {
            getTitleBar().setTitle(R.string.edit_pharmacy_tip, userName != null ? userName : "");
            binding.tvEmpty.setVisibility(View.VISIBLE);
            updateActionButtons();
            binding.rlEditModel.setVisibility(View.GONE);
            binding.hintTitle.setVisibility(View.GONE);
            getTitleBar().setRightBorderText(R.string.complete);
        } else if (pageType == 1) {//编辑
            getTitleBar().setTitle(R.string.edit_pharmacy_tip, userName != null ? userName : "");
            binding.rlEditModel.setVisibility(View.GONE);
            getTitleBar().setRightBorderText(R.string.complete);
            binding.resetView.setAlpha(0.5f);
        } else if (pageType == 2) {//新建
            binding.rlEditModel.setVisibility(View.VISIBLE);
            binding.tvEmpty.setVisibility(View.VISIBLE);
            binding.resetView.setVisibility(View.GONE);
            binding.hintTitle.setVisibility(View.GONE);
            binding.modelInView.setVisibility(View.GONE);
            getTitleBar().setTitleText(R.string.add_pharmacy_model);
            getTitleBar().setRightBorderText(R.string.save);
            if (getArguments() != null) {
                // New templates get a numbered default name padded to two digits: count 3 gives
                // "用药模块03" and count 12 gives "用药模块12"; without a count the number is 1.
                int count = getArguments().getInt("count", 1);
                binding.etModelName.setText("用药模块" + (count < 10 ? ("0" + count) : count));
            }
        } else if (pageType == 3) {
            // Template editing takes its entries from the "bean" argument; beans is replaced by
            // the template's own list, and the same entries are recorded in originalBeans.
            modelBean = getArguments().getParcelable("bean");
            beans = modelBean.getMedDefaultUseDrugListVos();
            originalBeans.addAll(beans);
            String name = modelBean.getUserTemplateName();
            binding.etModelName.setText(name);
            binding.tvModelNameNum.setText(String.format("%d/15", name.length()));
            binding.hintTitle.setVisibility(View.GONE);
            binding.rlEditModel.setVisibility(View.VISIBLE);
            binding.modelInView.setVisibility(View.GONE);
            getTitleBar().setTitleText(R.string.edit_pharmacy_model);
            getTitleBar().setRightBorderText(R.string.save);
        }
        adapter = new MultiTypeAdapter();
        adapter.setItems(beans);
        // The binder's flag is true only for the two template modes.
        adapter.register(PharmacyBean.class, new PharmacyBinder(0, pageType == 2 || pageType == 3,this));
        binding.medicalRv.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new CommonLayoutManager(getContext());
        layoutManager.setStackFromEnd(true);
        binding.medicalRv.setLayoutManager(layoutManager);
        binding.medicalRv.addItemDecoration(new SpaceItemDecoration(getContext(), RecyclerView.VERTICAL, 12, 3));
        binding.medicalRv.setAdapter(adapter);
        binding.medicalRv.setFocusable(false);
        binding.medicalRv.setFocusableInTouchMode(false);
        binding.addView.setOnClickListener(this::onBackClicked);
        binding.allView.setOnClickListener(this::onSelectAllClicked);
        binding.resetView.setOnClickListener(this::onResetClicked);
        binding.modelInView.setOnClickListener(this::openRemindPage);
        binding.ivDelModel.setOnClickListener(this::onClearTextClicked);
        // Shows the clear button only while the name has text and keeps the counter current; a
        // five-character name shows "5/15".
        binding.etModelName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    binding.ivDelModel.setVisibility(View.VISIBLE);
                } else {
                    binding.ivDelModel.setVisibility(View.GONE);
                }
                binding.tvModelNameNum.setText(s.toString().length() + "/15");
            }
        });
    }

    @Override
    public void onPharmacyUpdated() {
        hideLoading();
    }

    @Override
    public void showPharmacies(@Nullable List<PharmacyBean> list) {

        if (list == null || list.isEmpty()) return;
        originalBeans.addAll(list);
        beans.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public void onPharmacyDeleted() {

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.INSTANCE.error("onActivityResult111");
        if (requestCode == 56 && resultCode == 57) {
            String drugId = data.getStringExtra("drugId");
            viewModel.loadDrug(drugId);

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window when the keyboard opens instead of resizing it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    }

    @Override
    public void onDestroyView() {
        if (beans != null) {
            beans.clear();
            beans = null;
        }
        if (originalBeans != null) {
            originalBeans.clear();
            originalBeans = null;
        }
        if (methodOptions != null) {
            methodOptions.clear();
            methodOptions = null;
        }
        if (daysOptions != null) {
            daysOptions.clear();
            daysOptions = null;
        }
        if (dosageOptions != null) {
            dosageOptions.clear();
            dosageOptions = null;
        }
        if (frequencyOptions != null) {
            frequencyOptions.clear();
            frequencyOptions = null;
        }
        RxBus.Companion
                .getInstance()
                .disposeOne(eventSubscription);

        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pharmacy;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void showFrequencies(@NotNull List<ReminderItem> list, int actionId) {
        hideLoading();
        if(frequencyOptions==null){
            frequencyOptions=new ArrayList();
        }
        frequencyOptions.clear();
        frequencyOptions.addAll(list);
        showOptionDialog("选择" + getStringRes(R.string.drug_frequency), frequencyOptions, actionId);
    }

    @Override
    public void onConfirm(int position, @NotNull String text) {
        PharmacyBean bean = copyBean(beans.get(position));
        bean.setRemark(text);
        beans.set(position, bean);
        adapter.notifyItemChanged(position, bean);
        updateRightListener();
    }

    @Override
    public void loadData() {
        if (pageType == 1) {
            viewModel.loadDetailsForUser(userId);
        }
    }
}
