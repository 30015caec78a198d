/*
 * Completes the search-chat row binding: it finds the avatar, chat-text and user-name views and
 * shows the entity's name in the user-name view. setChatEntity stores the entity, sets dirty bit
 * 0x1 and asks for a rebind, while invalidateAll sets bit 0x2 instead. executeBindings takes and
 * clears the flags under the lock. If either bit was set, it reads name() from the entity and
 * passes it to the user-name view, or passes null when there is no entity. These bindings write to
 * no other view.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.jxr.R;
import com.bean.ChatEntity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;

public class BinderSearchChatBindingImpl extends BinderSearchChatBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // chatUserName has no entry here yet still fills slot 1 of the array. Slot 0 is the root,
        // so the array is sized 4.
        sViewsWithIds.put(R.id.chat_user_img, 2);
        sViewsWithIds.put(R.id.chat_text, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public BinderSearchChatBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BinderSearchChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CompatTextView) bindings[3]
            , (RoundedImageView) bindings[2]
            , (CompatTextView) bindings[1]
            );
        // Clears the user-name view's lookup tag, as is done for the root below, before setRootTag
        // marks the root.
        this.chatUserName.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass runs even if no entity was ever
        // set. In that case the text becomes null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 3 is the same id that setChatEntity passes to notifyPropertyChanged. Any other id
        // returns false, telling the caller this binding does not hold that variable.
        if (3 == variableId) {
            // A value that is not a ChatEntity throws ClassCastException here.
            setChatEntity((ChatEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatEntity(@Nullable ChatEntity ChatEntity) {
        this.mChatEntity = ChatEntity;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll, so one pass serves both requests.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of id 3 before the rebind is scheduled.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setChatEntity that arrives during
            // the pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String chatEntityName = null;
        ChatEntity chatEntity = mChatEntity;

        // 0x3 covers both bits. The flags are 0x1 after setChatEntity and 0x2 after invalidateAll,
        // and either gives a nonzero result, so the name is read.
        if ((dirtyFlags & 0x3L) != 0) {
                if (chatEntity != null) {
                    chatEntityName = chatEntity.name();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: an entity whose name() returns "Ann" puts "Ann" in the view. A null entity
            // leaves chatEntityName null, which sets null text.
            TextViewBindingAdapter.setText(this.chatUserName, chatEntityName);
        }
    }
    // dirty flags: bit 0 marks a new chat entity, bit 1 a full invalidation
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
