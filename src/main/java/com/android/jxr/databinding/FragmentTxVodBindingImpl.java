/*
 * Concrete binding for fragment_tx_vod that only looks up views. It declares no variables and
 * observes no fields, so its single dirty flag just records that a binding pass is pending.
 * executeBindings does nothing but clear that flag, which makes hasPendingBindings false
 * afterwards.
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
import com.android.jxr.video.widget.TxControlView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.obrora.ImageView;

public class FragmentTxVodBindingImpl extends FragmentTxVodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The video view, control view and gesture icon take slots 1–3; slot 0 is the root frame.
        sViewsWithIds.put(R.id.tx_video_view, 1);
        sViewsWithIds.put(R.id.control_view, 2);
        sViewsWithIds.put(R.id.view_gesture_icon, 3);
    }

    public FragmentTxVodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the length of the bindings array, slots 0 through 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentTxVodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is ever registered and onFieldChange has nothing to
        // react to.
        super(bindingComponent, root, 0
            , (TxControlView) bindings[2]
            , (FrameLayout) bindings[0]
            , (TXCloudVideoView) bindings[1]
            , (ImageView) bindings[3]
            );
        // Clears the root frame's binding tag once the view has been mapped.
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, and it stands for invalidate-all.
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
        // With no registered observables, no field change can ask for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so clearing the flag is the whole binding
            // pass.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
