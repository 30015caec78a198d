/*
 * Drives the window_account screen from an AccountVm. It locates ten views and observes both the
 * model and one Boolean ObservableField the model returns. On each binding pass it wires five
 * click handlers to model methods and toggles the sort and title bars. Changes arrive through
 * setAccountVm, onFieldChange or invalidateAll, and each one sets bits in mDirtyFlags under a
 * lock. executeBindings later snapshots and clears those bits and touches only the views whose
 * inputs changed. The listener objects are cached across passes and repointed at the current model
 * rather than recreated.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.MultiTypeRecyclerView;

import com.android.jxr.R;
import com.android.jxr.message.vm.AccountVm;

public class WindowAccountBindingImpl extends WindowAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only logo_icon and account_rv are looked up by id, in slots 8 and 9. The other views are
        // found by binding tag and fill slots 0 to 7, giving the 10 slots requested from
        // mapBindings.
        sViewsWithIds.put(R.id.logo_icon, 8);
        sViewsWithIds.put(R.id.account_rv, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView7;
    // listeners, created once and reused across binding passes
    private ContainerClickListener containerClickListener;
    private CenterClickListener centerClickListener;
    private QrCodeClickListener qrCodeClickListener;
    private QuitClickListener quitClickListener;
    private SubmitClickListener submitClickListener;

    public WindowAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WindowAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two local field slots: slot 0 observes the AccountVm itself and slot 1 its
        // Boolean field, and onFieldChange dispatches on these indexes.
        super(bindingComponent, root, 2
            , (MultiTypeRecyclerView) bindings[9]
            , (com.obrora.ImageView) bindings[6]
            , (com.obrora.ImageView) bindings[8]
            , (com.obrora.ImageView) bindings[5]
            , (com.obrora.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.obrora.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Tags were only needed for mapBindings to find these views; each one is cleared once the
        // view is held in a field.
        this.centerView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.view.View) bindings[7];
        this.mboundView7.setTag(null);
        this.qrCodeView.setTag(null);
        this.quitView.setTag(null);
        this.sortView.setTag(null);
        this.submitView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means everything is stale, and it passes both the 0x5 and 0x7 tests, so
                // it alone refreshes listeners and visibilities. The assignment overwrites any
                // pending bits rather than OR-ing them in.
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
        // Id 1 is routed to setAccountVm. Any other id returns false, so callers can tell the
        // value was not applied.
        if (1 == variableId) {
            setAccountVm((com.android.jxr.message.vm.AccountVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAccountVm(@Nullable AccountVm accountVm) {
        // Registers the new model in local slot 0 so its property changes reach onFieldChange;
        // this registration replaces the previous model's.
        updateRegistration(0, accountVm);
        this.mAccountVm = accountVm;
        synchronized(this) {
            // Bit 0x1 marks the model itself as replaced, and executeBindings tests it through
            // both masks, 0x5 and 0x7.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that property id 1 changed, then schedules the rebind.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot: 0 for the model, 1 for its Boolean field.
        // Returning true tells the library that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAccountVm((com.android.jxr.message.vm.AccountVm) object, fieldId);
            case 1 :
                return onChangeAccountVmIsSort((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAccountVm(AccountVm AccountVm, int fieldId) {
        // Only fieldId 0, the library's all-properties id, dirties the model; any other field id
        // returns false and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAccountVmIsSort(androidx.databinding.ObservableField<java.lang.Boolean> AccountVmIsSort, int fieldId) {
        // A value change on the ObservableField arrives with fieldId 0 and sets bit 0x2. That bit
        // passes only the 0x7 test, so the bar visibilities are recomputed while the click
        // handlers stay as they are.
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
            // Snapshot and reset under the lock, so a change that arrives during the pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidDatabindingViewDataBindingSafeUnboxAccountVmIsSortGet = false;
        com.android.jxr.message.vm.AccountVm accountVm = mAccountVm;
        ContainerClickListener accountVmContainerClickListener = null;
        CenterClickListener accountVmCenterClickListener = null;
        QrCodeClickListener accountVmQrCodeClickListener = null;
        QuitClickListener accountVmQuitClickListener = null;
        SubmitClickListener accountVmSubmitClickListener = null;
        androidx.databinding.ObservableField<java.lang.Boolean> accountVmIsSort = null;
        int androidViewViewGONETitleViewAndroidViewViewVISIBLETitleView = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAccountVmIsSort = false;
        int androidViewViewVISIBLESortViewAndroidViewViewGONESortView = 0;

        // With none of bits 0x1, 0x2 or 0x4 set, no values are computed and neither of the view
        // updates below runs.
        if ((dirtyFlags & 0x7L) != 0) {

            // Listeners are repointed only when the model changed or everything was invalidated
            // (0x5), and only for a non-null model. A null model leaves all five locals null, so
            // the setters below remove the click handlers.
            if ((dirtyFlags & 0x5L) != 0 && accountVm != null) {
                // point the cached listeners at the current view model
                if (containerClickListener == null) {
                    containerClickListener = new ContainerClickListener();
                }
                // setAccountVm returns the listener for a non-null model and null otherwise, so
                // each local is null exactly when there is no model to call.
                accountVmContainerClickListener = containerClickListener.setAccountVm(accountVm);
                if (quitClickListener == null) {
                    quitClickListener = new QuitClickListener();
                }
                accountVmQuitClickListener = quitClickListener.setAccountVm(accountVm);
                if (submitClickListener == null) {
                    submitClickListener = new SubmitClickListener();
                }
                accountVmSubmitClickListener = submitClickListener.setAccountVm(accountVm);
                if (centerClickListener == null) {
                    centerClickListener = new CenterClickListener();
                }
                accountVmCenterClickListener = centerClickListener.setAccountVm(accountVm);
                if (qrCodeClickListener == null) {
                    qrCodeClickListener = new QrCodeClickListener();
                }
                accountVmQrCodeClickListener = qrCodeClickListener.setAccountVm(accountVm);
            }

                // The field from getLoadingState is re-read on every recompute, including a pass
                // where only 0x2 is set, so a field change updates the bars without touching the
                // listeners.
                if (accountVm != null) {
                    // read accountVm.isSort
                    accountVmIsSort = accountVm.getLoadingState();
                }
                // Re-registers slot 1 on whatever field the model now returns. Passing null drops
                // the old field's observation, so a detached field no longer triggers rebinds.
                updateRegistration(1, accountVmIsSort);


                // A null field leaves the default false, which shows the title bar and hides the
                // sort bar.
                if (accountVmIsSort != null) {
                    // read accountVm.isSort.get()
                    androidDatabindingViewDataBindingSafeUnboxAccountVmIsSortGet = accountVmIsSort.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(accountVm.isSort.get())
                androidxDatabindingViewDataBindingSafeUnboxAccountVmIsSort = androidx.databinding.ViewDataBinding.safeUnbox(androidDatabindingViewDataBindingSafeUnboxAccountVmIsSortGet);
            if((dirtyFlags & 0x7L) != 0) {
                // True sets local bits 0x10 and 0x40 and false sets 0x8 and 0x20. These bits live
                // only in the local copy and are never written back to mDirtyFlags.
                if(androidxDatabindingViewDataBindingSafeUnboxAccountVmIsSort) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
                // read androidx.databinding.ViewDataBinding.safeUnbox(accountVm.isSort.get()) ? View.GONE : View.VISIBLE
                androidViewViewGONETitleViewAndroidViewViewVISIBLETitleView = ((androidxDatabindingViewDataBindingSafeUnboxAccountVmIsSort) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(accountVm.isSort.get()) ? View.VISIBLE : View.GONE
                androidViewViewVISIBLESortViewAndroidViewViewGONESortView = ((androidxDatabindingViewDataBindingSafeUnboxAccountVmIsSort) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        long dirtyFlagsFinal = dirtyFlags;
        // Example: setAccountVm sets 0x1, which passes both tests, so listeners and visibilities
        // are both applied; a field change alone sets 0x2, which passes only the 0x7 test.
        if ((dirtyFlagsFinal & 0x5L) != 0) {
            // centerView calls onPersonalDoctorClick, mboundView7 calls onBackClick, qrCodeView
            // onScanClick, quitView onSaveClick and submitView onSortClick. A null local clears
            // that handler.
            this.centerView.setOnClickListener(accountVmCenterClickListener);
            this.mboundView7.setOnClickListener(accountVmContainerClickListener);
            this.qrCodeView.setOnClickListener(accountVmQrCodeClickListener);
            this.quitView.setOnClickListener(accountVmQuitClickListener);
            this.submitView.setOnClickListener(accountVmSubmitClickListener);
        }
        if ((dirtyFlagsFinal & 0x7L) != 0) {
            // Example: a true field value gives sortView VISIBLE and titleView GONE; false or a
            // missing field gives the opposite, so exactly one bar shows.
            this.sortView.setVisibility(androidViewViewVISIBLESortViewAndroidViewViewGONESortView);
            this.titleView.setVisibility(androidViewViewGONETitleViewAndroidViewViewVISIBLETitleView);
        }
    }
    // Listener Stub Implementations
        public static class ContainerClickListener implements android.view.View.OnClickListener{
            /**
             * Model that clicks are forwarded to, replaced each time a pass repoints this
             * listener.
             */
            private AccountVm value;
            /**
             * Stores the model and returns this, or null for a null model, so the result can go
             * straight to setOnClickListener.
             */
            public ContainerClickListener setAccountVm(AccountVm value) {
                this.value = value;
                return this.value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                // Forwards to onBackClick. A view only receives this listener through a non-null
                // return from setAccountVm.
                this.value.onBackClick(view);
            }
        }

        public static class CenterClickListener implements android.view.View.OnClickListener{
            private AccountVm value;
            public CenterClickListener setAccountVm(AccountVm value) {
                this.value = value;
                return this.value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                // Forwards the click on centerView to the model's onPersonalDoctorClick.
                this.value.onPersonalDoctorClick(view);
            }
        }

        public static class QrCodeClickListener implements android.view.View.OnClickListener{
            private AccountVm value;
            public QrCodeClickListener setAccountVm(AccountVm value) {
                this.value = value;
                return this.value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                // Forwards the click on qrCodeView to the model's onScanClick.
                this.value.onScanClick(view);
            }
        }

        public static class QuitClickListener implements android.view.View.OnClickListener{
            private AccountVm value;
            public QuitClickListener setAccountVm(AccountVm value) {
                this.value = value;
                return this.value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                // Forwards the click on quitView to the model's onSaveClick.
                this.value.onSaveClick(view);
            }
        }

        public static class SubmitClickListener implements android.view.View.OnClickListener{
            private AccountVm value;
            public SubmitClickListener setAccountVm(AccountVm value) {
                this.value = value;
                return this.value == null ? null : this;
            }
            @Override
            public void onClick(android.view.View view) {
                // Forwards the click on submitView to the model's onSortClick.
                this.value.onSortClick(view);
            }
        }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
