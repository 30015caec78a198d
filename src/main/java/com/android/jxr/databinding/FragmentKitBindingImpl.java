/*
 * Binds fragment_kit to a KitVM so that clicks on the search view reach the view model. setVm, or
 * setVariable with id 9, stores the model, registers it as observed slot 0 and sets dirty bit 0x1.
 * onFieldChange sets the same bit when the model reports field 0. executeBindings takes and clears
 * dirtyFlags under the lock. If bit 0x1 or 0x2 is set, it points a reused KitClickListener at the
 * current model and installs it on searchView, or installs null when there is no model.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class FragmentKitBindingImpl extends FragmentKitBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.tab1, 2);
        viewIdMap.put(R.id.view1, 3);
        viewIdMap.put(R.id.tab2, 4);
        viewIdMap.put(R.id.view2, 5);
        viewIdMap.put(R.id.tab3, 6);
        viewIdMap.put(R.id.view3, 7);
        viewIdMap.put(R.id.kitRv, 8);
    }
    /**
     * Cached across rebinds so that one listener object is reused; each rebind with a non-null vm
     * retargets it.
     */
    private com.android.jxr.databinding.FragmentKitBindingImpl.KitClickListener mVmWClickViewAndroidViewViewOnClickListener;

    public FragmentKitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the parent view, the search view and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }
    private FragmentKitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 reserves a single observed slot, index 0, which setVm uses for the vm.
        super(bindingComponent, root, 1
            , (com.common.RefreshRecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (com.obrora.CompatTextView) bindings[1]
            , (com.obrora.CompatTextView) bindings[2]
            , (com.obrora.CompatTextView) bindings[4]
            , (com.obrora.CompatTextView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[7]
            );
        this.parentView.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first rebind runs the listener block even before any vm is set,
        // which leaves searchView with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // executeBindings tests mask 0x3, so either this bit or the vm bit 0x1 triggers
                // the listener update.
                dirtyFlags = 0x2L;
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
        // 9 is the same id that setVm passes to notifyPropertyChanged. Any other id returns false
        // and changes nothing, while a non-KitVM value throws ClassCastException.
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
        // Registers the new model in slot 0 in place of any earlier one. Its change callbacks then
        // arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Vm);
        this.vm = Vm;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property 9 changed, then schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered; any other slot number is reported as not handled.
        switch (localFieldId) {
            case 0 :
                return onVmChange((com.android.jxr.kit.vm.KitVM) object, fieldId);
        }
        return false;
    }
    private boolean onVmChange(com.android.jxr.kit.vm.KitVM Vm, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the listener dirty; every other field id returns false and
            // schedules nothing.
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.android.jxr.kit.vm.KitVM vm = this.vm;
        com.android.jxr.databinding.FragmentKitBindingImpl.KitClickListener vmWClickViewAndroidViewViewOnClickListener = null;

        // With a null vm the local listener stays null and the second block clears searchView's
        // listener. For example, setVm(null) sets bit 0x1, so 0x1 & 0x3 is nonzero and
        // setOnClickListener(null) runs.
        if ((dirtyFlags & 0x3L) != 0) {
            if (vm != null) {
                if (mVmWClickViewAndroidViewViewOnClickListener == null) {
                    mVmWClickViewAndroidViewViewOnClickListener = new KitClickListener();
                }
                // setVm returns the listener itself for a non-null model, so the cached instance
                // is what ends up on the view.
                vmWClickViewAndroidViewViewOnClickListener = mVmWClickViewAndroidViewViewOnClickListener.setVm(vm);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.searchView.setOnClickListener(vmWClickViewAndroidViewViewOnClickListener);
        }
    }

    // Forwards clicks on the search view to the view model.
    public static class KitClickListener implements android.view.View.OnClickListener{
        /**
         * The model that clicks are forwarded to; each rebind with a non-null vm replaces it.
         */
        private com.android.jxr.kit.vm.KitVM value;
        public KitClickListener setVm(com.android.jxr.kit.vm.KitVM value) {
            this.value = value;
            // Returning null for a null model makes the caller install no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSearchClick(arg0); 
        }
    }
    /**
     * Starts as all ones. The constructor's invalidateAll replaces it with 0x2, and setVm or
     * onVmChange add 0x1.
     */
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
        flag mapping end*/
}
