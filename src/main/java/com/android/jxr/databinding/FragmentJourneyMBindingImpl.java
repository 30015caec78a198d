/*
 * Concrete binding for fragment_journey_m that turns a scanned view tree into the parent's fields.
 * mapBindings fills a nine-slot array: slot 0 holds the root RelativeLayout, and slots 1 to 8 hold
 * the views registered in the static id table. The private constructor reorders these slots into
 * the parent's alphabetical constructor arguments. With no variables or observed fields, the only
 * state is the dirty flag, which is guarded by synchronized blocks. invalidateAll sets the flag
 * and requests a rebind, and executeBindings only clears it because nothing is bound.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public class FragmentJourneyMBindingImpl extends FragmentJourneyMBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // The slot numbers follow layout order; for example, head_rv maps to 1, and the constructor
    // casts slot 1 to the headRv RelativeLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.head_rv, 1);
    sViewsWithIds.put(R.id.back_iv, 2);
    sViewsWithIds.put(R.id.close_iv, 3);
    sViewsWithIds.put(R.id.name_tv, 4);
    sViewsWithIds.put(R.id.about_tv, 5);
    sViewsWithIds.put(R.id.worry_tv, 6);
    sViewsWithIds.put(R.id.normal_tv, 7);
    sViewsWithIds.put(R.id.do_something_tv, 8);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentJourneyMBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The size of 9 is one root slot plus eight id slots; a ninth id would need a larger array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private FragmentJourneyMBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts mix slot order to fit the parent's argument order: aboutTv comes from slot 5 and
    // backIv from slot 2.
    super(bindingComponent, root, 0
        , (com.obrora.CompatTextView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (com.obrora.CompatTextView) bindings[8]
        , (android.widget.RelativeLayout) bindings[1]
        , (com.obrora.CompatTextView) bindings[4]
        , (com.obrora.CompatTextView) bindings[7]
        , (com.obrora.CompatTextView) bindings[6]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the root's tag makes room for setRootTag to store this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This sets the dirty flag from its initial all-ones value to 1 and schedules a rebind.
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Zeroing the flag under the lock makes hasPendingBindings return false afterward; there are
      // no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
