/*
 * Concrete binding for fragment_journey_j that only locates views: mapBindings walks the inflated
 * tree into 23 slots, and the private constructor casts each slot into the matching parameter of
 * FragmentJourneyJBinding. The layout has no variables or observables, so the dirty flag only
 * tracks whether the first executeBindings pass has run.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;

public class FragmentJourneyJBindingImpl extends FragmentJourneyJBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Twenty-two ids fill slots 1 to 22 in this order; the root scroll layout takes slot 0
        // without an entry.
        sViewsWithIds.put(R.id.root_view, 1);
        sViewsWithIds.put(R.id.title_rv, 2);
        sViewsWithIds.put(R.id.step_title_tv, 3);
        sViewsWithIds.put(R.id.step_view, 4);
        sViewsWithIds.put(R.id.home_iv, 5);
        sViewsWithIds.put(R.id.more_iv, 6);
        sViewsWithIds.put(R.id.head_rv, 7);
        sViewsWithIds.put(R.id.ticker, 8);
        sViewsWithIds.put(R.id.ticker1, 9);
        sViewsWithIds.put(R.id.ticker2, 10);
        sViewsWithIds.put(R.id.progress_tv, 11);
        sViewsWithIds.put(R.id.day_tv, 12);
        sViewsWithIds.put(R.id.page_title_tv, 13);
        sViewsWithIds.put(R.id.container_ll, 14);
        sViewsWithIds.put(R.id.bg_below, 15);
        sViewsWithIds.put(R.id.dis_ll, 16);
        sViewsWithIds.put(R.id.discomfort_title, 17);
        sViewsWithIds.put(R.id.discomfort_ll, 18);
        sViewsWithIds.put(R.id.all_dis_tv, 19);
        sViewsWithIds.put(R.id.possible_container, 20);
        sViewsWithIds.put(R.id.remember_container, 21);
        sViewsWithIds.put(R.id.start_btn, 22);
    }

    public FragmentJourneyJBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the root plus the 22 mapped views; the array must be at least that long for every
        // index below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentJourneyJBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable slots. The casts follow parameter order, so slot numbers jump around, for
        // example allDisTv comes from slot 19 and scrollLayout from slot 0.
        super(bindingComponent, root, 0
            , (com.obrora.CompatTextView) bindings[19]
            , (android.view.View) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (com.obrora.CompatTextView) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (com.obrora.CompatTextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.obrora.CompatTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[20]
            , (com.obrora.CompatTextView) bindings[11]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.obrora.CompatTextView) bindings[22]
            , (com.obrora.CompatTextView) bindings[3]
            , (com.android.jxr.journey.widget.StepView) bindings[4]
            , (com.android.jxr.journey.widget.ticker.TickerView) bindings[8]
            , (com.android.jxr.journey.widget.ticker.TickerView) bindings[9]
            , (com.android.jxr.journey.widget.ticker.TickerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            );
        // The root is exposed as scrollLayout, so its tag is cleared through that field and no
        // separate root field is kept.
        this.scrollLayout.setTag(null);
        setRootTag(root);
        // Schedules the first pass so hasPendingBindings is true until executeBindings has run
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices because no variable or observable needs its own bit.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is kept for any id, yet true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is ever registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // A pass only clears the flag, since there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
