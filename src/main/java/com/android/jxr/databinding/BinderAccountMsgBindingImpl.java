/*
 * Shows an AccountMsgBean in three text views of binder_account_msg. setAccountMsg, also reached
 * through setVariable with id 2, stores the bean, sets dirty bit 0x1 and requests a rebind.
 * invalidateAll instead sets bit 0x2. executeBindings takes and clears the flags under the lock,
 * and if either bit is set it reads professional, phone and msgCount from the bean. It writes
 * those values to professionalView, userPhone and msgCountView.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.bean.AccountMsgBean;

public class BinderAccountMsgBindingImpl extends BinderAccountMsgBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Only user_head (slot 4) and my_view (slot 5) are found by id. Slots 1 to 3 are the text
    // views that receive values, and the constructor clears their tags once they are mapped.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.user_head, 4);
    sViewsWithIds.put(R.id.my_view, 5);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  @NonNull
  private final com.obrora.CompatTextView msgCountView;
  // dirty flags
  private long mDirtyFlags = -1L;

  public BinderAccountMsgBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 for the root and 1 to 5 for the views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private BinderAccountMsgBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Arguments follow the parent's parameter order: myView 5, professionalView 2, userHead 4,
    // userPhone 1.
    super(bindingComponent, root, 0
        , (com.obrora.CompatTextView) bindings[5]
        , (com.obrora.CompatTextView) bindings[2]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
        , (com.obrora.CompatTextView) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    // msgCountView is kept only in this class because executeBindings is the only code that writes
    // it.
    this.msgCountView = (com.obrora.CompatTextView) bindings[3];
    this.msgCountView.setTag(null);
    this.professionalView.setTag(null);
    this.userPhone.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the rebind-everything bit, separate from 0x1 for the bean. Both fall under the
        // 0x3 mask tested in executeBindings.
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
    // Id 2 is the same id setAccountMsg passes to notifyPropertyChanged. Any other id is ignored
    // and returns false.
    if (2 == variableId) {
      setAccountMsg((AccountMsgBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setAccountMsg(@Nullable AccountMsgBean AccountMsg) {
    this.mAccountMsg = AccountMsg;
    synchronized(this) {
      // OR keeps any pending 0x2 bit instead of overwriting it.
      mDirtyFlags |= 0x1L;
    }
    // Tells property observers of id 2 first, then schedules executeBindings.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Copying and zeroing the flags under the lock means a setAccountMsg call made during this
    // pass sets new bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String accountMsgProfessional = null;
    java.lang.String accountMsgMsgCount = null;
    com.bean.AccountMsgBean accountMsg = mAccountMsg;
    java.lang.String accountMsgPhone = null;

    // Right after construction the flags are 0x2, and 0x2 & 0x3 = 2, so this block runs. With a
    // null bean the three strings stay null.
    if ((dirtyFlags & 0x3L) != 0) {



                if (accountMsg != null) {
                    // read accountMsg.professional
                    accountMsgProfessional = accountMsg.getProfessional();
                    // read accountMsg.phone
                    accountMsgPhone = accountMsg.getPhone();
                    // read accountMsg.msgCount
                    accountMsgMsgCount = accountMsg.getMsgCount();
                }
    }
    // A null string blanks the matching view's text.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgCountView, accountMsgMsgCount);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.professionalView, accountMsgProfessional);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPhone, accountMsgPhone);
    }
  }
}
