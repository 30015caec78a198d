/*
 * Fills WindowFaceBinding from an inflated window_face tree. One scan with a table of nine ids
 * finds the views, which go to the parent constructor in its parameter order. Unlike the other
 * window bindings here, the root LinearLayout in slot 0 is exposed as the parent's container
 * field. A single dirty flag marks a pending rebind, and since there are no variables or observed
 * fields, a rebind only clears it.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;

public class WindowFaceBindingImpl extends WindowFaceBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 1 to 9 index the bindings array; slot 0 is the root, which needs no id entry.
        sViewsWithIds.put(R.id.function_view, 1);
        sViewsWithIds.put(R.id.emoji, 2);
        sViewsWithIds.put(R.id.tag, 3);
        sViewsWithIds.put(R.id.size, 4);
        sViewsWithIds.put(R.id.complete, 5);
        sViewsWithIds.put(R.id.face_view_group, 6);
        sViewsWithIds.put(R.id.face_first_set, 7);
        sViewsWithIds.put(R.id.face_viewPager, 8);
        sViewsWithIds.put(R.id.face_indicator, 9);
    }

    /**
     * All bits set at first; invalidateAll resets it to 1, and executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;
    public WindowFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: nine mapped ids plus the root in slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private WindowFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameters, not slot numbers. Slot 5 from R.id.complete
        // becomes completeText, slot 0 becomes container, and slot 1 from R.id.function_view
        // becomes functionView.
        super(bindingComponent, root, 0
            , (com.obrora.CompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (com.obrora.ImageView) bindings[2]
            , (com.android.jxr.im.uikit.component.face.FaceGroupIcon) bindings[7]
            , (com.android.jxr.im.uikit.component.face.EmojiIndicatorView) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.obrora.ImageView) bindings[4]
            , (com.obrora.ImageView) bindings[3]
            );
        // The root is reached through the inherited container field. Its tag is cleared before
        // setRootTag links the root to this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The same lock guards every access to dirtyFlags, so a pending rebind is never half-set.
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores any id and value and still returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind, so only the pending flag is cleared.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were registered, so no change is ever reported.
        return false;
    }

}
