/*
 * Binds the album item layout's root, image, description, date and shadow views to the fields of
 * BinderAlbumBinding, with no data variables. The constructor maps the inflated tree into a
 * five-slot array, passes the views to the superclass by position and marks the binding dirty.
 * executeBindings then only clears the dirty flag, because no expression writes to any view.
 * Access to mDirtyFlags is synchronized because setters and rebinds may run on different threads.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public class BinderAlbumBindingImpl extends BinderAlbumBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Each id maps to its slot in the bindings array; slot 0 is kept for the root, so the ids
        // take slots 1 to 4 and mapBindings below is given 5.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.album_img_view, 1);
        viewIdMap.put(R.id.album_description_view, 2);
        viewIdMap.put(R.id.album_date_view, 3);
        viewIdMap.put(R.id.shadow_view, 4);
    }

    public BinderAlbumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private BinderAlbumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass constructor's parameter order; bindings[0], the
        // root, becomes the RelativeLayout that is read back as parentView.
        super(bindingComponent, root, 0
                , (CompatTextView) bindings[3]
                , (CompatTextView) bindings[2]
                , (RoundedImageView) bindings[1]
                , (RelativeLayout) bindings[0]
                , (View) bindings[4]
        );
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.parentView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR, so any earlier pending bits collapse into the single
            // full-rebind flag; requestRebind then schedules executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, since the field starts with
            // every bit set and the constructor's invalidateAll leaves 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count given to the superclass is 0, so no observable is ever registered
        // and there is no change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
