/*
 * Binds a ten-slot layout whose root is a FrameLayout, and keeps only a dirty flag because no
 * expression is evaluated. mapBindings uses sViewsWithIds to put each of the nine views that have
 * an id at its slot. The private constructor casts those slots to View, ImageView, RelativeLayout
 * or CompatTextView for the superclass. After construction invalidateAll marks the flag and
 * requests a rebind, and executeBindings only clears it again.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

/**
 * Maps the views of {@code view_common_title} and tracks pending rebinds in {@link #mDirtyFlags}.
 */
public class ViewCommonTitleBindingImpl extends ViewCommonTitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot indexes 1 to 9 follow the root's slot 0, which is why mapBindings is asked for 10
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bg_view, 1);
        sViewsWithIds.put(R.id.place_view, 2);
        sViewsWithIds.put(R.id.logo_icon, 3);
        sViewsWithIds.put(R.id.title_back_icon, 4);
        sViewsWithIds.put(R.id.title_text_view, 5);
        sViewsWithIds.put(R.id.title_right_icon, 6);
        sViewsWithIds.put(R.id.title_right_text, 7);
        sViewsWithIds.put(R.id.title_left_text, 8);
        sViewsWithIds.put(R.id.common_title_divider, 9);
    }

    @NonNull
    private final FrameLayout rootView;

    private long mDirtyFlags;

    public ViewCommonTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ViewCommonTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type or the constructor throws ClassCastException;
        // for example, common_title_divider is slot 9, taken as a plain View and passed first.
        super(bindingComponent, root, 0, (View) bindings[9], (ImageView) bindings[3], (View) bindings[2], (ImageView) bindings[4], (RelativeLayout) bindings[1], (CompatTextView) bindings[8], (ImageView) bindings[6], (CompatTextView) bindings[7], (CompatTextView) bindings[5]);
        mDirtyFlags = -1L;
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Clears the pending flags; this layout has no bound expressions.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock that invalidateAll and executeBindings use to write
        // it.
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False in every case, because the superclass was told there are 0 observed local fields.
        return false;

    }
}
