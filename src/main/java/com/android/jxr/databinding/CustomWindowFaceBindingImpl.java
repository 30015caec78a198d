/*
 * Concrete binding for custom_window_face: it finds the layout's views, fills the parent's final
 * fields and tracks whether a rebind is due. A static table maps view ids to slots in the array
 * that mapBindings fills. The private constructor casts each slot to the type the parent expects.
 * There are no variables or observed fields, so a rebind only resets the dirty flag.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class CustomWindowFaceBindingImpl extends CustomWindowFaceBinding {

    /**
     * Null because the layout pulls in no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Keys are view ids and values are array slots; for example R.id.emoji_custom maps to 2,
        // so bindings[2] becomes emojiButton.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.function_view_custom, 1);
        sViewsWithIds.put(R.id.emoji_custom, 2);
        sViewsWithIds.put(R.id.tag_custom, 3);
        sViewsWithIds.put(R.id.size_custom, 4);
        sViewsWithIds.put(R.id.complete_custom, 5);
        sViewsWithIds.put(R.id.face_viewPager_custom, 6);
        sViewsWithIds.put(R.id.face_indicator_custom, 7);
        sViewsWithIds.put(R.id.emoji_list_custom, 8);
    }

    /**
     * Nonzero means a rebind is pending. It starts with all bits set and is read and written only
     * while holding this instance's lock.
     */
    private long mDirtyFlags = -1L;

    public CustomWindowFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 9 covers slots 0 to 8; slot 0 is not in the id table and is taken as the outer
        // LinearLayout, stored in container.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private CustomWindowFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.obrora.CompatTextView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (com.obrora.ImageView) bindings[2]
                , (androidx.recyclerview.widget.MultiTypeRecyclerView) bindings[8]
                , (com.android.jxr.im.uikit.component.face.EmojiIndicatorView) bindings[7]
                , (androidx.viewpager.widget.ViewPager) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
                , (com.obrora.ImageView) bindings[4]
                , (com.obrora.ImageView) bindings[3]
        );
        // Clears the outer layout's tag before setRootTag stores this binding on root, so a later
        // bind on the same view can find it.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only flag this class sets.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored: the class has no variable fields, and it answers true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No expressions are bound to the views, so running only clears the flags and
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }

}
