/*
 * Binds a journey view model to a fragment layout whose root is a NestedScrollView, setting one
 * CompatTextView's text to the title read from the model's observable journeyData. setJourney, or
 * setVariable with id 18, stores the model and watches it in observer slot 0. Each executeBindings
 * pass then reads journeyData, watches that ObservableField in slot 1 and writes its title. A
 * change on either observable sets a bit in mDirtyFlags (0x1 model, 0x2 data, 0x4 full
 * invalidate), and executeBindings takes and clears those bits under the object's lock before
 * reading.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;

public class FragmentJourneyGBindingImpl extends FragmentJourneyGBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only container_view is looked up by id, and it lands in slot 2 of the bindings array;
        // the root scroll view and the text view fill slots 0 and 1.
        sViewsWithIds.put(R.id.container_view, 2);
    }

    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final com.obrora.CompatTextView mboundView1;

    public FragmentJourneyGBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentJourneyGBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for the view model and slot 1 for its
        // journeyData field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obrora.CompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning sets only bit 0x4, which executeBindings' 0x7 mask still counts as
                // dirty, so the title is recomputed.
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
        // 18 is the binding id of the journey variable
        if (18 == variableId) {
            setJourney((com.android.jxr.journey.vm.JourneyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJourney(@Nullable com.android.jxr.journey.vm.JourneyVM Journey) {
        // Registering in slot 0 lets later property changes on the model reach onFieldChange; the
        // 0x1 bit and requestRebind make the new model's title appear on the next pass.
        updateRegistration(0, Journey);
        this.mJourney = Journey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onVmChange((com.android.jxr.journey.vm.JourneyVM) object, fieldId);
            case 1 :
                return onDataChange((androidx.databinding.ObservableField<com.bean.JourneyDataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onVmChange(com.android.jxr.journey.vm.JourneyVM Journey, int fieldId) {
        // Field id 0 means the whole object changed, so only that id marks the binding dirty; any
        // other property id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onDataChange(androidx.databinding.ObservableField<com.bean.JourneyDataBean> JourneyData, int fieldId) {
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
            // Copying and clearing the flags inside the lock means a change that arrives while
            // views are being updated sets a fresh bit for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String JourneyDataTitle = null;
        com.android.jxr.journey.vm.JourneyVM Journey = mJourney;
        com.bean.JourneyDataBean JourneyDataBean = null;
        androidx.databinding.ObservableField<com.bean.JourneyDataBean> JourneyData = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if (Journey != null) {
                // read vm.journeyData
                JourneyData = Journey.getJourneyData();
            }
            // Registering slot 1 again on every pass moves the listener to the model's current
            // journeyData; if the model or the field is null, null is registered and the title
            // stays null.
            updateRegistration(1, JourneyData);

            if (JourneyData != null) {
                // read vm.journeyData.get()
                JourneyDataBean = JourneyData.get();
            }

            if (JourneyDataBean != null) {
                // read vm.journeyData.get().title
                JourneyDataTitle = JourneyDataBean.getTitle();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, JourneyDataTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
