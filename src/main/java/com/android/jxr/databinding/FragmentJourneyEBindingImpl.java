/*
 * Binds a journey screen's title and one confirm button label to a JourneyVM. setJourney observes
 * the view model as slot 0. Each executeBindings pass reads its journeyData ObservableField,
 * observes that as slot 1, and writes the title and the label of the first button into two text
 * views. Observer callbacks and invalidateAll only set bits in mDirtyFlags and request a rebind,
 * and executeBindings takes and clears those bits under the instance lock.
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

public class FragmentJourneyEBindingImpl extends FragmentJourneyEBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 3, 4 and 5 are found by resource id, while slots 0 to 2 hold the root and the
        // tagged views.
        sViewsWithIds.put(R.id.bg, 3);
        sViewsWithIds.put(R.id.time_line_view, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentJourneyEBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, cover the highest index used by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentJourneyEBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observable slots. The cast order must match the base constructor's
        // parameters.
        super(bindingComponent, root, 2
            , (com.obrora.ImageView) bindings[3]
            , (com.obrora.CompatTextView) bindings[2]
            , (com.android.jxr.journey.widget.CustomProgressBar) bindings[5]
            , (com.android.jxr.journey.widget.TimeLineView) bindings[4]
            , (com.obrora.CompatTextView) bindings[1]
            );
        // Only the views found by binding tag have their tags cleared.
        this.confirmButton.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 so the first pass writes both texts, which are null until a JourneyVM is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only id 16, the id reported by setJourney, is handled, and any other id returns false.
        if (16 == variableId) {
            setJourney((com.android.jxr.journey.vm.JourneyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setJourney(@Nullable com.android.jxr.journey.vm.JourneyVM Journey) {
        // Moves the slot-0 listener to the new view model, or removes it for null, before the
        // field is replaced.
        updateRegistration(0, Journey);
        this.journey = Journey;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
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
        // fieldId 0 signals a change to the whole object, and other property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onJourneyDataChanged(androidx.databinding.ObservableField<com.bean.JourneyDataBean> JourneyData, int fieldId) {
        // A set() on the journeyData field reports fieldId 0 and marks bit 0x2.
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
        // Taking and clearing the bits together keeps changes raised during this pass for the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringConfirmBtnLabel = null;
        java.lang.String javaLangStringTitleTitle = null;
        com.bean.JourneyDataBean JourneyDataGet = null;
        com.android.jxr.journey.vm.JourneyVM Journey = journey;
        androidx.databinding.ObservableField<com.bean.JourneyDataBean> JourneyData = null;
        java.util.List<com.bean.Button> confirmBtnGetButtons = null;
        com.bean.Button confirmBtnGetIndex = null;

        // Any of the three bits recomputes both texts.
        if ((dirtyFlags & 0x7L) != 0) {



                if (Journey != null) {
                    // read Journey.journeyData
                    JourneyData = Journey.getJourneyData();
                }
                // Called even with null, so the listener on an old journeyData field is dropped.
                updateRegistration(1, JourneyData);


                if (JourneyData != null) {
                    // read Journey.journeyData.get()
                    JourneyDataGet = JourneyData.get();
                }


                if (JourneyDataGet != null) {
                    // read Journey.journeyData.get().buttons
                    confirmBtnGetButtons = JourneyDataGet.getButtons();
                    // read Journey.journeyData.get().title
                    javaLangStringTitleTitle = JourneyDataGet.getTitle();
                }


                // Only index 0 is read, after an empty check. For example, an empty or null list
                // gives a null confirm label, and extra buttons are ignored.
                if (confirmBtnGetButtons != null && !confirmBtnGetButtons.isEmpty()) {
                    // read Journey.journeyData.get().buttons.get(0)
                    confirmBtnGetIndex = confirmBtnGetButtons.get(0);
                }


                if (confirmBtnGetIndex != null) {
                    // read Journey.journeyData.get().buttons.get(0).label
                    javaLangStringConfirmBtnLabel = confirmBtnGetIndex.getLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Null values leave the confirm button or the title without text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirmButton, javaLangStringConfirmBtnLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, javaLangStringTitleTitle);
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
