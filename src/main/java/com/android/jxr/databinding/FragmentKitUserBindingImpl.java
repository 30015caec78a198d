/*
 * Binds fragment_kit_user to a KitVM so that a temporary state swaps which content is shown and a
 * plan title fills the temporary label. Three observed slots feed one dirtyFlags word: slot 0 is
 * the model's temporary flag (bit 0x1), slot 1 is the model itself (0x2) and slot 2 is its plan
 * title (0x4), while bit 0x8 forces a full pass. executeBindings snapshots and clears the flags
 * under the lock, then re-reads the flag and title from the current model. It re-registers those
 * fields so later changes come back through onFieldChange, and applies visibility and text only
 * where the relevant bits are set.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class FragmentKitUserBindingImpl extends FragmentKitUserBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.content_view, 3);
        viewIdMap.put(R.id.title_view, 4);
        viewIdMap.put(R.id.place_view, 5);
        viewIdMap.put(R.id.logo_icon, 6);
        viewIdMap.put(R.id.month_view, 7);
        viewIdMap.put(R.id.calendarLayout, 8);
        viewIdMap.put(R.id.calendarView, 9);
        viewIdMap.put(R.id.content_parent, 10);
        viewIdMap.put(R.id.down_view, 11);
        viewIdMap.put(R.id.t1, 12);
        viewIdMap.put(R.id.tab1, 13);
        viewIdMap.put(R.id.view1, 14);
        viewIdMap.put(R.id.t2, 15);
        viewIdMap.put(R.id.tab2, 16);
        viewIdMap.put(R.id.view2, 17);
        viewIdMap.put(R.id.tab4, 18);
        viewIdMap.put(R.id.tab3, 19);
        viewIdMap.put(R.id.kitUserRv, 20);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentKitUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the three views above plus the eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, includedLayouts, viewIdMap));
    }
    private FragmentKitUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 reserves observed slots 0 to 2 for the temporary flag, the vm and the plan title.
        super(bindingComponent, root, 3
            , (com.obrora.calendar.CalendarLayout) bindings[8]
            , (com.obrora.calendar.CalendarView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.common.RefreshRecyclerView) bindings[20]
            , (com.obrora.ImageView) bindings[6]
            , (com.obrora.CompatTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (com.obrora.CompatTextView) bindings[13]
            , (com.obrora.CompatTextView) bindings[16]
            , (com.obrora.CompatTextView) bindings[19]
            , (com.obrora.CompatTextView) bindings[18]
            , (com.obrora.CompatTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[17]
            );
        // Slot 2 holds the layout whose visibility executeBindings always sets opposite to the
        // temporary label's.
        this.rootLayout = (android.widget.RelativeLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.parentView.setTag(null);
        this.temporaryView.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, which falls inside both mask 0xb and mask 0xe, so the first pass computes
        // both the visibilities and the text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id that setVm reports through notifyPropertyChanged; any other id returns
        // false.
        if (9 == variableId) {
            setVm((com.android.jxr.kit.vm.KitVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.android.jxr.kit.vm.KitVM Vm) {
        // Slot 1 holds only the model. The fields inside it are registered separately in
        // executeBindings.
        updateRegistration(1, Vm);
        this.vm = Vm;
        synchronized(this) {
            // Bit 0x2 lies in both masks, so a new model refreshes both the visibilities and the
            // title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by registration slot to the handler that sets the matching dirty bit. Each
        // cast matches the type registered at that slot.
        switch (localFieldId) {
            case 0 :
                return onIsTemporaryChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onVmChange((com.android.jxr.kit.vm.KitVM) object, fieldId);
            case 2 :
                return onTemporaryStrChange((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onIsTemporaryChange(androidx.databinding.ObservableField<java.lang.Boolean> vmIsTemporary, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x1 lies in 0xb but not in 0xe, so a flag change recomputes only the
                        // visibilities.
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVmChange(com.android.jxr.kit.vm.KitVM Vm, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTemporaryStrChange(androidx.databinding.ObservableField<java.lang.String> vmPlanTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 lies in 0xe but not in 0xb, so a title change rewrites only the
                        // label text.
                        dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock; bits set by callbacks during this
            // pass remain for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int vmIsTemporaryViewGONEViewVISIBLE51 = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> vmIsTemporary = null;
        boolean vmIsTemporaryGet = false;
        int vmIsTemporaryViewVISIBLEViewGONE50 = 0;
        androidx.databinding.ObservableField<java.lang.String> vmPlanTitle = null;
        java.lang.String vmPlanTitleGet1 = null;
        com.android.jxr.kit.vm.KitVM vm = this.vm;

        // 0xf covers every input bit, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xbL) != 0) {
                    // With no model the field is null, and registering null at slot 0 drops any
                    // earlier flag registration.
                    vmIsTemporary = (((vm) != null) ? (vm.getTemporaryFlag()) : (null));
                    updateRegistration(0, vmIsTemporary);

                    // safeUnbox turns a null field or a null value into false, so a missing model
                    // or an unset flag counts as not temporary.
                    vmIsTemporaryGet = androidx.databinding.ViewDataBinding.safeUnbox(((vmIsTemporary != null) ? vmIsTemporary.get() : null));
                if((dirtyFlags & 0xbL) != 0) {
                    if(vmIsTemporaryGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // Example: a flag of true gives GONE for the root layout and VISIBLE for the
                    // temporary label, and false gives the reverse, so exactly one of the two is
                    // shown.
                    vmIsTemporaryViewGONEViewVISIBLE51 = ((vmIsTemporaryGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    vmIsTemporaryViewVISIBLEViewGONE50 = ((vmIsTemporaryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe means the model or the title changed, or a full pass is due; a change to the
            // flag alone skips this re-read.
            if ((dirtyFlags & 0xeL) != 0) {
                    vmPlanTitle = (((vm) != null) ? (vm.getPlanTitle()) : (null));
                    // Registering the current title field at slot 2 makes later set calls on it
                    // arrive as field changes; with no model, null is registered.
                    updateRegistration(2, vmPlanTitle);

                    if (vmPlanTitle != null) {
                        // When the field is null, the text stays null.
                        vmPlanTitleGet1 = vmPlanTitle.get();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // Both visibilities are written in the same block so they always stay opposite.
            this.rootLayout.setVisibility(vmIsTemporaryViewGONEViewVISIBLE51);
            this.temporaryView.setVisibility(vmIsTemporaryViewVISIBLEViewGONE50);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // TextViewBindingAdapter.setText leaves the label alone when the new text matches what
            // is shown, and it treats a null title as empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.temporaryView, vmPlanTitleGet1);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x8.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isTemporary
        flag 1 (0x2L): vm
        flag 2 (0x4L): vm.planTitle
        flag 3 (0x8L): null
        flag mapping end*/
}
