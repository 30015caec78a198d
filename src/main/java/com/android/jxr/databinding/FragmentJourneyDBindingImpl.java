/*
 * Binds a journey screen's title and five button labels to a JourneyVM through Android data
 * binding. setViewModel observes the view model as slot 0 and marks it dirty. Each executeBindings
 * pass reads its journeyData ObservableField, observes that as slot 1, and copies the title and
 * the labels of buttons 0 to 4 into six text views. Change callbacks from either observable reach
 * onFieldChange, which sets a bit in mDirtyFlags, and the library then schedules another
 * executeBindings that clears the bits under the instance lock before reading. Bit 0x4 is set only
 * by invalidateAll.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class FragmentJourneyDBindingImpl extends FragmentJourneyDBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The bg image and the progress bar are found by resource id and go into slots 7 and 8 of
        // the bindings array, while slots 0 to 6 hold the root and the tagged views set up in the
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 7);
        sViewsWithIds.put(R.id.progress_bar, 8);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentJourneyDBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8, cover the highest index used by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentJourneyDBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots the base class tracks, which are localFieldId 0
        // and 1. The casts must follow the base constructor's parameter order, and bindings[7] and
        // bindings[8] are the two views looked up by id.
        super(bindingComponent, root, 2
            , (com.obrora.ImageView) bindings[7]
            , (com.obrora.CompatTextView) bindings[2]
            , (com.obrora.CompatTextView) bindings[3]
            , (com.obrora.CompatTextView) bindings[4]
            , (com.obrora.CompatTextView) bindings[5]
            , (com.obrora.CompatTextView) bindings[6]
            , (com.android.jxr.journey.widget.CustomProgressBar) bindings[8]
            , (com.obrora.CompatTextView) bindings[1]
            );
        // Views that were located by binding tag have their tags cleared once mapped, while bg and
        // the progress bar, found by id, are left alone.
        this.caseBtn1.setTag(null);
        this.caseBtn2.setTag(null);
        this.caseBtn3.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noBtn.setTag(null);
        this.otherBtn.setTag(null);
        this.titleText.setTag(null);
        // Storing this binding on the root lets it be fetched back from the view later.
        setRootTag(root);
        // Sets bit 0x4 so the first pass fills every text even before a view model arrives, and
        // with no view model all six texts are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so it replaces any pending bits. Because 0x4 lies
                // inside the 0x7 mask in executeBindings, everything is recomputed.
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
        // Only id 15 is accepted, the same id that setViewModel reports through
        // notifyPropertyChanged. A wrong object type throws ClassCastException from the cast, and
        // any other id returns false so the caller knows the variable does not belong here.
        if (15 == variableId) {
            setViewModel((com.android.jxr.journey.vm.JourneyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.jxr.journey.vm.JourneyVM ViewModel) {
        // Moves the slot-0 change listener from the previous view model to the new one, or drops
        // it for null, so later changes arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot numbers match the updateRegistration calls, which use 0 in
                // setViewModel and 1 in executeBindings.
                return onJourneyChanged((com.android.jxr.journey.vm.JourneyVM) object, fieldId);
            case 1 :
                return onJourneyDataChanged((androidx.databinding.ObservableField<com.bean.JourneyDataBean>) object, fieldId);
        }
        return false;
    }
    private boolean onJourneyChanged(com.android.jxr.journey.vm.JourneyVM Journey, int fieldId) {
        // In data binding, fieldId 0 means the whole object changed. A change to a single named
        // property returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onJourneyDataChanged(androidx.databinding.ObservableField<com.bean.JourneyDataBean> JourneyData, int fieldId) {
        // A set() on an ObservableField reports fieldId 0, so storing a new JourneyDataBean marks
        // bit 0x2.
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
        // Copying and zeroing under the lock means a change that arrives while the views are being
        // written sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringCaseBtnLabel = null;
        java.lang.String javaLangStringTitleTitle = null;
        java.lang.String javaLangStringCaseBtnLabel1 = null;
        java.lang.String javaLangStringCaseBtnLabel2 = null;
        java.lang.String javaLangStringNoBtnLabel = null;
        com.bean.Button noBtnGetIndex = null;
        com.android.jxr.journey.vm.JourneyVM viewModel = mViewModel;
        androidx.databinding.ObservableField<com.bean.JourneyDataBean> journeyData = null;
        java.lang.String javaLangStringOtherBtnLabel = null;
        com.bean.JourneyDataBean journeyDataGet = null;
        com.bean.Button caseBtnGetIndex = null;
        com.bean.Button otherBtnGetIndex = null;
        java.util.List<com.bean.Button> buttons = null;
        com.bean.Button caseBtn = null;
        com.bean.Button caseBtn1 = null;

        // The mask covers all three bits, so any change at all recomputes all six texts.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read Journey.journeyData
                    journeyData = viewModel.getJourneyData();
                }
                // Registration runs even when journeyData is null, which drops the listener on any
                // earlier field.
                updateRegistration(1, journeyData);


                if (journeyData != null) {
                    // read Journey.journeyData.get()
                    journeyDataGet = journeyData.get();
                }


                if (journeyDataGet != null) {
                    // read Journey.journeyData.get().buttons
                    buttons = journeyDataGet.getButtons();
                    // read Journey.journeyData.get().title
                    javaLangStringTitleTitle = journeyDataGet.getTitle();
                }


                // Each index is guarded by the list size, and a missing entry leaves its label
                // null. Indices 0, 1 and 2 feed caseBtn1, caseBtn2 and caseBtn3 (the locals
                // caseBtnGetIndex, caseBtn1 and caseBtn), index 3 feeds noBtn and index 4 feeds
                // otherBtn. For example, a list of three buttons labels the three case buttons and
                // blanks noBtn and otherBtn.
                if (buttons != null) {
                    // read Journey.journeyData.get().buttons.get(3)
                    noBtnGetIndex = buttons.size() > 3 ? buttons.get(3) : null;
                    // read Journey.journeyData.get().buttons.get(4)
                    otherBtnGetIndex = buttons.size() > 4 ? buttons.get(4) : null;
                    // read Journey.journeyData.get().buttons.get(0)
                    caseBtnGetIndex = buttons.size() > 0 ? buttons.get(0) : null;
                    // read Journey.journeyData.get().buttons.get(1)
                    caseBtn1 = buttons.size() > 1 ? buttons.get(1) : null;
                    // read Journey.journeyData.get().buttons.get(2)
                    caseBtn = buttons.size() > 2 ? buttons.get(2) : null;
                }


                if (noBtnGetIndex != null) {
                    // read Journey.journeyData.get().buttons.get(3).label
                    javaLangStringNoBtnLabel = noBtnGetIndex.getLabel();
                }
                if (otherBtnGetIndex != null) {
                    // read Journey.journeyData.get().buttons.get(4).label
                    javaLangStringOtherBtnLabel = otherBtnGetIndex.getLabel();
                }
                if (caseBtnGetIndex != null) {
                    // read Journey.journeyData.get().buttons.get(0).label
                    javaLangStringCaseBtnLabel = caseBtnGetIndex.getLabel();
                }
                if (caseBtn1 != null) {
                    // read Journey.journeyData.get().buttons.get(1).label
                    javaLangStringCaseBtnLabel1 = caseBtn1.getLabel();
                }
                if (caseBtn != null) {
                    // read Journey.journeyData.get().buttons.get(2).label
                    javaLangStringCaseBtnLabel2 = caseBtn.getLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // A null label, from a null view model, bean, list or button, leaves the view without
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caseBtn1, javaLangStringCaseBtnLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caseBtn2, javaLangStringCaseBtnLabel1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caseBtn3, javaLangStringCaseBtnLabel2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noBtn, javaLangStringNoBtnLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otherBtn, javaLangStringOtherBtnLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, javaLangStringTitleTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Journey
        flag 1 (0x2L): journeyData
        flag 2 (0x4L): null
    flag mapping end*/
}
