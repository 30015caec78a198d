/*
 * Binds a journey choice screen to a JourneyVM, showing the journey title in titleText and the
 * first two button labels on noBtn and nextBtn. The journey data field is observed as local field
 * 0 with dirty bit 0x1, and the view model as local field 1 with bit 0x2; invalidateAll uses 0x4.
 * Any of these requests a rebind. executeBindings then takes and clears the bits under the lock
 * and rewrites all three texts, since one mask covers every bit. The date text, background and
 * progress bar are only looked up, never written here.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;

public class FragmentJourneyC2BindingImpl extends FragmentJourneyC2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three untagged views are found by id into slots 4, 5 and 6 of the seven slots
        // mapBindings fills. The tagged text views and the root RelativeLayout take the remaining
        // slots.
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.date_text, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public FragmentJourneyC2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentJourneyC2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.obrora.ImageView) bindings[4]
            , (com.obrora.CompatTextView) bindings[5]
            , (com.obrora.CompatTextView) bindings[3]
            , (com.obrora.CompatTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.android.jxr.journey.widget.CustomProgressBar) bindings[6]
            , (com.obrora.CompatTextView) bindings[1]
            );
        // Lookup tags are cleared once the views are held and the root is tagged with this
        // binding. invalidateAll then schedules the first bind.
        this.nextBtn.setTag(null);
        this.noBtn.setTag(null);
        this.parentView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit, replacing the all-ones start value.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true while any bit is set, whether from a notice or from invalidateAll,
            // until executeBindings clears them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 14; other ids return false.
        if (14 == variableId) {
            setViewModel((com.android.jxr.journey.vm.JourneyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.jxr.journey.vm.JourneyVM JourneyC2) {
        // The view model is watched as local field 1. Its bit is set under the lock before the
        // rebind request so the queued bind reads it, and notifyPropertyChanged(14) informs this
        // binding's own observers.
        updateRegistration(1, JourneyC2);
        this.mViewModel = JourneyC2;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the journey data field registered in executeBindings and slot 1 the view model
        // from setViewModel; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeData((androidx.databinding.ObservableField<com.bean.JourneyDataBean>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.android.jxr.journey.vm.JourneyVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(androidx.databinding.ObservableField<com.bean.JourneyDataBean> JourneyC2Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.jxr.journey.vm.JourneyVM JourneyC2, int fieldId) {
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
        synchronized(this) {
            // Reading and zeroing under one lock means a notice during the bind sets new bits and
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.jxr.journey.vm.JourneyVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.bean.JourneyDataBean> viewModelData = null;
        com.bean.JourneyDataBean viewModelDataGet = null;
        java.util.List<com.bean.Button> viewModelDataGetButtons = null;
        com.bean.Button viewModelDataGetButtons0 = null;
        com.bean.Button viewModelDataGetButtons1 = null;
        java.lang.String viewModelDataGetButtons0GetLabel = null;
        java.lang.String viewModelDataGetButtons1GetLabel = null;
        java.lang.String viewModelDataTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.data
            viewModelData = viewModel != null ? viewModel.getJourneyData() : null;
            // Registering again each pass moves the listener to whichever data field the view
            // model returns now.
            updateRegistration(0, viewModelData);
            viewModelDataGet = viewModelData != null ? viewModelData.get() : null;
            if (viewModelDataGet != null) {
                viewModelDataTitle = viewModelDataGet.getTitle();
                viewModelDataGetButtons = viewModelDataGet.getButtons();
            }
            // With one button, index 0 fills noBtn's label and index 1 is out of range, so nextBtn
            // gets null. An empty or missing list leaves both null.
            if (viewModelDataGetButtons != null) {
                viewModelDataGetButtons1 = viewModelDataGetButtons.size() > 1 ? viewModelDataGetButtons.get(1) : null;
                viewModelDataGetButtons0 = viewModelDataGetButtons.size() > 0 ? viewModelDataGetButtons.get(0) : null;
            }
            viewModelDataGetButtons1GetLabel = viewModelDataGetButtons1 != null ? viewModelDataGetButtons1.getLabel() : null;
            viewModelDataGetButtons0GetLabel = viewModelDataGetButtons0 != null ? viewModelDataGetButtons0.getLabel() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The label order runs opposite to list position: the second button labels nextBtn and
            // the first labels noBtn.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextBtn, viewModelDataGetButtons1GetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noBtn, viewModelDataGetButtons0GetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
