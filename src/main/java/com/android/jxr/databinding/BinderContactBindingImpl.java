/*
 * Fills a contact row from a user bean. mapBindings places the root at slot 0, the three tagged
 * text views at slots 1 to 3, and the head image, found by id, at slot 4. The constructor passes
 * slots 1 to 4 to the base class in its parameter order. setUser sets bit 0x1 and invalidateAll
 * sets bit 0x2. executeBindings takes and clears the bits under the lock, reads nick name, remark
 * and tube from the user, and writes them into name, state and subtitle.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class BinderContactBindingImpl extends BinderContactBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        // The head image has no binding tag, so it is found by id and placed in slot 4, the last
        // slot of the five-element array.
        viewIdMap.put(R.id.user_head_view, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long dirtyFlags = -1L;
    public BinderContactBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the array to slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    private BinderContactBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (com.obrora.CompatTextView) bindings[1]
            , (com.obrora.CompatTextView) bindings[2]
            , (com.obrora.CompatTextView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Only the tagged views get their tag cleared. The head image, found by id, keeps its tag.
        this.userName.setTag(null);
        this.userState.setTag(null);
        this.userSubtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind uses bit 0x2. Through the 0x3 mask, the pass handles it the same
                // as a user change.
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Only id 6 is accepted and the rest return false. For id 6, a value of another type makes
        // the cast throw.
        if (6 == variableId) {
            setUser((com.bean.DoctorUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable com.bean.DoctorUserBean User) {
        this.mUser = User;
        synchronized(this) {
            // The lock orders this OR against executeBindings' locked read-and-zero of the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags together means a setUser during the pass sets a fresh bit
        // for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String userDTube = null;
        java.lang.String userDRemark = null;
        com.bean.DoctorUserBean User = mUser;
        java.lang.String userNickName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user all three strings stay null, so null is passed to all three
                // text views.
                if (User != null) {
                    // read User.DRemark
                    userDRemark = User.getDRemark();
                    // read User.nickName
                    userNickName = User.getNickName();
                    // read User.DTube
                    userDTube = User.getDTube();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The mapping is nick name to userName, remark to userState, and tube to userSubtitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userName, userNickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userState, userDRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userSubtitle, userDTube);
        }
    }
}
