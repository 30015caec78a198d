/*
 * Shows a menu dialog docked at the bottom, with one text row per FuncItem styled from that item's
 * Bundle, and runs the item's onSelect when its row is tapped. The static show method creates the
 * dialog, stores the items and calls buildMenu, which inflates rows and dividers into the first
 * child of the content view and wires the cancel view. A row tap is debounced, calls onSelect and
 * then dismisses. Dismissing drops the item array, so a tap that arrives afterwards finds null and
 * does nothing.
 */
package com.android.jxr.common.window;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.android.jxr.R;
import com.android.jxr.common.base.BaseCommonDialog;
import com.android.jxr.common.base.BaseViewModel;
import com.orange.base_library.databinding.WindowMoreFuncBinding;
import com.obrora.CompatTextView;

import app.image.StyledText;
import app.image.ViewUtils;
import app.util.ClickDebouncer;

import org.jetbrains.annotations.NotNull;

public class MoreFuncWindow extends BaseCommonDialog<WindowMoreFuncBinding, BaseViewModel> {

    private FuncItem[] items;

    public MoreFuncWindow(Context context) {
        super(context);
    }

    public static MoreFuncWindow show(Context context, FuncItem[] funcItems) {
        MoreFuncWindow more = new MoreFuncWindow(context);
        more.items = funcItems;
        more.buildMenu();
        return more;
    }

    private void buildMenu() {
        // With no items the method returns before the cancel view gets its listener.
        if (items == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) getContentView();
        // Rows go into the first child of the inflated layout, so window_more_func must keep that
        // container as its first child.
        ViewGroup container = (ViewGroup) parent.getChildAt(0);
        mBinding.cancelView.setOnClickListener(v -> onCancelClick(v));
        for (int i=0; i<items.length; i++) {
            if (items[i] == null) {
                continue;
            }
            Bundle options = items[i].getOptions();
            if (options == null) {
                continue;
            }
            String option = options.getString(KEY_NAME);
            // Bundle.getInt returns 0 for a missing key, so 0 below means use the default: colour
            // c_333333 and text size 18.
            int color = options.getInt(KEY_COLOR);
            int size = options.getInt(KEY_SIZE);
            LayoutInflater inflater = LayoutInflater.from(getContentView().getContext());
            ViewGroup itemview = (ViewGroup) inflater.inflate(R.layout.item_option_in_slide_menu, container, false);
            CompatTextView textview = (CompatTextView) itemview.getChildAt(0);
            if (!TextUtils.isEmpty(option)) {
                textview.setText(option);
            } else {
                // An item without a name is skipped after its row is inflated, and that row is
                // never added.
                continue;
            }
            if (color != 0) {
                textview.setTextColor(color);
            } else {
                textview.setTextColor(getContext().getResources().getColor(R.color.c_333333));
            }
            if (size != 0) {
                textview.setTextSize(size);
            } else {
                textview.setTextSize(18);
            }
            StyledText.Companion.setFakeBold(textview, false);
            // pos is the index into items, not the count of added rows, so skipped entries do not
            // change which item a row triggers.
            final int pos = i;
            itemview.setOnClickListener(v -> onItemClick(pos, v));
            container.addView(itemview);
            // A divider follows each added row, except the row built from the last array index.
            if (i != (items.length -1)) {
                ViewGroup divider = (ViewGroup) inflater.inflate(R.layout.item_option_divider, container, false);
                container.addView(divider);
            }
        }
    }

    private void onCancelClick(View v) {
        dismiss();
    }

    private void onItemClick(final int pos, View v) {
        // A tap rejected by the debouncer returns without dismissing, so the menu stays open.
        if (ClickDebouncer.isFastClick(v)) {
            return;
        }
        if (items != null) {
            items[pos].onSelect();
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        if (items != null) {
            this.items = null;
        }
        super.dismiss();
    }

    @Override
    public void setWindowAttributes(@NotNull WindowManager.LayoutParams params) {
        super.setWindowAttributes(params);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.gravity = Gravity.BOTTOM|Gravity.CENTER_HORIZONTAL;
        getWindow().setWindowAnimations(R.style.dialogStyle);
    }

    @Override
    public BaseViewModel createViewModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.window_more_func;
    }

    @Override
    public int getWindowStyle() {
        return 0;
    }

    public static final String KEY_NAME = "name";
    public static final String KEY_COLOR = "color";
    public static final String KEY_SIZE = "size";

    /**
     * A menu entry: getOptions gives its display settings under KEY_NAME, KEY_COLOR and KEY_SIZE,
     * and onSelect is the action run when its row is tapped.
     */
    public abstract static class FuncItem {

        public abstract Bundle getOptions(); // name: option string, color: option color, size: font size

        public abstract void onSelect();
    }
}
