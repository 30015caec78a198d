/*
 * Fills the account row's phone and professional labels from a DoctorUserBean and locates the
 * row's other views. Two dirty bits coordinate this: setDoctorUser raises bit 0x1 and
 * invalidateAll raises bit 0x2. executeBindings copies and clears both under the object's lock,
 * then reads the user outside it. setVariable routes variable id 6 to setDoctorUser, the same id
 * announced through notifyPropertyChanged, so the user can be supplied directly or by id.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public class BinderAccountBindingImpl extends BinderAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final android.util.SparseIntArray viewIds;
    static {
        includedLayouts = null;
        viewIds = new android.util.SparseIntArray();
        // Only four views are keyed by resource id. Slots 1 and 2, userPhone and professionalView,
        // are absent from this table, so mapBindings finds them through their binding tags, which
        // the constructor then clears.
        viewIds.put(R.id.parent_view, 3);
        viewIds.put(R.id.user_head, 4);
        viewIds.put(R.id.my_view, 5);
        viewIds.put(R.id.remove_view, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public BinderAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root in 0, the two tagged text views in 1 and 2, and the four id-mapped
        // views in 3 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIds));
    }
    private BinderAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.obrora.CompatTextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.obrora.CompatTextView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[4]
            , (com.obrora.CompatTextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The two views whose text is bound lose their lookup tag here, as the root does above.
        this.professionalView.setTag(null);
        this.userPhone.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass writes both labels, even before any user is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full refresh, kept separate from bit 0x1 for a changed
                // user.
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
        // 6 is the id used for doctorUser, matching notifyPropertyChanged below. Any other id is
        // refused with false and leaves the state untouched.
        if (6 == variableId) {
            // The cast throws ClassCastException if the value is not a DoctorUserBean. A null
            // value passes through.
            setDoctorUser((com.bean.DoctorUserBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDoctorUser(@Nullable com.bean.DoctorUserBean DoctorUser) {
        // The value is stored first and bit 0x1 raised after it, so the next executeBindings reads
        // this user.
        this.mDoctorUser = DoctorUser;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners registered for property 6, then schedules executeBindings rather than
        // running it now.
        notifyPropertyChanged(6);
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
            // Flags are copied and reset in one locked step. A setDoctorUser arriving during the
            // update therefore raises a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String doctorUserCellPhone = null;
        java.lang.String professionalJavaLangString = null;
        com.bean.DoctorUserBean doctorUser = mDoctorUser;

        // Mask 0x3 covers both bits. After setDoctorUser alone the flags are 0x1, and 0x1 & 0x3 is
        // 1, so both labels are rewritten. After invalidateAll, 0x2 & 0x3 is 2, with the same
        // result.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null user leaves both strings null, so both labels are set to null and show no
                // text.
                if (doctorUser != null) {
                    // read doctorUser.cellPhone
                    doctorUserCellPhone = doctorUser.getCellPhone();
                    // read doctorUser.professional
                    professionalJavaLangString = doctorUser.getProfessional();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the new text has the same
            // contents as the current text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.professionalView, professionalJavaLangString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.userPhone, doctorUserCellPhone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): doctorUser
        flag 1 (0x2L): null
    flag mapping end*/
}
