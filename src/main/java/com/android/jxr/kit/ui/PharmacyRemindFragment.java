/*
 * Shows the signed-in doctor's medication reminder templates in a three-column grid. loadData asks
 * the view model for templates using the doctor's id, and the view model answers through
 * showPharmacyModels, which replaces the list the adapter renders. Tapping an item opens the
 * preview page with that template, and any PharmacyModelEvent on the bus closes this page.
 */
package com.android.jxr.kit.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.recyclerview.widget.CommonGridLayoutManager;
import com.drakeet.multitype.MultiTypeAdapter;

import app.account.UserSession;

import event.RxBus;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.databinding.FragmentPharmacyRemindBinding;
import com.android.jxr.kit.binder.PharmacyRemindBinder;
import com.android.jxr.kit.event.PharmacyModelEvent;
import com.android.jxr.kit.vm.PharmacyModelVM;
import com.bean.PagePharmacyBean;
import com.bean.PharmacyModelBean;

import app.navigation.Navigator;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.listener.ItemClickListener;

/**
 * 选择药品提醒模板
 */
public class PharmacyRemindFragment extends BaseCommonFragment<FragmentPharmacyRemindBinding, PharmacyModelVM> implements ItemClickListener, PharmacyModelVM.PharmacyModelNavigator {
    private MultiTypeAdapter adapter;
    /**
     * onItemClick indexes this list, so it must stay the same list the adapter renders;
     * showPharmacyModels replaces both together.
     */
    private List<PharmacyModelBean> models = new ArrayList<>();

    private Disposable disposable;

    @SuppressLint("AutoDispose")
    private void subscribeToEvents() {
        // The handle is kept so onDestroyView can dispose it; otherwise events arriving after the
        // view is gone would still call close().
        disposable = RxBus.Companion
                .getInstance()
                .toObservable(PharmacyModelEvent.class)
                .subscribe(this::onModelEvent);
    }

    /**
     * The event's contents are ignored, so every PharmacyModelEvent closes the page.
     */
    private void onModelEvent(PharmacyModelEvent modelEvent) throws Exception {
        close();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pharmacy_remind;
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public PharmacyModelVM createViewModel() {
        return new PharmacyModelVM(getContext(), this);
    }

    @Override
    public void initView() {
        setupTitleBar();
        getTitleBar().setTitleText(R.string.select_tips);
        subscribeToEvents();
        adapter = new MultiTypeAdapter();
        // The grid starts with the empty list until showPharmacyModels supplies data.
        adapter.setItems(models);
        adapter.register(PharmacyModelBean.class, new PharmacyRemindBinder(this));
        binding.medicalRv.setHasFixedSize(true);
        binding.medicalRv.setLayoutManager(new CommonGridLayoutManager(getContext(), 3));
        binding.medicalRv.setAdapter(adapter);
    }

    @Override
    public void showPharmacyModels(@NotNull List<? extends PharmacyModelBean> list) {
        // The cast keeps the same list object, so a position reported by the binder maps to the
        // item it rendered.
        this.models = (List<PharmacyModelBean>) list;
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void removePharmacyModel(int pos) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        RxBus.Companion.getInstance().disposeOne(disposable);
    }

    /**
     * 跳转至药品预览页
     */
    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        // The position comes from the binder's click callback and must lie within the list last
        // shown.
        bundle.putParcelable("bean", models.get(position));
        Navigator.INSTANCE.navigate(getContext(), PharmacyPreViewFragment.class, bundle);
    }

    @Override
    public void loadData() {
        viewModel.loadPharmacyModels(new PagePharmacyBean(UserSession.Companion.getInstance().getDoctorUser().getId(), 1, 20));
    }

    @Override
    public void onSortFinished() {

    }
}
