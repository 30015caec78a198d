/*
 * Concrete binding for the window_relevance layout, whose root is a FrameLayout. mapBindings fills
 * a six-slot array using the id-to-slot table built in the static block, and the private
 * constructor casts each slot into the matching parent field. Because nothing in the layout is
 * bound to data, the rebind cycle only toggles mDirtyFlags between 0x1 and 0 without touching any
 * view.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public class WindowRelevanceBindingImpl extends WindowRelevanceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final FrameLayout rootLayout;

  /**
   * Begins as -1, meaning all bits are dirty. The constructor's invalidateAll then reduces it to
   * 0x1, and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // close_icon takes slot 1 because slot 0 holds the root. user_icon in slot 2 later becomes the
    // userIcon constructor argument.
    sViewsWithIds.put(R.id.close_icon, 1);
    sViewsWithIds.put(R.id.user_icon, 2);
    sViewsWithIds.put(R.id.name_view, 3);
    sViewsWithIds.put(R.id.cancel_btn, 4);
    sViewsWithIds.put(R.id.ok_btn, 5);
  }

  public WindowRelevanceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: one for the root and one for each of the five ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private WindowRelevanceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (CompatTextView) bindings[4]
        , (ImageView) bindings[1]
        , (CompatTextView) bindings[3]
        , (CompatTextView) bindings[5]
        , (RoundedImageView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    // Removes the layout tag that mapBindings matched on, and setRootTag attaches this binding to
    // the root so it can later be looked up from the view.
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
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, since the local field count passed to the parent is 0,
    // so no change ever triggers a rebind.
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
