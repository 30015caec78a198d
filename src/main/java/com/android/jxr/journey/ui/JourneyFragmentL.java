/*
 * Shows a list of discomfort entries passed in the fragment arguments and opens the detail page
 * JourneyFragmentM for the tapped entry. initGlobalParams builds the RecyclerView and adapter,
 * then wires the listeners, then fills the adapter. The detail page can close this page too: it
 * posts OnPageLFinishEvent on RxBus, and this fragment's subscription answers by calling close().
 * The subscription lives in eventDisposable from initListener until onDestroy releases it.
 */
package com.android.jxr.journey.ui;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.CommonLayoutManager;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.android.jxr.R;
import com.android.jxr.databinding.FragmentJourneyLBinding;
import com.android.jxr.journey.adapter.IllnessAdapter;
import com.android.jxr.journey.base.BaseJourneyFragment;
import com.android.jxr.journey.event.OnPageLFinishEvent;
import com.android.jxr.journey.vm.JourneyVM;
import com.bean.DiscomfortBean;

import java.util.ArrayList;

import event.RxBus;

import app.listener.ActionListener;

import app.navigation.Navigator;

import app.image.Logger;

import io.reactivex.disposables.Disposable;

public class JourneyFragmentL extends BaseJourneyFragment<FragmentJourneyLBinding, JourneyVM>
        implements View.OnClickListener, ActionListener {
    public static final String TAG = "JourneyFragmentJ";
    /**
     * Holds the RxBus subscription to OnPageLFinishEvent; it is released and set to null in
     * onDestroy.
     */
    private Disposable eventDisposable;

    private IllnessAdapter illnessAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journey_l;
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public JourneyVM createViewModel() {
        return new JourneyVM(getContext());
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initGlobalParams() {
        super.initGlobalParams();
        Logger.INSTANCE.debugWithTag(TAG, "initGlobalParams");
        // The order matters: setupViews creates illnessAdapter, which initListener and bindData
        // both use.
        setupViews();
        initListener();
        bindData();
    }

    private void setupViews() {
        getTitleBar().setVisibility(View.GONE);
        ((FragmentJourneyLBinding) this.binding).illnessRv.setLayoutManager(new CommonLayoutManager(getContext()));
        this.illnessAdapter = new IllnessAdapter();
        ((FragmentJourneyLBinding) this.binding).illnessRv.setAdapter(this.illnessAdapter);
        ((FragmentJourneyLBinding) this.binding).illnessRv.setItemAnimator(new DefaultItemAnimator());
        ((FragmentJourneyLBinding) this.binding).illnessRv.setHasFixedSize(true);
    }
    private void bindData() {
        // The list is read under the key "allNotOkList" and must be an ArrayList of
        // DiscomfortBean.
        ArrayList<DiscomfortBean> serializable = (ArrayList<DiscomfortBean>) getArguments().getSerializable("allNotOkList");
        // With no list or an empty list the adapter keeps no items, so the RecyclerView stays
        // blank.
        if (serializable == null || serializable.size() == 0) {
            return;
        }
        this.illnessAdapter.setItems(serializable);
        this.illnessAdapter.notifyDataSetChanged();
    }
    @SuppressLint("AutoDispose")
    private void initListener() {
        // The adapter reports taps through onItemClick below.
        this.illnessAdapter.setClickListener(this);
        ((FragmentJourneyLBinding) this.binding).backIv.setOnClickListener(this);
        // When the detail page's close button posts OnPageLFinishEvent, this page closes as well,
        // so both pages go away together.
        this.eventDisposable = RxBus.Companion.getInstance().toObservable(OnPageLFinishEvent.class)
                .subscribe(event -> {
                    close();
                });
    }
    /**
     * RecyclerView 单击事件
     */
    @Override
    public void onItemClick(int position, Object value) {
        // The value is cast without a check, so the adapter must pass the DiscomfortBean of the
        // tapped row.
        DiscomfortBean discomfortBean = (DiscomfortBean) value;
        Logger.INSTANCE.debugWithTag(TAG, "onClick notOkStr: " + discomfortBean.getTitle());
        Bundle bundle = new Bundle();
        bundle.putSerializable("discomfortBean", discomfortBean);
        // JourneyFragmentM reads the bean back under the same "discomfortBean" key.
        Navigator.INSTANCE.navigate(getContext(), JourneyFragmentM.class, bundle);
    }
    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == ((FragmentJourneyLBinding) this.binding).backIv.getId()) {
            close();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check makes a second call harmless, because the field is cleared after the
        // subscription is handed to RxBus.disposeOne.
        if (this.eventDisposable != null) {
            RxBus.Companion.getInstance().disposeOne(this.eventDisposable);
            this.eventDisposable = null;
        }
    }
}
