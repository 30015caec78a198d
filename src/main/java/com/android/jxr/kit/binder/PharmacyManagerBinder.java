/*
 * Binds one template row for a manager list: its name prefixed by [默认] or [自定义], a tappable row
 * for editing, a swipe delete button and a move handle. Edit and delete go to the ActionListener
 * with codes 1 and 2. A long press on the handle is passed to the supplied long-click listener
 * with the row's root view, and that listener's result is returned.
 */
package com.android.jxr.kit.binder;

import android.view.View;

import com.android.jxr.R;
import com.android.jxr.databinding.BinderPharmacyManagerBinding;
import com.bean.PharmacyModelBean;
import com.common.base.BaseItemViewBinder;

import app.image.StateViewHelper;

import app.listener.ActionListener;

public class PharmacyManagerBinder extends BaseItemViewBinder<PharmacyModelBean, BinderPharmacyManagerBinding> {
    private ActionListener listener;
    private View.OnLongClickListener longClickListener;

    public PharmacyManagerBinder(View.OnLongClickListener longClickListener, ActionListener listener) {
        this.listener = listener;
        this.longClickListener = longClickListener;
    }

    @Override
    public void onBindItem(int position, int layoutPosition, PharmacyModelBean data, BinderPharmacyManagerBinding mBind) {

        StateViewHelper.bind(new StateViewHelper.StateViewConfig(
                context, 1775818730, 64542698, 8, 3, false), mBind.swipeMenu);

        // Default templates (whetherDefault 1) cannot be swiped, so their delete button stays out
        // of reach.
        mBind.swipeMenu.setSwipeEnable(data.getWhetherDefault() != 1);
        mBind.tvModelName.setText((data.getWhetherDefault() == 1 ? "[默认]" : "[自定义]") + data.getUserTemplateName());

        // The index is looked up at tap time rather than captured at bind, so it stays correct
        // after rows move; a row no longer in the list gives -1.
        mBind.rlView.setOnClickListener(v -> onEditAction(getAdapterItems().indexOf(data), v));

        mBind.removeView.setOnClickListener(v -> onDeleteAction(getAdapterItems().indexOf(data), v));

        mBind.ivMove.setOnLongClickListener(v -> onItemLongPress(mBind, v));
    }

    private void onEditAction(int position, View v) {
        listener.onItemClick(position, 1);
    }

    private void onDeleteAction(int position, View v) {
        listener.onItemClick(position, 2);
    }

    private boolean onItemLongPress(BinderPharmacyManagerBinding mBind, View v) {
        return longClickListener.onLongClick(mBind.getRoot());
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.binder_pharmacy_manager;
    }
}
