/*
 * Concrete binding for the window_pharmacy_remark layout. The static block gives each view id a
 * slot, the public constructor has mapBindings walk the inflated tree into a seven-slot array, and
 * the private constructor casts those slots into the parent's fields. No variables or observable
 * fields exist, so the dirty flag only records whether a rebind is pending: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings just clears it.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public class WindowPharmacyRemarkBindingImpl extends WindowPharmacyRemarkBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll narrows the
   * flag to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is kept for the root, so ids start at 1. For example, tag_edit maps to 4, and the
    // private constructor reads bindings[4] as tagEdit.
    sViewsWithIds.put(R.id.root_view, 1);
    sViewsWithIds.put(R.id.cancel, 2);
    sViewsWithIds.put(R.id.complete, 3);
    sViewsWithIds.put(R.id.tag_edit, 4);
    sViewsWithIds.put(R.id.close_icon, 5);
    sViewsWithIds.put(R.id.text_length, 6);
  }

  public WindowPharmacyRemarkBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus the six ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WindowPharmacyRemarkBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CompatTextView) bindings[2]
        , (ImageView) bindings[5]
        , (CompatTextView) bindings[3]
        , (FrameLayout) bindings[1]
        , (AppCompatEditText) bindings[4]
        , (CompatTextView) bindings[6]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the tag that mapBindings used to locate the root, then setRootTag marks the root view
    // as belonging to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    boolean variableSet = true;
      // Reports any variable id as set but stores nothing, since this class has no variable
      // fields.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
