/*
 * Shows the details of one DiscomfortBean: its title, about, worry, normal and what-to-do texts go
 * into the page's text views. initGlobalParams hides the title bar, wires the back and close
 * buttons, then binds the bean from the arguments. The back button closes only this page. The
 * close button also posts OnPageLFinishEvent, so the list page JourneyFragmentL closes too.
 */
package com.android.jxr.journey.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.RequiresApi;

import com.android.jxr.R;
import com.android.jxr.databinding.FragmentJourneyMBinding;
import com.android.jxr.journey.base.BaseJourneyFragment;
import com.android.jxr.journey.event.OnPageLFinishEvent;
import com.android.jxr.journey.vm.JourneyVM;
import com.bean.DiscomfortBean;

import event.RxBus;

import app.image.Logger;

public class JourneyFragmentM extends BaseJourneyFragment<FragmentJourneyMBinding, JourneyVM>
        implements View.OnClickListener {
    public static final String TAG = "JourneyFragmentJ";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journey_m;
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
        setupViews();
        initListener();
        // bindData runs last, after the listeners are set, so the buttons work even when no bean
        // was passed.
        bindData();
    }

    private void setupViews() {
        getTitleBar().setVisibility(View.GONE);
    }

    private void bindData() {
        Bundle arguments = getArguments();
        // The key "discomfortBean" matches the one JourneyFragmentL.onItemClick writes.
        DiscomfortBean discomfortBean = (DiscomfortBean) arguments.getSerializable("discomfortBean");
        // Without a bean the text views keep whatever text the layout gives them.
        if (discomfortBean == null) {
            return;
        }
        Logger.INSTANCE.debugWithTag(TAG, "initData notOkStr: " + discomfortBean.getTitle());
        ((FragmentJourneyMBinding) this.binding).nameTv.setText(discomfortBean.getTitle());
        ((FragmentJourneyMBinding) this.binding).aboutTv.setText(discomfortBean.getAbout());
        ((FragmentJourneyMBinding) this.binding).worryTv.setText(discomfortBean.getWorry());
        ((FragmentJourneyMBinding) this.binding).normalTv.setText(discomfortBean.getNormal());
        ((FragmentJourneyMBinding) this.binding).doSomethingTv.setText(discomfortBean.getDoSomething());
    }

    private void initListener() {
        ((FragmentJourneyMBinding) this.binding).backIv.setOnClickListener(this);
        ((FragmentJourneyMBinding) this.binding).closeIv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ((FragmentJourneyMBinding) this.binding).backIv.getId()) {
            close();
        } else if (view.getId() == ((FragmentJourneyMBinding) this.binding).closeIv.getId()) {
            // The event is posted before this page closes, so the list page's RxBus subscriber
            // closes it as well.
            RxBus.Companion.getInstance().post(new OnPageLFinishEvent());
            close();
        }
    }
}
