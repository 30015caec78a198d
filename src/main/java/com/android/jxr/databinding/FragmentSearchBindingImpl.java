/*
 * Binds the search screen's view model to the visibility of four views. setViewModel stores the
 * model and watches it in slot 0. executeBindings then reads three Boolean observable fields from
 * it (getHistoryVisible, getEmptyState, getLoading), watches each in slots 1 to 3, and shows each
 * mapped view when its value is true or hides it with GONE otherwise. A new model, a field change
 * reported through onFieldChange, or invalidateAll only sets bits in mDirtyFlags and requests a
 * rebind. executeBindings later consumes those bits and touches only the views whose bits are set.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;

public class FragmentSearchBindingImpl extends FragmentSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 5 to 8 of the bindings array. Slot 0 is the root and slots 1 to
        // 4 hold the remaining views, whose tags the constructor clears, so the array size passed
        // below is 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.clean_view, 6);
        sViewsWithIds.put(R.id.cancel_view, 7);
        sViewsWithIds.put(R.id.listView, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootView;

    public FragmentSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 as the count of observable slots, numbered 0 to 3 in the updateRegistration
        // calls below. Each later argument is cast from its bindings slot, so this order must
        // match the base class constructor's parameters.
        super(bindingComponent, root, 4
            , (com.android.jxr.message.widgets.LineBreakLayout) bindings[4]
            , (com.obrora.CompatTextView) bindings[7]
            , (com.obrora.ImageView) bindings[6]
            , (com.obrora.CompatTextView) bindings[2]
            , (com.obrora.CompatTextView) bindings[3]
            , (com.common.RefreshRecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            );
        // Clears the tags on the views in slots 1 to 4 and on the root; setRootTag then tags the
        // root with this binding.
        this.breakLayout.setTag(null);
        this.emptyUserView.setTag(null);
        this.historyTitle.setTag(null);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.placeView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets all four visibilities even if
        // no view model is ever set. With no model every field reads as null, so each view becomes
        // GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x10, which lies in each of the masks 0x13, 0x15
                // and 0x19, so the next pass recomputes all three visibilities.
                mDirtyFlags = 0x10L;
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
        // Only variable id 13 is accepted, and the value is cast to SearchVM, so a value of
        // another type throws ClassCastException. Every other id returns false so the caller can
        // tell it was not handled.
        if (13 == variableId) {
            setViewModel((com.android.jxr.message.vm.SearchVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.android.jxr.message.vm.SearchVM ViewModel) {
        // Moves slot 0 to the new model so its change notices reach onVmChanged. Bit 0x1 lies in
        // all three section masks, so a new model refreshes every view.
        updateRegistration(0, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding hear that property 13 changed before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change notice by the slot it was registered in; slots 1 to 3 hold the fields
        // read from getHistoryVisible, getEmptyState and getLoading, cast back to
        // ObservableField<Boolean>. True asks for a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onVmChanged((com.android.jxr.message.vm.SearchVM) object, fieldId);
            case 1 :
                return onVisibleTabChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onVisibleEmptyUserChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onVisibleHistoryTagChanged((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onVmChanged(com.android.jxr.message.vm.SearchVM object, int fieldId) {
        // Only a notice with field id 0 marks the model dirty; any other property id is ignored
        // and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleTabChanged(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 1 holds the getHistoryVisible field, and bit 0x2 lies only in mask
                    // 0x13, so the next pass updates placeView alone.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleEmptyUserChanged(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 2 holds the getEmptyState field, and bit 0x4 lies only in mask 0x15,
                    // which updates emptyUserView.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVisibleHistoryTagChanged(androidx.databinding.ObservableField<java.lang.Boolean> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Slot 3 holds the getLoading field, and bit 0x8 lies only in mask 0x19, which
                    // updates breakLayout and historyTitle.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a change that arrives while views are
        // being set leaves new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmVisibleHistoryTagGet = null;
        int vmVisibleHistoryTagViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmVisibleEmptyUserGet = null;
        com.android.jxr.message.vm.SearchVM viewModel = this.viewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> vmVisibleHistoryTag = null;
        int vmVisibleTabViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmVisibleTab = null;
        androidx.databinding.ObservableField<java.lang.Boolean> vmVisibleEmptyUser = null;
        int vmVisibleEmptyUserViewVISIBLEViewGONE = 0;
        java.lang.Boolean vmVisibleTabGet = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x13 combines model, slot 1 and invalidate-all. For example, if only 0x4 is dirty,
            // this block, the 0x19 block and their view updates below are all skipped.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (viewModel != null) {
                        vmVisibleHistoryTag = viewModel.getHistoryVisible();
                    }
                    // Re-registers slot 1 with the field from the current model, or with null when
                    // there is no model, so onFieldChange follows whichever field is bound now.
                    updateRegistration(1, vmVisibleHistoryTag);


                    if (vmVisibleHistoryTag != null) {
                        vmVisibleHistoryTagGet = vmVisibleHistoryTag.get();
                    }


                    boolean vmVisibleHistoryTagViewVISIBLEViewGoneJavaLangBooleanFalse = false;
                    // safeUnbox turns a null Boolean (no model, no field, or an unset value) into
                    // false, so the view ends up GONE.
                    vmVisibleHistoryTagViewVISIBLEViewGoneJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleHistoryTagGet);
                if((dirtyFlags & 0x13L) != 0) {
                    if(vmVisibleHistoryTagViewVISIBLEViewGoneJavaLangBooleanFalse) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                        vmVisibleHistoryTagViewVISIBLEViewGONE = ((vmVisibleHistoryTagViewVISIBLEViewGoneJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        vmVisibleEmptyUser = viewModel.getEmptyState();
                    }
                    updateRegistration(2, vmVisibleEmptyUser);


                    if (vmVisibleEmptyUser != null) {
                        vmVisibleEmptyUserGet = vmVisibleEmptyUser.get();
                    }


                    boolean vmVisibleEmptyUserViewVISIBLEViewGoneJavaLangBooleanFalse = false;
                    vmVisibleEmptyUserViewVISIBLEViewGoneJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleEmptyUserGet);
                if((dirtyFlags & 0x15L) != 0) {
                    if(vmVisibleEmptyUserViewVISIBLEViewGoneJavaLangBooleanFalse) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                        vmVisibleEmptyUserViewVISIBLEViewGONE = ((vmVisibleEmptyUserViewVISIBLEViewGoneJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        vmVisibleTab = viewModel.getLoading();
                    }
                    updateRegistration(3, vmVisibleTab);


                    if (vmVisibleTab != null) {
                        vmVisibleTabGet = vmVisibleTab.get();
                    }


                    boolean vmVisibleTabViewVISIBLEViewGoneJavaLangBooleanFalse = false;
                    vmVisibleTabViewVISIBLEViewGoneJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(vmVisibleTabGet);
                if((dirtyFlags & 0x19L) != 0) {
                    if(vmVisibleTabViewVISIBLEViewGoneJavaLangBooleanFalse) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        vmVisibleTabViewVISIBLEViewGONE = ((vmVisibleTabViewVISIBLEViewGoneJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Views are set only after all reads. A true getLoading value gives VISIBLE to both
        // breakLayout and historyTitle; false or null gives GONE.
        if ((dirtyFlags & 0x19L) != 0) {

            this.breakLayout.setVisibility(vmVisibleTabViewVISIBLEViewGONE);
            this.historyTitle.setVisibility(vmVisibleTabViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            this.emptyUserView.setVisibility(vmVisibleEmptyUserViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // placeView follows the getHistoryVisible field through mask 0x13.
            this.placeView.setVisibility(vmVisibleHistoryTagViewVISIBLEViewGONE);
        }
    }
    /* dirty flags: 0x1 view model, 0x2/0x4/0x8 the observed fields registered as 1/2/3,
       0x10 invalidate all; higher bits record which visibility branch was taken */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
