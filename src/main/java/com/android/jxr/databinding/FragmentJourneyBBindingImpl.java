/*
 * Binds a journey screen layout to a JourneyVM: it looks up the layout's views once, then copies
 * the view model's journey title and up to three button labels into four text views. Changes
 * arrive through two observed slots, the view model and its journey data field, and each slot sets
 * its own bit in mDirtyFlags; invalidateAll sets a third bit. A rebind request later runs
 * executeBindings. That method takes and clears the bits under the object lock. Because every bit
 * falls in the same mask, it rereads and rewrites all four texts whatever changed.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;

public class FragmentJourneyBBindingImpl extends FragmentJourneyBBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without binding tags are found by id: the background goes to slot 5 and the
        // progress bar to slot 6 of the seven-slot array that mapBindings fills from the layout.
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentJourneyBBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentJourneyBBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.obrora.ImageView) bindings[5]
            , (com.obrora.CompatTextView) bindings[4]
            , (com.obrora.CompatTextView) bindings[3]
            , (com.android.jxr.journey.widget.CustomProgressBar) bindings[6]
            , (com.obrora.CompatTextView) bindings[1]
            , (com.obrora.CompatTextView) bindings[2]
            );
        // The lookup tags are cleared once the views are held, and setRootTag marks the root with
        // this binding. Then invalidateAll queues the first full bind.
        this.contentText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noButton.setTag(null);
        this.titleText.setTag(null);
        this.yesButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value with the single
                // full-refresh bit 0x4. This loses nothing, since any of the three bits makes
                // executeBindings redo everything.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is still owed, including one raised by a change that
            // arrived after the last bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 12 is accepted; any other id returns false so the caller knows the
        // value was not taken.
        if (12 == variableId) {
            setViewModel((com.android.jxr.journey.vm.JourneyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.jxr.journey.vm.JourneyVM JourneyB) {
        // Registering the view model as local field 1 routes its change notices to
        // onChangeViewModel. The bit is set under the lock before requestRebind, so the scheduled
        // bind sees it.
        updateRegistration(1, JourneyB);
        this.mViewModel = JourneyB;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the journey data field
        // registered during each bind and 1 is the view model. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.databinding.ObservableField<com.bean.JourneyDataBean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.android.jxr.journey.vm.JourneyVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.databinding.ObservableField<com.bean.JourneyDataBean> JourneyBData, int fieldId) {
        // Only field id 0 marks the data bit and returns true; any other id is ignored and
        // schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.jxr.journey.vm.JourneyVM JourneyB, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and zeroed together under the lock. A change landing mid-bind
        // therefore sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.jxr.journey.vm.JourneyVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.bean.JourneyDataBean> viewModelData = null;
        com.bean.JourneyDataBean viewModelDataGet = null;
        java.util.List<com.bean.Button> viewModelDataButtons = null;
        com.bean.Button viewModelDataButtons0 = null;
        com.bean.Button viewModelDataButtons1 = null;
        com.bean.Button viewModelDataButtons2 = null;
        java.lang.String viewModelDataTitle = null;
        java.lang.String viewModelDataButtons0Label = null;
        java.lang.String viewModelDataButtons1Label = null;
        java.lang.String viewModelDataButtons2Label = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.data
            viewModelData = viewModel != null ? viewModel.getJourneyData() : null;
            // Registration is redone on every pass, so the listener follows whichever data field
            // the view model currently returns.
            updateRegistration(0, viewModelData);
            viewModelDataGet = viewModelData != null ? viewModelData.get() : null;
            if (viewModelDataGet != null) {
                viewModelDataTitle = viewModelDataGet.getTitle();
                viewModelDataButtons = viewModelDataGet.getButtons();
            }
            // Each index is checked against size, so a short list leaves the missing labels null.
            // With two buttons, index 2 is out of range and contentText receives null.
            if (viewModelDataButtons != null) {
                viewModelDataButtons1 = viewModelDataButtons.size() > 1 ? viewModelDataButtons.get(1) : null;
                viewModelDataButtons0 = viewModelDataButtons.size() > 0 ? viewModelDataButtons.get(0) : null;
                viewModelDataButtons2 = viewModelDataButtons.size() > 2 ? viewModelDataButtons.get(2) : null;
            }
            viewModelDataButtons1Label = viewModelDataButtons1 != null ? viewModelDataButtons1.getLabel() : null;
            viewModelDataButtons0Label = viewModelDataButtons0 != null ? viewModelDataButtons0.getLabel() : null;
            viewModelDataButtons2Label = viewModelDataButtons2 != null ? viewModelDataButtons2.getLabel() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // contentText shows the third button's label, noButton the second and yesButton the
            // first. A null view model, data field or bean sends null to all four views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, viewModelDataButtons2Label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noButton, viewModelDataButtons1Label);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.yesButton, viewModelDataButtons0Label);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
