/*
 * Binds a journey input screen to a JourneyVM: the journey title goes into titleText, the first
 * button's label onto nextBtn, and the first custom entry's label becomes the hint of editText.
 * The view model is observed as local field 0 (dirty bit 0x1) and its journey data field as local
 * field 1 (bit 0x2); invalidateAll uses bit 0x4. Setting the view model, or any of those
 * notifications, requests a rebind. executeBindings then takes and clears the bits under the lock
 * and, since one mask covers all three, refreshes every bound value.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;

public class FragmentJourneyC1BindingImpl extends FragmentJourneyC1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the untagged background is looked up by id, into slot 4 of the five slots
        // mapBindings fills. Slot 0 is the root RelativeLayout, passed on as parentView.
        sViewsWithIds.put(R.id.bg, 4);
    }

    public FragmentJourneyC1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentJourneyC1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.obrora.ImageView) bindings[4]
            , (com.obrora.CompatEditText) bindings[2]
            , (com.obrora.CompatTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.obrora.CompatTextView) bindings[1]
            );
        // Binding tags are cleared once the views are held and the root is tagged with this
        // binding. invalidateAll then queues the first bind.
        this.editText.setTag(null);
        this.nextBtn.setTag(null);
        this.parentView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 0x4 alone. Earlier bits are not
                // kept, which changes nothing because any bit refreshes everything.
                mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Variable id 13 is the only one accepted; anything else returns false without touching
        // state.
        if (13 == variableId) {
            setViewModel((com.android.jxr.journey.vm.JourneyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.jxr.journey.vm.JourneyVM JourneyC1) {
        // The view model takes local field 0 here, so onFieldChange routes slot 0 to
        // onChangeViewModel and its dirty bit is 0x1.
        updateRegistration(0, JourneyC1);
        this.mViewModel = JourneyC1;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.android.jxr.journey.vm.JourneyVM) object, fieldId);
            case 1 :
                return onChangeData((androidx.databinding.ObservableField<com.bean.JourneyDataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.android.jxr.journey.vm.JourneyVM JourneyC1, int fieldId) {
        // A notice with field id 0 sets the view-model bit and returns true to ask for a rebind;
        // other ids are dropped.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData(androidx.databinding.ObservableField<com.bean.JourneyDataBean> JourneyC1Data, int fieldId) {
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
            // Snapshot and reset happen as one locked step, so notices arriving during the bind
            // raise new bits for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.jxr.journey.vm.JourneyVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.bean.JourneyDataBean> viewModelData = null;
        com.bean.JourneyDataBean viewModelDataGet = null;
        java.util.List<com.bean.Custom> viewModelDataGetCustom = null;
        java.util.List<com.bean.Button> viewModelDatabuttons = null;
        com.bean.Custom viewModelDataGetCustom0 = null;
        com.bean.Button viewModelDatabuttons0 = null;
        java.lang.String viewModelDataGetCustom0GetLabel = null;
        java.lang.String viewModelDatabuttons0GetLabel = null;
        java.lang.String viewModelDataTitle = null;

        if ((dirtyFlags & 0x7L) != 0) {
            // read viewModel.data
            viewModelData = viewModel != null ? viewModel.getJourneyData() : null;
            // Re-registered on each pass so the data-field listener tracks whatever field the view
            // model holds now.
            updateRegistration(1, viewModelData);
            viewModelDataGet = viewModelData != null ? viewModelData.get() : null;
            if (viewModelDataGet != null) {
                viewModelDataGetCustom = viewModelDataGet.getCustom();
                viewModelDataTitle = viewModelDataGet.getTitle();
                viewModelDatabuttons = viewModelDataGet.getButtons();
            }
            // Only the first entry of each list is used. The isEmpty guards keep get(0) from
            // throwing on an empty list and leave the hint or button label null.
            if (viewModelDataGetCustom != null && !viewModelDataGetCustom.isEmpty()) {
                viewModelDataGetCustom0 = viewModelDataGetCustom.get(0);
            }
            if (viewModelDatabuttons != null && !viewModelDatabuttons.isEmpty()) {
                viewModelDatabuttons0 = viewModelDatabuttons.get(0);
            }
            viewModelDataGetCustom0GetLabel = viewModelDataGetCustom0 != null ? viewModelDataGetCustom0.getLabel() : null;
            viewModelDatabuttons0GetLabel = viewModelDatabuttons0 != null ? viewModelDatabuttons0.getLabel() : null;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setHint is called directly on the edit text, while the two text views go through
            // TextViewBindingAdapter. With no bean, all three receive null.
            this.editText.setHint(viewModelDataGetCustom0GetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextBtn, viewModelDatabuttons0GetLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelDataTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
