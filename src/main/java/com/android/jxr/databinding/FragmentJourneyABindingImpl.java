/*
 * Binds a journey screen layout to a view model so that a title, a content label and a
 * start-button label follow the view model's observable journey data. Changes arrive through
 * setViewModel or through observer callbacks routed by onFieldChange, and each one sets a bit in a
 * shared dirty mask under the object's lock. executeBindings then takes and clears that mask,
 * walks from view model to data bean again and writes the three texts. The constructor ends with
 * invalidateAll so that the first binding pass always runs.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class FragmentJourneyABindingImpl extends FragmentJourneyABinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // Views listed here get fixed slots in the bindings array even without a binding tag: the
        // back icon goes to slot 4 and the joy icon to slot 5. The bound text views use slots 1 to
        // 3, and the root uses slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_icon, 4);
        sViewsWithIds.put(R.id.joy_icon, 5);
    }

    // bit 0: journey data changed, bit 1: view model changed, bit 2: full rebind
    private long mDirtyFlags = -1L;

    public FragmentJourneyABindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills an array of 6 slots, one for each view this
        // binding knows about.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentJourneyABindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, matching registration id 0 for the journey data field
        // and id 1 for the view model.
        super(bindingComponent, root, 2
                , (com.obrora.CompatTextView) bindings[4]
                , (com.obrora.CompatTextView) bindings[2]
                , (com.obrora.ImageView) bindings[5]
                , (com.obrora.CompatTextView) bindings[3]
                , (com.obrora.CompatTextView) bindings[1]
        );
        // Tags used to find the bound views are cleared once they are mapped, and setRootTag then
        // links this binding to the root view.
        this.contentView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting only the full-rebind bit is enough, because executeBindings tests all three
            // bits together.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending until executeBindings zeroes the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 11 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (11 == variableId) {
            setViewModel((com.android.jxr.journey.vm.JourneyVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.jxr.journey.vm.JourneyVM ViewModel) {
        // Registering slot 1 moves the observer from the old view model to the new one before the
        // field is stored.
        updateRegistration(1, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids match the first argument of updateRegistration: 0 is the observable journey
        // data and 1 is the view model. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onDataChanged((androidx.databinding.ObservableField<com.bean.JourneyDataBean>) object, fieldId);
            case 1 :
                return onViewModelChanged((com.android.jxr.journey.vm.JourneyVM) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(androidx.databinding.ObservableField<com.bean.JourneyDataBean> Data, int fieldId) {
        // Field id 0 is the only id acted on here, and returning true tells the caller that a
        // rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onViewModelChanged(com.android.jxr.journey.vm.JourneyVM ViewModel, int fieldId) {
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
        // Copying and zeroing the mask under the lock means bits set during this pass are kept for
        // the next pass and are not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.android.jxr.journey.vm.JourneyVM viewModel = this.viewModel;
        java.util.List<com.bean.Custom> dataCustom = null;
        java.lang.String dataTitle = null;
        java.util.List<com.bean.Button> dataButtons = null;
        java.lang.String dataButtonsLabel = null;
        java.lang.String dataCustomLabel = null;
        com.bean.Custom customLabel = null;
        com.bean.JourneyDataBean dataBean = null;
        androidx.databinding.ObservableField<com.bean.JourneyDataBean> data = null;
        com.bean.Button buttonsLabel = null;

        // The mask 0x7 covers all three bits, so any single change recomputes everything. For
        // example, flags 0x1 give 0x1 & 0x7 = 1, which is nonzero.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.journeyData
                    data = viewModel.getJourneyData();
                }
                // This runs on every pass, even when data is null, so the observer follows
                // whichever field object the view model returns now.
                updateRegistration(0, data);

                if (data != null) {
                    // read data.get()
                    dataBean = data.get();
                }

                if (dataBean != null) {
                    // read data.custom
                    dataCustom = dataBean.getCustom();
                    // read data.buttons
                    dataButtons = dataBean.getButtons();
                    // read data.title
                    dataTitle = dataBean.getTitle();
                }

                // Only the first entry of each list is shown; a null or empty list leaves its
                // label null.
                if (dataCustom != null && !dataCustom.isEmpty()) {
                    // read data.custom.get(0)
                    customLabel = dataCustom.get(0);
                }
                if (dataButtons != null && !dataButtons.isEmpty()) {
                    // read data.buttons.get(0)
                    buttonsLabel = dataButtons.get(0);
                }

                if (customLabel != null) {
                    // read data.custom.get(0).label
                    dataCustomLabel = customLabel.getLabel();
                }
                if (buttonsLabel != null) {
                    // read data.buttons.get(0).label
                    dataButtonsLabel = buttonsLabel.getLabel();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null from any missing link in the chain is passed straight to the view as its
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.contentView, dataCustomLabel);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.startButton, dataButtonsLabel);
            androidx.databinding.adapters.TextViewBindingAdapter
                    .setText(this.titleView, dataTitle);
        }
    }

}
