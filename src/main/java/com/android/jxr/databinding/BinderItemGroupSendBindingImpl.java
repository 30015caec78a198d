/*
 * Concrete binding for the binder_item_group_send layout. The public constructor has mapBindings
 * walk the inflated tree and fill a 15-slot array, with sViewsWithIds deciding which slot each
 * id-bearing view lands in. The private constructor then casts those slots into the super
 * constructor's arguments. The only state is mDirtyFlags: invalidateAll raises it, and
 * executeBindings clears it without writing any view.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public class BinderItemGroupSendBindingImpl extends BinderItemGroupSendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is taken by the root, so ids
        // start at 1, and the 14 entries plus the root give the size 15 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_send_num, 2);
        sViewsWithIds.put(R.id.tv_send_text, 3);
        sViewsWithIds.put(R.id.tv_send_content, 4);
        sViewsWithIds.put(R.id.tv_send_again, 5);
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.tv_message, 7);
        sViewsWithIds.put(R.id.rl_image_message, 8);
        sViewsWithIds.put(R.id.iv_message, 9);
        sViewsWithIds.put(R.id.video_play_btn, 10);
        sViewsWithIds.put(R.id.video_duration_tv, 11);
        sViewsWithIds.put(R.id.rl_message, 12);
        sViewsWithIds.put(R.id.audio_time_tv, 13);
        sViewsWithIds.put(R.id.audio_play_iv, 14);
    }

    /**
     * Starts with every bit set, so a binding is pending even before the constructor's
     * invalidateAll. After that, 1 marks a full rebind and 0 means nothing is pending.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public BinderItemGroupSendBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                          @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Written under the same lock that executeBindings and hasPendingBindings use, so a reset
        // and a check never interleave.
        synchronized (this) {
            mDirtyFlags = 1L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private BinderItemGroupSendBindingImpl(DataBindingComponent bindingComponent,
                                           View root,
            Object[] bindings
    ) {
        // Arguments follow the super constructor's parameter order, not slot order, so the first
        // view passed is slot 14 (R.id.audio_play_iv) and the next is slot 13
        // (R.id.audio_time_tv). A view whose type in the layout differs from its cast throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (ImageView) bindings[14]
                , (CompatTextView) bindings[13]
                , (RoundedImageView) bindings[9]
                , (View) bindings[6]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[12]
                , (CompatTextView) bindings[1]
                , (CompatTextView) bindings[7]
                , (CompatTextView) bindings[5]
                , (CompatTextView) bindings[4]
                , (CompatTextView) bindings[2]
                , (CompatTextView) bindings[3]
                , (TextView) bindings[11]
                , (android.widget.ImageView) bindings[10]
        );
        // Clears the tag the root carried from inflation, which mapBindings has already read.
        // setRootTag then links this binding to root, and invalidateAll schedules the first pass.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // No view is written; clearing the flags makes hasPendingBindings false until the next
        // invalidateAll.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
