/*
 * Concrete binding for fragment_journey_k, which fills the parent's view fields and tracks only
 * whether a rebind is pending. Its public constructor has mapBindings walk the inflated tree into
 * a five-slot array: slot 0 holds the root RelativeLayout, and slots 1 to 4 hold the views listed
 * in the static id table. The private constructor casts those slots into the abstract parent's
 * fields. The layout declares no variables or observed fields, so the dirty flag is the only
 * state. invalidateAll sets the flag and requests a rebind, and executeBindings simply clears it.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public class FragmentJourneyKBindingImpl extends FragmentJourneyKBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot in the bindings array, and these numbers must match the indexes cast
    // below; for example, R.id.btn_1 maps to slot 4, which becomes btn1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.bg, 2);
    sViewsWithIds.put(R.id.buttons_ll, 3);
    sViewsWithIds.put(R.id.btn_1, 4);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentJourneyKBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentJourneyKBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.obrora.ImageView) bindings[2]
        , (com.obrora.CompatTextView) bindings[4]
        , (android.widget.LinearLayout) bindings[3]
        , (com.obrora.CompatTextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Clearing the root's tag lets setRootTag store this binding there, so a later bind on the
    // same view can find it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // After this call the flag is 1, so hasPendingBindings reports true until executeBindings
    // resets it to 0.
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
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
