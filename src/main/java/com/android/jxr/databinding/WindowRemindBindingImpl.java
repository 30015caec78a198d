/*
 * Concrete binding for the window_remind layout, whose root is a RelativeLayout held separately
 * from the bg LinearLayout in slot 1. The static table assigns slots 1 to 5 to the views,
 * mapBindings collects them plus the root into a six-slot array, and the private constructor
 * distributes them to the parent's fields. With no data expressions, executeBindings only clears
 * the pending flag that invalidateAll and requestRebind set.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public class WindowRemindBindingImpl extends WindowRemindBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Holds -1 until construction, when invalidateAll sets the single meaningful bit 0x1.
   * hasPendingBindings reports true while it is non-zero.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // bg gets slot 1 because slot 0 belongs to the root. It is cast to LinearLayout, while slot 0
    // is cast to RelativeLayout.
    sViewsWithIds.put(R.id.bg, 1);
    sViewsWithIds.put(R.id.user_head, 2);
    sViewsWithIds.put(R.id.user_name, 3);
    sViewsWithIds.put(R.id.tv, 4);
    sViewsWithIds.put(R.id.ok_btn, 5);
  }

  public WindowRemindBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: the root plus the five registered ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WindowRemindBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (CompatTextView) bindings[5]
        , (CompatTextView) bindings[4]
        , (RoundedImageView) bindings[2]
        , (CompatTextView) bindings[3]
        );
    this.rootLayout = (RelativeLayout) bindings[0];
    // Drops the tag mapBindings relied on, then tags the root with this binding via setRootTag.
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
      // Returns true for any id while storing nothing, because no variables exist here.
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
