/*
 * Shows a journey page's title and builds one tall, centered, white-text button per entry in the
 * page data, each wired to a click handler by its index. initGlobalParams runs the setup in order:
 * base init, page data load, then button building. Clicks branch first on the button's target page
 * string, then on its label. "ref" targets open a window, close the page or go to another
 * fragment; other targets move the store to coordinates from the view model.
 */
package com.android.jxr.journey.ui;

import android.os.Build;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.RequiresApi;

import store.AppStore;

import com.android.jxr.R;
import com.android.jxr.databinding.FragmentJourneyKBinding;
import com.android.jxr.journey.base.BaseJourneyFragment;
import com.android.jxr.journey.vm.JourneyVM;
import com.android.jxr.journey.window.JourneyWindow;
import com.obrora.CompatTextView;

import app.navigation.Navigator;

import app.image.Logger;

public class JourneyFragmentK extends BaseJourneyFragment<FragmentJourneyKBinding, JourneyVM> implements View.OnClickListener {
    public static final String TAG = "JourneyFragmentK";

    @Override
    public JourneyVM createViewModel() {
        return new JourneyVM(getContext());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initGlobalParams() {
        super.initGlobalParams();
        Logger.INSTANCE.infoWithTag(TAG, "initGlobalParams");
        // Must run before bindButtons, which reads data; if data is still null then, no title or
        // buttons appear.
        loadData();
        setupPlaceholder();
        bindButtons();
    }

    public void loadData() {
        loadPageData();
    }

    private void bindButtons() {
        // With no data nothing is bound; with null buttons only the title is set.
        if (data == null)
            return;
        binding.titleText.setText(data.getTitle());
        if (data.getButtons() != null) {
            for (int i = 0; i < data.getButtons().size(); i++) {
                // Copying i to a final local lets each lambda keep its own index, so the third
                // button always calls onButtonClick(2, v).
                final int index = i;
                CompatTextView textView = new CompatTextView(getContext());
                textView.setText(data.getButtons().get(i).getLabel());
                textView.setTextColorRes(R.color.white);
                textView.setTextSize(24);
                textView.setGravity(Gravity.CENTER);
                textView.setHeight(240);
                textView.setOnClickListener(v -> onButtonClick(index, v));
                binding.buttonsLl.addView(textView);
            }
        }
    }

    private void setupPlaceholder() {
    }

    @Override
    public int getMenuId() {
        return 0;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_journey_k;
    }

    @Override
    public void onClick(View v) {

    }

    private void onButtonClick(int index, View v) {
        // A button counts as a "ref" target when its clickToPageNum string contains "ref"
        // anywhere.
        if (data.getButtons().get(index).getClickToPageNum().contains("ref")) {
            if (data.getButtons().get(index).getLabel().equals("是")) {
                JourneyWindow.launcher.show(getContext(), viewModel, "H3", null);
            } else if (data.getButtons().get(index).getLabel().equals("我还不确定") || data.getButtons().get(index).getLabel().contains("还没有")){
                close();
            } else {
                Navigator.INSTANCE.navigate(getContext(), JourneyFragmentI.class);
            }
        } else {
            // The button index also picks the entry in getTripFlowDownFormVos, so both lists are
            // read at the same position.
            AppStore.getInstance().navigateTo(getContext(), viewModel, viewModel.journeyPoint.getTripFlowDownFormVos().get(index).getX(), viewModel.journeyPoint.getTripFlowDownFormVos().get(index).getY());
            if (data.getButtons().get(index).getLabel().contains("我还没有检查")) {
                // Removes the first node from the shared nodeList before submitting the shortened
                // list; on an empty list remove(0) throws IndexOutOfBoundsException.
                AppStore.getInstance().nodeList.remove(0);
                viewModel.submitTripBranch(AppStore.getInstance().nodeList);
            }
        }
    }
}
