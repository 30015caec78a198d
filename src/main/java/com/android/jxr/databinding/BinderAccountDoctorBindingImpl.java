/*
 * Builds the concrete binding for binder_account_doctor. The public constructor runs mapBindings
 * over the root into seven slots and passes the typed views to the parent, then tags the root and
 * schedules a first rebind. The layout has no variables, so the dirty flag only records that a
 * rebind is pending, and executeBindings just clears it.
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

public class BinderAccountDoctorBindingImpl extends BinderAccountDoctorBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array. Slot 0 is the root RelativeLayout, and
    // slots 1 to 6 cover the six exposed views. That makes seven slots, which matches the count
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_icon, 1);
    sViewsWithIds.put(R.id.wired_view, 2);
    sViewsWithIds.put(R.id.on_line_view, 3);
    sViewsWithIds.put(R.id.on_read_view, 4);
    sViewsWithIds.put(R.id.switch_view, 5);
    sViewsWithIds.put(R.id.user_name, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = -1L;

  public BinderAccountDoctorBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the view tree under root and fills an Object[7] using sViewsWithIds. The
    // slot indices read below must agree with that table.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BinderAccountDoctorBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable fields. Each cast picks its slot in the parent constructor's parameter
    // order: onLineView 3, onReadView 4, switchView 5, userIcon 1, userName 6, wiredView 2.
    super(bindingComponent, root, 0
        , (com.obrora.CompatTextView) bindings[3]
        , (com.obrora.CompatTextView) bindings[4]
        , (com.obrora.CompatTextView) bindings[5]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[1]
        , (com.obrora.CompatTextView) bindings[6]
        , (com.obrora.ImageView) bindings[2]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Runs after the root's tag is cleared above. It stores this binding on the root so bind can
    // find it from the view later.
    setRootTag(root);
    // Marks the binding dirty so the first rebind clears the initial -1 flags.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this layout uses, meaning everything must be rebound.
        mDirtyFlags = 0x1L;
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
    // Stores nothing and returns true for every variableId.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (count 0), so nothing ever reports a change.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No values are pushed to views. Zeroing the flags makes hasPendingBindings return false
      // afterwards.
      mDirtyFlags = 0;
    }
  }
}
