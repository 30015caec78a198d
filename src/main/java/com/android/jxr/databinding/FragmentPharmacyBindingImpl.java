/*
 * Concrete binding for fragment_pharmacy, whose root is a NestedScrollView. Construction runs
 * mapBindings over the tree into a twelve-slot array, casts slots 1 to 11 to the parent's view
 * fields, keeps slot 0 as the root and then marks itself dirty. No variables or observable fields
 * are declared, so the remaining overrides only manage the single dirty bit that
 * hasPendingBindings reports.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class FragmentPharmacyBindingImpl extends FragmentPharmacyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots follow the order the ids are listed here and are the indices the private constructor
    // casts. For example, medical_rv is slot 11, the highest, so the size passed to mapBindings
    // must stay one above it at 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.hint_title, 1);
    sViewsWithIds.put(R.id.all_view, 2);
    sViewsWithIds.put(R.id.reset_view, 3);
    sViewsWithIds.put(R.id.model_in_view, 4);
    sViewsWithIds.put(R.id.add_view, 5);
    sViewsWithIds.put(R.id.rl_edit_model, 6);
    sViewsWithIds.put(R.id.et_model_name, 7);
    sViewsWithIds.put(R.id.iv_del_model, 8);
    sViewsWithIds.put(R.id.tv_model_name_num, 9);
    sViewsWithIds.put(R.id.tv_empty, 10);
    sViewsWithIds.put(R.id.medical_rv, 11);
  }
  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView mboundView0;

  public FragmentPharmacyBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private FragmentPharmacyBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's alphabetical parameter order, so the slot indices jump around:
    // addView comes from slot 5, allView from slot 2, etEditText from slot 7, and so on.
    super(bindingComponent, root, 0
        , (com.obrora.CompatTextView) bindings[5]
        , (com.obrora.CompatTextView) bindings[2]
        , (android.widget.EditText) bindings[7]
        , (com.obrora.CompatTextView) bindings[1]
        , (com.obrora.ImageView) bindings[8]
        , (androidx.recyclerview.widget.MultiTypeRecyclerView) bindings[11]
        , (com.obrora.CompatTextView) bindings[4]
        , (com.obrora.CompatTextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[6]
        , (com.obrora.CompatTextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    // Slot 0 holds the root; its tag is cleared after mapping, and setRootTag then attaches this
    // binding to the root view.
    this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; assigning it replaces the all-ones initial value and leaves exactly
        // one pending bit.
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
      // Returns true for every id without keeping the value, since the layout declares no
      // variables.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Zero local fields are registered, so there is no change to react to.
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // Resets the dirty bit, since there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
