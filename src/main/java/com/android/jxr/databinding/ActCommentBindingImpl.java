/*
 * Concrete act_comment binding that wires click handlers to a CommentVM. The constructor maps nine
 * view slots, passes eight to the base class, keeps the root FrameLayout itself and calls
 * invalidateAll. setComment observes the model in slot 0, sets dirty bit 0x1 and schedules a
 * rebind; a whole-object change notification from the model sets the same bit through
 * onFieldChange. executeBindings snapshots and clears the flags under the lock. If bit 0x1 or 0x2
 * was set, it reattaches cached listener objects that point at the current model to the close
 * icon, the shadow view and the input view.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class ActCommentBindingImpl extends ActCommentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view, 4);
        sViewsWithIds.put(R.id.comment_rv, 5);
        sViewsWithIds.put(R.id.error_view, 6);
        sViewsWithIds.put(R.id.empty_comment_view, 7);
        sViewsWithIds.put(R.id.shadow_view1, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private CloseClickListener mCommentOnFinishClickListener;
    private InputClickListener mCommentOnInputClickListener;

    public ActCommentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: four tagged views and five id-mapped ones. The 1 passed to the base
        // constructor reserves one observation slot for the comment model.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActCommentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.obrora.ImageView) bindings[2]
            , (com.common.RefreshRecyclerView) bindings[5]
            , (com.obrora.CompatTextView) bindings[7]
            , (com.android.jxr.common.widgets.ErrorView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[8]
            , (com.obrora.CompatTextView) bindings[4]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.closeIcon.setTag(null);
        this.inputView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shadowView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; together with the 0x1 comment bit it forms the
                // 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // 6 is the id of the "comment" variable
        if (6 == variableId) {
            setComment((com.android.jxr.video.vm.CommentVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable com.android.jxr.video.vm.CommentVM Comment) {
        // Stops observing the previous model and observes the new one, so its change notifications
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, Comment);
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change callbacks registered on this binding that the comment variable
        // changed; the rebind is requested after that.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeComment((com.android.jxr.video.vm.CommentVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeComment(com.android.jxr.video.vm.CommentVM object, int fieldId) {
        // 0 means every property of the view model changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and zeroed inside the lock, so a flag set while views are being
            // updated stays set for the next pass.
            mDirtyFlags = 0;
        }
        com.android.jxr.video.vm.CommentVM myComment = mComment;
        CloseClickListener commentOnFinishClickListener = null;
        InputClickListener commentOnInputClickListener = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero. Listeners
        // are built if a model is set; otherwise both stay null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (myComment != null) {
                    commentOnFinishClickListener = (((mCommentOnFinishClickListener == null) ? (mCommentOnFinishClickListener = new CloseClickListener()) : mCommentOnFinishClickListener).setValue(myComment));
                    commentOnInputClickListener = (((mCommentOnInputClickListener == null) ? (mCommentOnInputClickListener = new InputClickListener()) : mCommentOnInputClickListener).setValue(myComment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeIcon.setOnClickListener(commentOnFinishClickListener);
            this.inputView.setOnClickListener(commentOnInputClickListener);
            // The close icon and the shadow view share the finish listener; passing null removes
            // any listener attached earlier.
            this.shadowView.setOnClickListener(commentOnFinishClickListener);
        }
    }
    // Listener Stub Implementations
    public static class CloseClickListener implements android.view.View.OnClickListener{
        private com.android.jxr.video.vm.CommentVM value;
        public CloseClickListener setValue(com.android.jxr.video.vm.CommentVM value) {
            this.value = value;
            // Returning null for a null model lets the caller attach no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because this listener is attached only when setValue received
            // a non-null model.
            this.value.onFinishClick(arg0); 
        }
    }
    public static class InputClickListener implements android.view.View.OnClickListener{
        private com.android.jxr.video.vm.CommentVM value;
        public InputClickListener setValue(com.android.jxr.video.vm.CommentVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onInputClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
