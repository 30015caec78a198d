/*
 * Concrete binding for the window_share layout, whose root is a LinearLayout. The static table
 * numbers the six view ids from 1, in an order that differs from the parent's constructor
 * parameters, so the private constructor must pick the slots out of order. Nothing is data-bound,
 * so mDirtyFlags only tracks whether a scheduled rebind is still outstanding.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public class WindowShareBindingImpl extends WindowShareBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // we_chat is slot 1 but is passed fifth to the parent constructor. cancel_icon, slot 6, is
    // passed first.
    sViewsWithIds.put(R.id.we_chat, 1);
    sViewsWithIds.put(R.id.circle, 2);
    sViewsWithIds.put(R.id.weibo, 3);
    sViewsWithIds.put(R.id.qq, 4);
    sViewsWithIds.put(R.id.qZone, 5);
    sViewsWithIds.put(R.id.cancel_icon, 6);
  }

  public WindowShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root plus the six ids registered above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private WindowShareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot indexes follow the static table, not parameter order. For example, bindings[5] is qZone
    // and goes in third.
    super(bindingComponent, root, 0
        , (CompatTextView) bindings[6]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[5]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[3]
        );
    this.rootLayout = (LinearLayout) bindings[0];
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
      // Returns true from construction until executeBindings clears the flag set by invalidateAll.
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
}
