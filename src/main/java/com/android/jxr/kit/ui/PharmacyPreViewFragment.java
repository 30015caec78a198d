/*
 * Previews a medication template passed in as the Parcelable "bean", listing its drug entries as
 * PharmacyBinder rows. The "type" argument picks the title-bar action: 1 posts the drug list as a
 * PharmacyModelEvent and closes, 2 with isEdit opens PharmacyFragment in page type 3 for editing,
 * and 3 shows a share icon. Opening the editor first subscribes to OnFinishEvent so a later finish
 * event closes this preview too; that subscription is disposed in onDestroy.
 */
package com.android.jxr.kit.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.CommonLayoutManager;
import com.drakeet.multitype.MultiTypeAdapter;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonFragment;
import com.android.jxr.common.base.BaseViewModel;
import com.android.jxr.databinding.FragmentPharmacyPreviewBinding;
import com.android.jxr.kit.binder.PharmacyBinder;
import com.android.jxr.kit.event.OnFinishEvent;
import com.android.jxr.kit.event.PharmacyModelEvent;
import com.bean.PharmacyBean;
import com.bean.PharmacyModelBean;
import com.common.SpaceItemDecoration;

import event.RxBus;

import app.navigation.Navigator;

import io.reactivex.disposables.Disposable;

import app.listener.ActionListener;

/**
 * 用药模板预览界面。
 */
public class PharmacyPreViewFragment
        extends BaseCommonFragment<FragmentPharmacyPreviewBinding,BaseViewModel>
        implements ActionListener {

    /**
     * Never null after readArguments, because a missing argument is replaced by an empty
     * PharmacyModelBean.
     */
    private PharmacyModelBean bean;

    private MultiTypeAdapter adapter;

    /**
     * getInt yields 0 when the key is absent, and 0 matches no branch in initView, so no title
     * action is added.
     */
    private Integer type;

    private boolean isEdit;

    private Disposable eventDisposable;

    @SuppressLint("AutoDispose")
    private void subscribeFinishEvent() {
        // Only the first edit tap subscribes; repeated taps reuse the same subscription.
        if (eventDisposable == null) {
            eventDisposable =
                    RxBus.Companion.getInstance()
                            .toObservable(OnFinishEvent.class)
                            .subscribe(
                                    event -> {
                                        close();
                                    });
        }
    }

    private void onConfirmClick(View view){
        // Hands the template's drug list to any PharmacyModelEvent listener before this preview
        // closes.
        PharmacyModelEvent event = new PharmacyModelEvent();
        event.setBeans(bean.getMedDefaultUseDrugListVos());
        RxBus.Companion.getInstance().post(event);
        close();
    }

    private void onEditClick(View view){
        subscribeFinishEvent();
        Bundle arguments = new Bundle();
        arguments.putParcelable("bean", bean);
        // Page type 3 together with the template bean opens PharmacyFragment on this template.
        arguments.putInt("pageType", 3);
        Navigator.INSTANCE
                .navigate(getContext(), PharmacyFragment.class, arguments);
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public BaseViewModel createViewModel() {
        // No view model is used; the screen only reads its arguments.
        return null;
    }

    @Override
    public void readArguments() {
        // Arguments must be present, since they are read here without a null check.
        bean = getArguments().getParcelable("bean");
        if (bean == null) {
            bean = new PharmacyModelBean();
        }
        type = getArguments().getInt("type");
        isEdit = getArguments().getBoolean("isEdit",false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pharmacy_preview;
    }

    @Override
    public void initView() {
        setupTitleBar();
        getTitleBar().setTitleText(R.string.preview_model);
        if (!TextUtils.isEmpty(bean.getUserTemplateName())) {
            binding.tvModelName.setText(bean.getUserTemplateName());
        }
        if (type == 1) {
            getTitleBar().setRightText(R.string.in);
            getTitleBar().setRightTextListener(this::onConfirmClick);
        }else if (type == 2){
            if (isEdit){
                getTitleBar().setRightText(R.string.editor,this::onEditClick);
            }
        }else if (type == 3){
            getTitleBar().setTitleWithSubtitle(R.string.tips,"王小华");
            getTitleBar().getRightIconView().setContentDescription(getString(R.string.share));
            getTitleBar().setRightIcon(R.mipmap.share_icon);
        }

        adapter = new MultiTypeAdapter();
        // The adapter shows the template's own drug list directly, with no separate copy.
        adapter.setItems(bean.getMedDefaultUseDrugListVos());
        adapter.register(PharmacyBean.class, new PharmacyBinder(1, this));
        binding.medicalRv.setHasFixedSize(true);
        binding.medicalRv.setLayoutManager(new CommonLayoutManager(getContext()));
        binding.medicalRv.addItemDecoration(
                new SpaceItemDecoration(
                        getContext(), 1, 12, 3));
        binding.medicalRv.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position, Object payloads) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.Companion.getInstance().disposeOne(eventDisposable);
    }
}
