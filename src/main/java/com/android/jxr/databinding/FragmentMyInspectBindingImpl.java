/*
 * Concrete binding for fragment_my_inspect: it locates the layout's views once, hands them to the
 * abstract parent and keeps one dirty bit that records whether a rebind is pending. The public
 * constructor walks the tree with mapBindings into a nine-slot array indexed by sViewsWithIds,
 * with slot 0 for the root, and the private constructor casts each slot to its field type. With no
 * variables or expressions declared, a rebind only clears the dirty bit.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class FragmentMyInspectBindingImpl extends FragmentMyInspectBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array, and the numbers must match the casts in
    // the private constructor. For example, the view with id l3 lands in slot 5 and becomes
    // containerLayout, so changing one side without the other puts the wrong view into a field or
    // throws ClassCastException.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tab1, 1);
    sViewsWithIds.put(R.id.view1, 2);
    sViewsWithIds.put(R.id.tab2, 3);
    sViewsWithIds.put(R.id.view2, 4);
    sViewsWithIds.put(R.id.l3, 5);
    sViewsWithIds.put(R.id.tab3, 6);
    sViewsWithIds.put(R.id.view3, 7);
    sViewsWithIds.put(R.id.inspectRv, 8);
  }
  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentMyInspectBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 is the array length: eight id slots plus slot 0 for the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private FragmentMyInspectBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count is 0 because no observable objects are watched, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (com.common.RefreshRecyclerView) bindings[8]
        , (android.widget.LinearLayout) bindings[5]
        , (com.obrora.CompatTextView) bindings[1]
        , (com.obrora.CompatTextView) bindings[3]
        , (com.obrora.CompatTextView) bindings[6]
        , (android.view.View) bindings[2]
        , (android.view.View) bindings[4]
        , (android.view.View) bindings[7]
        );
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    // Clears the tag the layout put on the root once mapping has read it; setRootTag then records
    // this binding on the root view so it can be looked up from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules a first rebind, so hasPendingBindings reports true
    // until executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only flag. It is written under this object's lock because executeBindings
        // clears the same field.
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
      // No variable ids are declared, so the value is neither stored nor checked, and true is
      // returned for any id.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public void executeBindings() {
    synchronized(this) {
      // There is nothing to evaluate, so clearing the flag is the whole rebind and ends the
      // pending state.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
