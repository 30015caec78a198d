/*
 * Binds a journey screen's title, the label of the first custom entry and the label of the first
 * button to a JourneyVM. setJourney observes the view model as slot 0. Each executeBindings pass
 * reads its journeyData ObservableField, observes it as slot 1, and writes the three strings into
 * three text views. The root and all three text views are located through their binding tags,
 * since none is looked up by id. Observer callbacks and invalidateAll set bits in mDirtyFlags, and
 * executeBindings consumes them under the instance lock.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentJourneyFBindingImpl extends FragmentJourneyFBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // With no id map, mapBindings fills every slot from tagged views.
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.obrora.CompatTextView mboundView1;
    @NonNull
    private final com.obrora.CompatTextView mboundView2;

    public FragmentJourneyFBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, 0 to 3, hold the root, two text views kept in this class and nextButton.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentJourneyFBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only nextButton is passed to the base class. The root and the two other text views
        // become fields here, and 2 is the count of observable slots.
        super(bindingComponent, root, 2
            , (com.obrora.CompatTextView) bindings[3]
            );
        // Tags are cleared on all four mapped views once they are held.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.obrora.CompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.obrora.CompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass writes all three texts, which are null until a JourneyVM
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending bits with 0x4, which the 0x7 mask treats as a full
                // refresh.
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
        // Only id 17, the id setJourney reports, is handled, and other ids return false.
        if (17 == variableId) {
            setJourney((com.android.jxr.journey.vm.JourneyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJourney(@Nullable com.android.jxr.journey.vm.JourneyVM Journey) {
        // Moves the slot-0 listener to the new view model, or removes it for null, so its changes
        // reach onFieldChange.
        updateRegistration(0, Journey);
        this.journey = Journey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onJourneyChanged((com.android.jxr.journey.vm.JourneyVM) object, fieldId);
            case 1 :
                return onJourneyDataChanged((androidx.databinding.ObservableField<com.bean.JourneyDataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onJourneyChanged(com.android.jxr.journey.vm.JourneyVM Journey, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onJourneyDataChanged(androidx.databinding.ObservableField<com.bean.JourneyDataBean> JourneyData, int fieldId) {
        // A set() on journeyData reports fieldId 0 and marks bit 0x2.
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
        // Zeroing under the lock keeps changes raised during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringCustomLabel = null;
        java.lang.String javaLangStringTitleTitle = null;
        com.bean.JourneyDataBean JourneyDataGet = null;
        com.android.jxr.journey.vm.JourneyVM Journey = journey;
        androidx.databinding.ObservableField<com.bean.JourneyDataBean> JourneyData = null;
        java.lang.String javaLangStringNextBtnLabel = null;
        com.bean.Custom customGetIndex = null;
        com.bean.Button nextBtnGetIndex = null;
        java.util.List<com.bean.Custom> journeyDataGetCustom = null;
        java.util.List<com.bean.Button> journeyDataGetButtons = null;

        // Any bit recomputes all three texts together.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Journey != null) {
                    // read Journey.journeyData
                    JourneyData = Journey.getJourneyData();
                }
                // Registered even when null, so an old journeyData field stops being observed.
                updateRegistration(1, JourneyData);


                if (JourneyData != null) {
                    // read Journey.journeyData.get()
                    JourneyDataGet = JourneyData.get();
                }


                if (JourneyDataGet != null) {
                    // read Journey.journeyData.get().custom
                    journeyDataGetCustom = JourneyDataGet.getCustom();
                    // read Journey.journeyData.get().buttons
                    journeyDataGetButtons = JourneyDataGet.getButtons();
                    // read Journey.journeyData.get().title
                    javaLangStringTitleTitle = JourneyDataGet.getTitle();
                }


                // The custom and button lists are checked independently. For example, an empty
                // custom list with one button shows the next label but leaves the middle text
                // empty.
                if (journeyDataGetCustom != null && !journeyDataGetCustom.isEmpty()) {
                    // read Journey.journeyData.get().custom.get(0)
                    customGetIndex = journeyDataGetCustom.get(0);
                }
                if (journeyDataGetButtons != null && !journeyDataGetButtons.isEmpty()) {
                    // read Journey.journeyData.get().buttons.get(0)
                    nextBtnGetIndex = journeyDataGetButtons.get(0);
                }


                if (customGetIndex != null) {
                    // read Journey.journeyData.get().custom.get(0).label
                    javaLangStringCustomLabel = customGetIndex.getLabel();
                }
                if (nextBtnGetIndex != null) {
                    // read Journey.journeyData.get().buttons.get(0).label
                    javaLangStringNextBtnLabel = nextBtnGetIndex.getLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // The title goes to mboundView1 and the first custom label to mboundView2, and null
            // values leave the views without text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringTitleTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringCustomLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextButton, javaLangStringNextBtnLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): journey
        flag 1 (0x2L): journeyData
        flag 2 (0x4L): null
    flag mapping end*/
}
