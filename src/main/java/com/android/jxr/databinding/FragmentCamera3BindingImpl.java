/*
 * Connects the fragment_camera3 layout to FragmentCamera3Binding. mapBindings fills a seven-slot
 * array from the root and the id table, and the private constructor casts those slots into the
 * parent's final fields. Each binding pass only resets the dirty flag, since nothing is bound from
 * data. The root FrameLayout sits at slot 0 and is exposed as parentView instead of a separate
 * private field.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public class FragmentCamera3BindingImpl extends FragmentCamera3Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Indices here must agree with the casts in the private constructor. For example, iv at 3
        // becomes imageView and back_view at 6 becomes backView.
        sViewsWithIds.put(R.id.face_root_view, 1);
        sViewsWithIds.put(R.id.viewFinder, 2);
        sViewsWithIds.put(R.id.iv, 3);
        sViewsWithIds.put(R.id.face_view, 4);
        sViewsWithIds.put(R.id.hint_view, 5);
        sViewsWithIds.put(R.id.back_view, 6);
    }

    public FragmentCamera3BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at index 0 plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentCamera3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[1]
            , (ImageView) bindings[4]
            , (CompatTextView) bindings[5]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[0]
            , (PreviewView) bindings[2]
            );
        // The root's tag is cleared through parentView, because slot 0 is that field here.
        this.parentView.setTag(null);
        setRootTag(root);
        // Sets dirty bit 0x1 and requests a rebind. The first executeBindings call then just
        // zeroes the flag.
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
        // No variables are declared for this layout, but every id still returns true.
        return true;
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
    // all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
