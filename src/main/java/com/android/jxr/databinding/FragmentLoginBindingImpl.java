/*
 * Keeps the views of a login screen in step with a LoginVM. Each ObservableField the screen shows
 * is watched, and a change to one sets a bit in a dirty mask; a later rebind pass then pushes only
 * the affected texts, hints, visibilities, images, colours and click listeners onto the views.
 * setLoginVM and invalidateAll mark work, and onFieldChange turns a watched field's change into
 * one bit. executeBindings snapshots and clears the mask, reads and re-registers the fields whose
 * bits are set, then writes to the views under the same masks. The listener classes at the end
 * hold the LoginVM and forward each click to one of its handler methods.
 */
package com.android.jxr.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.android.jxr.BR;
import com.android.jxr.R;
import com.android.jxr.login.vm.LoginVM;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

/**
 * Binds one LoginVM variable to the fragment's views through 21 watched slots (0–20) plus one
 * "everything" bit, all held in the single long mDirtyFlags.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that have ids but no bound expressions; mapBindings puts them into the bindings array
     * at the given slots, which the private constructor reads as bindings[18] and bindings[19].
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // close_icon lands in slot 18, which the constructor casts to CompatTextView for the
        // superclass.
        sViewsWithIds.put(R.id.close_icon, 18);
        // toggleButton lands in slot 19, which the constructor casts to ToggleButton.
        sViewsWithIds.put(R.id.toggleButton, 19);
    }
    // views
    @NonNull
    private final CompatTextView switchEnv;
    /**
     * Root of the layout, bindings[0]; no expression writes to it, but its tag is cleared like the
     * others.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Receives loginVM.title as text (slot 2).
     */
    @NonNull
    private final CompatTextView mboundView1;
    /**
     * Its text toggles between two login-mode strings from showCodeButton (slot 17), its
     * visibility follows showModeSwitch (slot 12), and it gets the switch-login listener.
     */
    @NonNull
    private final CompatTextView mboundView12;
    /**
     * Its visibility follows loginVM.showAgreement (slot 16).
     */
    @NonNull
    private final LinearLayout mboundView14;
    /**
     * Clicks go to onUserAgreementClick; nothing else is bound on it.
     */
    @NonNull
    private final CompatTextView mboundView15;
    /**
     * Clicks go to onPrivacyClick; nothing else is bound on it.
     */
    @NonNull
    private final CompatTextView mboundView16;
    /**
     * Its visibility follows showBackButton (slot 4), INVISIBLE when false.
     */
    @NonNull
    private final LinearLayout mboundView2;
    /**
     * Receives loginVM.phoneText as text (slot 9).
     */
    @NonNull
    private final CompatTextView mboundView3;
    /**
     * Its visibility follows firstStep (slot 14), GONE when false, and it carries the back-click
     * listener.
     */
    @NonNull
    private final CompatTextView mboundView4;
    /**
     * Receives codeButtonText (slot 10), shows or hides with showCodeButton (slot 17), and carries
     * the send-code listener.
     */
    @NonNull
    private final CompatTextView mboundView8;
    // variables
    private DeleteAgainClickListenerImpl mLoginVMOnDeleteAgainClickAndroidViewViewOnClickListener;
    /**
     * Listener objects are created on first need in executeBindings and then reused on every later
     * rebind, only their LoginVM being replaced through setValue.
     */
    private UserAgreementClickListenerImpl mLoginVMOnUserAgreementClickAndroidViewViewOnClickListener;
    private MoreClickListenerImpl mLoginVMOnMoreClickAndroidViewViewOnClickListener;
    private BackClickListenerImpl mLoginVMOnBackClickAndroidViewViewOnClickListener;
    private NextClickListenerImpl mLoginVMOnNextClickAndroidViewViewOnClickListener;
    private PrivacyClickListenerImpl mLoginVMOnPrivacyClickAndroidViewViewOnClickListener;
    private SwitchLoginClickListenerImpl mLoginVMOnSwitchLoginModeAndroidViewViewOnClickListener;
    private PasswordVisibleClickListenerImpl mLoginVMOnPasswordVisibleClickAndroidViewViewOnClickListener;
    private SendCodeClickListenerImpl mLoginVMOnSendCodeClickAndroidViewViewOnClickListener;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings is true before the first pass; bits 0–20
     * mark one watched slot each (1 << slot), and 0x200000 marks a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * Asks mapBindings to find 20 view slots (indices 0–19) in the inflated root before the real
     * constructor runs.
     */
    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the array mapBindings filled; each index used below must match the layout's slot
     * for that view, or the casts fail with ClassCastException.
     */
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 21 is the count of watched local slots, matching ids 0–20 handled in onFieldChange; the
        // remaining arguments hand the superclass its view references.
        super(bindingComponent, root, 21
            , (CompatTextView) bindings[18]
            , (View) bindings[6]
            , (View) bindings[10]
            , (CompatTextView) bindings[17]
            , (AppCompatEditText) bindings[5]
            , (AppCompatEditText) bindings[9]
            , (CompatTextView) bindings[13]
            , (ImageView) bindings[7]
            , (ImageView) bindings[11]
            , (ToggleButton) bindings[19]
            );
        // switchEnv refers to the same view as the superclass's domainView, so text, visibility
        // and clicks set on switchEnv below land on that view.
        this.switchEnv = domainView;
        // Tags were needed only while mapBindings located the views; each bound view has its tag
        // cleared after it is stored.
        this.switchEnv.setTag(null);
        this.deleteView.setTag(null);
        this.deleteViewAgain.setTag(null);
        this.editText.setTag(null);
        this.editTextAgain.setTag(null);
        this.loginBtn.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (CompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (CompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (CompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (CompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (CompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (CompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView8 = (CompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.passwordVisible.setTag(null);
        this.passwordVisibleAgain.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every value and registers
        // every field.
        invalidateAll();
    }

    /**
     * Sets rather than ORs the mask: 0x200000 is part of every branch mask in executeBindings, so
     * this one bit alone makes every branch run.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x200000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including before the first pass because of the -1 start value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 10 is known; any other id returns false so the caller can tell the variable
     * was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setLoginVM((LoginVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the new LoginVM in slot 5 (replacing any old one) so its own notifications come
     * back through onLoginVMChanged, then sets bit 0x20.
     */
    @Override
    public void setLoginVM(@Nullable LoginVM Lvm) {
        updateRegistration(5, Lvm);
        this.mLoginVM = Lvm;
        synchronized(this) {
            // Bit 0x20 is in every branch mask, so a new LoginVM makes every field be re-read and
            // re-registered from the new object, and listeners be re-pointed at it.
            mDirtyFlags |= 0x20L;
        }
        // Announces the change under the same id 10 that setVariable accepts.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Maps each watched slot to its handler; each handler sets bit 1 << slot, e.g. slot 8 sets
     * 0x100 and slot 20 sets 0x100000. An unknown slot returns false and marks nothing.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSettingModeChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onButtonTextChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onTitle2Changed((ObservableField<String>) object, fieldId);
            case 3 :
                return onShowSettingFieldsChanged((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onShowBackButtonChanged((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onLoginVMChanged((LoginVM) object, fieldId);
            case 6 :
                return onInputHintChanged((ObservableField<String>) object, fieldId);
            case 7 :
                return onAgreementCheckedChanged((ObservableField<Boolean>) object, fieldId);
            case 8 :
                return onSwitchEnvTextChanged((ObservableField<String>) object, fieldId);
            case 9 :
                return onPhoneHintChanged((ObservableField<String>) object, fieldId);
            case 10 :
                return onGetCodeTextChanged((ObservableField<String>) object, fieldId);
            case 11 :
                return onShowSettingLabelChanged((ObservableField<Boolean>) object, fieldId);
            case 12 :
                return onHasPasswordChanged((ObservableField<Boolean>) object, fieldId);
            case 13 :
                return onConfirmPasswordVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 14 :
                return onShowCodeInputChanged((ObservableField<Boolean>) object, fieldId);
            case 15 :
                return onShowSettingPanelChanged((ObservableField<Boolean>) object, fieldId);
            case 16 :
                return onShowPhoneInputChanged((ObservableField<Boolean>) object, fieldId);
            case 17 :
                return onShowGetCodeChanged((ObservableField<Boolean>) object, fieldId);
            case 18 :
                return onShowSwitchLoginChanged((ObservableField<Boolean>) object, fieldId);
            case 19 :
                return onPasswordVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 20 :
                return onShowDebugSwitchChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0, loginVM.showSetPasswordTip, which drives deleteViewAgain's visibility; only BR._all
     * is acted on, and any other property id returns false.
     */
    private boolean onSettingModeChanged(ObservableField<Boolean> LvmVisibleDeleteAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1, loginVM.buttonText, shown as loginBtn's text.
     */
    private boolean onButtonTextChanged(ObservableField<String> LvmNextText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2, loginVM.title, shown in mboundView1.
     */
    private boolean onTitle2Changed(ObservableField<String> LvmTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3, loginVM.showPasswordAgain, which shows or hides editTextAgain.
     */
    private boolean onShowSettingFieldsChanged(ObservableField<Boolean> LvmIsSetting, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, loginVM.showBackButton, which drives mboundView2's visibility.
     */
    private boolean onShowBackButtonChanged(ObservableField<Boolean> LvmVisiblePhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is the LoginVM itself; its bit 0x20 sits in every branch mask, so any whole-object
     * notification rebinds the entire screen.
     */
    private boolean onLoginVMChanged(LoginVM Lvm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, loginVM.inputHint, used as editText's hint.
     */
    private boolean onInputHintChanged(ObservableField<String> LvmHint, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, loginVM.agreementChecked, which picks loginBtn's background and text colour.
     */
    private boolean onAgreementCheckedChanged(ObservableField<Boolean> LvmIsNext, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9, loginVM.phoneText, shown in mboundView3.
     */
    private boolean onPhoneHintChanged(ObservableField<String> LvmPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 10, loginVM.codeButtonText, shown in mboundView8.
     */
    private boolean onGetCodeTextChanged(ObservableField<String> LvmCodeStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 11, loginVM.passwordSettingShown, which drives deleteView's visibility.
     */
    private boolean onShowSettingLabelChanged(ObservableField<Boolean> LvmVisibleDelete, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12, loginVM.showModeSwitch, which drives mboundView12's visibility.
     */
    private boolean onHasPasswordChanged(ObservableField<Boolean> LvmVisibleCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13, loginVM.passwordAgainVisible, which picks passwordVisibleAgain's icon.
     */
    private boolean onConfirmPasswordVisibleChanged(ObservableField<Boolean> LvmVisiblePasswordAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 14, loginVM.firstStep, which shows or hides mboundView4.
     */
    private boolean onShowCodeInputChanged(ObservableField<Boolean> LvmIsChange, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 15, loginVM.setPasswordMode, which drives passwordVisibleAgain's visibility.
     */
    private boolean onShowSettingPanelChanged(ObservableField<Boolean> LvmIsPasswordAgain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 16, loginVM.showAgreement, which drives mboundView14's visibility.
     */
    private boolean onShowPhoneInputChanged(ObservableField<Boolean> LvmIsFirst, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 17, loginVM.showCodeButton, which drives mboundView8's visibility and mboundView12's
     * text.
     */
    private boolean onShowGetCodeChanged(ObservableField<Boolean> LvmIsCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18, loginVM.showPasswordToggle, which drives passwordVisible's visibility.
     */
    private boolean onShowSwitchLoginChanged(ObservableField<Boolean> LvmIsPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 19, loginVM.passwordVisible, which picks passwordVisible's icon.
     */
    private boolean onPasswordVisibleChanged(ObservableField<Boolean> LvmVisiblePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 20, loginVM.showEnvironmentSwitch, which shows or hides switchEnv.
     */
    private boolean onShowDebugSwitchChanged(ObservableField<Boolean> LvmTest, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 8, loginVM.environmentText, shown as switchEnv's text; it sits out of order here but
     * still sets bit 1 << 8.
     */
    private boolean onSwitchEnvTextChanged(ObservableField<String> LvmDomain, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in two phases: first it computes values for each dirty group, then it writes to views
     * under the same masks. Each group's mask is 0x200000 | 0x20 | its own bit, so it runs on a
     * full rebind, a new LoginVM, or a change in that one field.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock before any work, so a field change during
        // this pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every group in this pass uses the same LoginVM; when it is null, every
        // field reads as null and booleans as false.
        LoginVM loginVM = mLoginVM;
        // These defaults are only written to a view when that view's group is dirty, so a group
        // that is not dirty leaves its view untouched.
        int deleteViewAgainVisibility = 0;
        String loginVMButtonTextGet = null;
        String loginVMTitle2Get = null;
        int editTextAgainVisibility = 0;
        MoreClickListenerImpl loginVMOnMoreClickListener = null;
        SwitchLoginClickListenerImpl loginVMOnSwitchLoginModeListener = null;
        NextClickListenerImpl loginVMOnNextClickListener = null;
        SendCodeClickListenerImpl loginVMOnSendCodeClickListener = null;
        UserAgreementClickListenerImpl loginVMOnUserAgreementClickListener = null;
        DeleteAgainClickListenerImpl loginVMOnDeleteAgainClickListener = null;
        BackClickListenerImpl loginVMOnBackClickListener = null;
        PrivacyClickListenerImpl loginVMOnPrivacyClickListener = null;
        PasswordVisibleClickListenerImpl loginVMOnPasswordVisibleClickListener = null;
        int mboundView2Visibility = 0;
        String loginVMInputHintGet = null;
        Drawable loginBtnBackground = null;
        int loginBtnTextColor = 0;
        String loginVMSwitchEnvTextGet = null;
        String loginVMPhoneHintGet = null;
        String loginVMGetCodeTextGet = null;
        int deleteViewVisibility = 0;
        int mboundView12Visibility = 0;
        int passwordVisibleAgainImage = 0;
        int mboundView4Visibility = 0;
        int passwordVisibleAgainVisibility = 0;
        int mboundView14Visibility = 0;
        int mboundView8Visibility = 0;
        String mboundView12Text = null;
        int passwordVisibleVisibility = 0;
        int passwordVisibleImage = 0;
        int switchEnvVisibility = 0;

        // the high bits OR-ed into dirtyFlags below only record which branch was taken
        if ((dirtyFlags & 0x3fffffL) != 0) {
                // Example: only showSetPasswordTip changed, so dirtyFlags is 0x1; 0x1 & 0x200021
                // is non-zero, so this group runs, while groups such as 0x200022 give zero and are
                // skipped.
                if ((dirtyFlags & 0x200021L) != 0) {
                        ObservableField<Boolean> loginVMSettingMode = null;
                        if (loginVM != null) {
                            loginVMSettingMode = loginVM.showSetPasswordTip;
                        }
                        // Registering before reading moves the watch to whatever field object the
                        // current LoginVM holds; passing null drops the old registration.
                        updateRegistration(0, loginVMSettingMode);
                        // safeUnbox turns a null field or null value into false, so
                        // deleteViewAgain is INVISIBLE in that case.
                        boolean settingMode = ViewDataBinding.safeUnbox(loginVMSettingMode != null ? loginVMSettingMode.get() : null);
                    if((dirtyFlags & 0x200021L) != 0) {
                        if(settingMode) {
                                // All of these values are at or above 1 << 22, beyond the 0x3fffff
                                // range, so they never change which apply steps below run.
                                dirtyFlags |= 140737488355328L;
                        }
                        else {
                                dirtyFlags |= 70368744177664L;
                        }
                    }
                        deleteViewAgainVisibility = settingMode ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x200022L) != 0) {
                        ObservableField<String> loginVMButtonText = null;
                        if (loginVM != null) {
                            loginVMButtonText = loginVM.buttonText;
                        }
                        // A null field leaves loginVMButtonTextGet null, which then clears
                        // loginBtn's text.
                        updateRegistration(1, loginVMButtonText);
                        if (loginVMButtonText != null) {
                            loginVMButtonTextGet = loginVMButtonText.get();
                        }
                }
                if ((dirtyFlags & 0x200024L) != 0) {
                        ObservableField<String> loginVMTitle2 = null;
                        if (loginVM != null) {
                            loginVMTitle2 = loginVM.title;
                        }
                        // Same pattern as above: a missing title leaves mboundView1's text set to
                        // null.
                        updateRegistration(2, loginVMTitle2);
                        if (loginVMTitle2 != null) {
                            loginVMTitle2Get = loginVMTitle2.get();
                        }
                }
                if ((dirtyFlags & 0x200028L) != 0) {
                        ObservableField<Boolean> loginVMShowSettingFields = null;
                        if (loginVM != null) {
                            loginVMShowSettingFields = loginVM.showPasswordAgain;
                        }
                        updateRegistration(3, loginVMShowSettingFields);
                        boolean showSettingFields = ViewDataBinding.safeUnbox(loginVMShowSettingFields != null ? loginVMShowSettingFields.get() : null);
                    if((dirtyFlags & 0x200028L) != 0) {
                        if(showSettingFields) {
                                dirtyFlags |= 137438953472L;
                        }
                        else {
                                dirtyFlags |= 68719476736L;
                        }
                    }
                        // GONE rather than INVISIBLE, so a hidden editTextAgain frees its layout
                        // space.
                        editTextAgainVisibility = showSettingFields ? View.VISIBLE : View.GONE;
                }
                // Listeners are only built when loginVM is non-null; otherwise the locals stay
                // null and the apply step removes the click listeners from every wired view.
                if ((dirtyFlags & 0x200020L) != 0 && loginVM != null) {
                        // Reuses the cached listener if one exists; setValue points it at the
                        // current LoginVM and returns it.
                        loginVMOnMoreClickListener = ((mLoginVMOnMoreClickAndroidViewViewOnClickListener == null) ? (mLoginVMOnMoreClickAndroidViewViewOnClickListener = new MoreClickListenerImpl()) : mLoginVMOnMoreClickAndroidViewViewOnClickListener).setValue(loginVM);
                        loginVMOnSwitchLoginModeListener = ((mLoginVMOnSwitchLoginModeAndroidViewViewOnClickListener == null) ? (mLoginVMOnSwitchLoginModeAndroidViewViewOnClickListener = new SwitchLoginClickListenerImpl()) : mLoginVMOnSwitchLoginModeAndroidViewViewOnClickListener).setValue(loginVM);
                        loginVMOnNextClickListener = ((mLoginVMOnNextClickAndroidViewViewOnClickListener == null) ? (mLoginVMOnNextClickAndroidViewViewOnClickListener = new NextClickListenerImpl()) : mLoginVMOnNextClickAndroidViewViewOnClickListener).setValue(loginVM);
                        loginVMOnSendCodeClickListener = ((mLoginVMOnSendCodeClickAndroidViewViewOnClickListener == null) ? (mLoginVMOnSendCodeClickAndroidViewViewOnClickListener = new SendCodeClickListenerImpl()) : mLoginVMOnSendCodeClickAndroidViewViewOnClickListener).setValue(loginVM);
                        loginVMOnUserAgreementClickListener = ((mLoginVMOnUserAgreementClickAndroidViewViewOnClickListener == null) ? (mLoginVMOnUserAgreementClickAndroidViewViewOnClickListener = new UserAgreementClickListenerImpl()) : mLoginVMOnUserAgreementClickAndroidViewViewOnClickListener).setValue(loginVM);
                        loginVMOnDeleteAgainClickListener = ((mLoginVMOnDeleteAgainClickAndroidViewViewOnClickListener == null) ? (mLoginVMOnDeleteAgainClickAndroidViewViewOnClickListener = new DeleteAgainClickListenerImpl()) : mLoginVMOnDeleteAgainClickAndroidViewViewOnClickListener).setValue(loginVM);
                        loginVMOnBackClickListener = ((mLoginVMOnBackClickAndroidViewViewOnClickListener == null) ? (mLoginVMOnBackClickAndroidViewViewOnClickListener = new BackClickListenerImpl()) : mLoginVMOnBackClickAndroidViewViewOnClickListener).setValue(loginVM);
                        loginVMOnPrivacyClickListener = ((mLoginVMOnPrivacyClickAndroidViewViewOnClickListener == null) ? (mLoginVMOnPrivacyClickAndroidViewViewOnClickListener = new PrivacyClickListenerImpl()) : mLoginVMOnPrivacyClickAndroidViewViewOnClickListener).setValue(loginVM);
                        loginVMOnPasswordVisibleClickListener = ((mLoginVMOnPasswordVisibleClickAndroidViewViewOnClickListener == null) ? (mLoginVMOnPasswordVisibleClickAndroidViewViewOnClickListener = new PasswordVisibleClickListenerImpl()) : mLoginVMOnPasswordVisibleClickAndroidViewViewOnClickListener).setValue(loginVM);
                }
                if ((dirtyFlags & 0x200030L) != 0) {
                        ObservableField<Boolean> loginVMShowBackButton = null;
                        if (loginVM != null) {
                            loginVMShowBackButton = loginVM.showBackButton;
                        }
                        updateRegistration(4, loginVMShowBackButton);
                        boolean showBackButton = ViewDataBinding.safeUnbox(loginVMShowBackButton != null ? loginVMShowBackButton.get() : null);
                    if((dirtyFlags & 0x200030L) != 0) {
                        if(showBackButton) {
                                dirtyFlags |= 8589934592L;
                        }
                        else {
                                dirtyFlags |= 4294967296L;
                        }
                    }
                        // INVISIBLE keeps mboundView2's space in the layout when the back button
                        // is hidden.
                        mboundView2Visibility = showBackButton ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x200060L) != 0) {
                        ObservableField<String> loginVMInputHint = null;
                        if (loginVM != null) {
                            loginVMInputHint = loginVM.inputHint;
                        }
                        // A null hint clears editText's hint.
                        updateRegistration(6, loginVMInputHint);
                        if (loginVMInputHint != null) {
                            loginVMInputHintGet = loginVMInputHint.get();
                        }
                }
                if ((dirtyFlags & 0x2000a0L) != 0) {
                        ObservableField<Boolean> loginVMAgreementChecked = null;
                        if (loginVM != null) {
                            loginVMAgreementChecked = loginVM.agreementChecked;
                        }
                        updateRegistration(7, loginVMAgreementChecked);
                        boolean agreementChecked = ViewDataBinding.safeUnbox(loginVMAgreementChecked != null ? loginVMAgreementChecked.get() : null);
                    if((dirtyFlags & 0x2000a0L) != 0) {
                        if(agreementChecked) {
                                // Besides the branch record, agreementChecked selects both the
                                // drawable and the colour below, e.g. true gives the enable
                                // drawable with white text and false the plain drawable with
                                // c_999999 text.
                                dirtyFlags |= 0x8000000000L | 562949953421312L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L | 281474976710656L;
                        }
                    }
                        // Resolved against loginBtn's own context so its theme applies to the
                        // drawable.
                        loginBtnBackground = AppCompatResources.getDrawable(loginBtn.getContext(),
                                agreementChecked ? R.drawable.common_border_btn_22_enable : R.drawable.common_border_btn_22);
                        loginBtnTextColor = ViewDataBinding.getColorFromResource(loginBtn,
                                agreementChecked ? R.color.white : R.color.c_999999);
                }
                if ((dirtyFlags & 0x200120L) != 0) {
                        ObservableField<String> loginVMSwitchEnvText = null;
                        if (loginVM != null) {
                            loginVMSwitchEnvText = loginVM.environmentText;
                        }
                        // environmentText becomes switchEnv's text; null clears it.
                        updateRegistration(8, loginVMSwitchEnvText);
                        if (loginVMSwitchEnvText != null) {
                            loginVMSwitchEnvTextGet = loginVMSwitchEnvText.get();
                        }
                }
                if ((dirtyFlags & 0x200220L) != 0) {
                        ObservableField<String> loginVMPhoneHint = null;
                        if (loginVM != null) {
                            loginVMPhoneHint = loginVM.phoneText;
                        }
                        // phoneText becomes mboundView3's text.
                        updateRegistration(9, loginVMPhoneHint);
                        if (loginVMPhoneHint != null) {
                            loginVMPhoneHintGet = loginVMPhoneHint.get();
                        }
                }
                if ((dirtyFlags & 0x200420L) != 0) {
                        ObservableField<String> loginVMGetCodeText = null;
                        if (loginVM != null) {
                            loginVMGetCodeText = loginVM.codeButtonText;
                        }
                        // codeButtonText becomes mboundView8's text.
                        updateRegistration(10, loginVMGetCodeText);
                        if (loginVMGetCodeText != null) {
                            loginVMGetCodeTextGet = loginVMGetCodeText.get();
                        }
                }
                if ((dirtyFlags & 0x200820L) != 0) {
                        ObservableField<Boolean> loginVMShowSettingLabel = null;
                        if (loginVM != null) {
                            loginVMShowSettingLabel = loginVM.passwordSettingShown;
                        }
                        updateRegistration(11, loginVMShowSettingLabel);
                        boolean showSettingLabel = ViewDataBinding.safeUnbox(loginVMShowSettingLabel != null ? loginVMShowSettingLabel.get() : null);
                    if((dirtyFlags & 0x200820L) != 0) {
                        if(showSettingLabel) {
                                dirtyFlags |= 134217728L;
                        }
                        else {
                                dirtyFlags |= 67108864L;
                        }
                    }
                        // INVISIBLE when false or unset, keeping deleteView's space.
                        deleteViewVisibility = showSettingLabel ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x201020L) != 0) {
                        ObservableField<Boolean> loginVMHasPassword = null;
                        if (loginVM != null) {
                            loginVMHasPassword = loginVM.showModeSwitch;
                        }
                        updateRegistration(12, loginVMHasPassword);
                        boolean hasPassword = ViewDataBinding.safeUnbox(loginVMHasPassword != null ? loginVMHasPassword.get() : null);
                    if((dirtyFlags & 0x201020L) != 0) {
                        if(hasPassword) {
                                dirtyFlags |= 2251799813685248L;
                        }
                        else {
                                dirtyFlags |= 1125899906842624L;
                        }
                    }
                        // mboundView12 keeps its space when hidden, since INVISIBLE is used.
                        mboundView12Visibility = hasPassword ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x202020L) != 0) {
                        ObservableField<Boolean> loginVMConfirmPasswordVisible = null;
                        if (loginVM != null) {
                            loginVMConfirmPasswordVisible = loginVM.passwordAgainVisible;
                        }
                        updateRegistration(13, loginVMConfirmPasswordVisible);
                        boolean confirmPasswordVisible = ViewDataBinding.safeUnbox(loginVMConfirmPasswordVisible != null ? loginVMConfirmPasswordVisible.get() : null);
                    if((dirtyFlags & 0x202020L) != 0) {
                        if(confirmPasswordVisible) {
                                dirtyFlags |= 2199023255552L;
                        }
                        else {
                                dirtyFlags |= 1099511627776L;
                        }
                    }
                        // True shows the visible-password icon on passwordVisibleAgain, false or
                        // null the invisible one.
                        passwordVisibleAgainImage = confirmPasswordVisible ? R.mipmap.password_visible_icon : R.mipmap.password_invisible_icon;
                }
                if ((dirtyFlags & 0x204020L) != 0) {
                        ObservableField<Boolean> loginVMShowCodeInput = null;
                        if (loginVM != null) {
                            loginVMShowCodeInput = loginVM.firstStep;
                        }
                        updateRegistration(14, loginVMShowCodeInput);
                        boolean showCodeInput = ViewDataBinding.safeUnbox(loginVMShowCodeInput != null ? loginVMShowCodeInput.get() : null);
                    if((dirtyFlags & 0x204020L) != 0) {
                        if(showCodeInput) {
                                dirtyFlags |= 2147483648L;
                        }
                        else {
                                dirtyFlags |= 1073741824L;
                        }
                    }
                        // GONE when false, so mboundView4 collapses out of the layout.
                        mboundView4Visibility = showCodeInput ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x208020L) != 0) {
                        ObservableField<Boolean> loginVMShowSettingPanel = null;
                        if (loginVM != null) {
                            loginVMShowSettingPanel = loginVM.setPasswordMode;
                        }
                        updateRegistration(15, loginVMShowSettingPanel);
                        boolean showSettingPanel = ViewDataBinding.safeUnbox(loginVMShowSettingPanel != null ? loginVMShowSettingPanel.get() : null);
                    if((dirtyFlags & 0x208020L) != 0) {
                        if(showSettingPanel) {
                                dirtyFlags |= 8388608L;
                        }
                        else {
                                dirtyFlags |= 4194304L;
                        }
                    }
                        // INVISIBLE when setPasswordMode is false or unset.
                        passwordVisibleAgainVisibility = showSettingPanel ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x210020L) != 0) {
                        ObservableField<Boolean> loginVMShowPhoneInput = null;
                        if (loginVM != null) {
                            loginVMShowPhoneInput = loginVM.showAgreement;
                        }
                        updateRegistration(16, loginVMShowPhoneInput);
                        boolean showPhoneInput = ViewDataBinding.safeUnbox(loginVMShowPhoneInput != null ? loginVMShowPhoneInput.get() : null);
                    if((dirtyFlags & 0x210020L) != 0) {
                        if(showPhoneInput) {
                                dirtyFlags |= 35184372088832L;
                        }
                        else {
                                dirtyFlags |= 17592186044416L;
                        }
                    }
                        // mboundView14 stays in the layout when hidden.
                        mboundView14Visibility = showPhoneInput ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x220020L) != 0) {
                        ObservableField<Boolean> loginVMShowGetCode = null;
                        if (loginVM != null) {
                            loginVMShowGetCode = loginVM.showCodeButton;
                        }
                        updateRegistration(17, loginVMShowGetCode);
                        boolean showGetCode = ViewDataBinding.safeUnbox(loginVMShowGetCode != null ? loginVMShowGetCode.get() : null);
                    if((dirtyFlags & 0x220020L) != 0) {
                        if(showGetCode) {
                                dirtyFlags |= 0x800000000L | 8796093022208L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L | 4398046511104L;
                        }
                    }
                        // One boolean drives two views: mboundView8 is GONE when false.
                        mboundView8Visibility = showGetCode ? View.VISIBLE : View.GONE;
                        // Example: showCodeButton true gives user_password_login, false or null
                        // gives user_code_login, read through mboundView12's resources.
                        mboundView12Text = mboundView12.getResources().getString(
                                showGetCode ? R.string.user_password_login : R.string.user_code_login);
                }
                if ((dirtyFlags & 0x240020L) != 0) {
                        ObservableField<Boolean> loginVMShowSwitchLogin = null;
                        if (loginVM != null) {
                            loginVMShowSwitchLogin = loginVM.showPasswordToggle;
                        }
                        updateRegistration(18, loginVMShowSwitchLogin);
                        boolean showSwitchLogin = ViewDataBinding.safeUnbox(loginVMShowSwitchLogin != null ? loginVMShowSwitchLogin.get() : null);
                    if((dirtyFlags & 0x240020L) != 0) {
                        if(showSwitchLogin) {
                                dirtyFlags |= 9007199254740992L;
                        }
                        else {
                                dirtyFlags |= 4503599627370496L;
                        }
                    }
                        // INVISIBLE when showPasswordToggle is false or unset.
                        passwordVisibleVisibility = showSwitchLogin ? View.VISIBLE : View.INVISIBLE;
                }
                if ((dirtyFlags & 0x280020L) != 0) {
                        ObservableField<Boolean> loginVMPasswordVisible = null;
                        if (loginVM != null) {
                            loginVMPasswordVisible = loginVM.passwordVisible;
                        }
                        updateRegistration(19, loginVMPasswordVisible);
                        boolean passwordVisibleValue = ViewDataBinding.safeUnbox(loginVMPasswordVisible != null ? loginVMPasswordVisible.get() : null);
                    if((dirtyFlags & 0x280020L) != 0) {
                        if(passwordVisibleValue) {
                                dirtyFlags |= 33554432L;
                        }
                        else {
                                dirtyFlags |= 16777216L;
                        }
                    }
                        // Same icon choice as passwordVisibleAgain, but driven by the separate
                        // passwordVisible field.
                        passwordVisibleImage = passwordVisibleValue ? R.mipmap.password_visible_icon : R.mipmap.password_invisible_icon;
                }
                if ((dirtyFlags & 0x300020L) != 0) {
                        ObservableField<Boolean> loginVMShowDebugSwitch = null;
                        if (loginVM != null) {
                            loginVMShowDebugSwitch = loginVM.showEnvironmentSwitch;
                        }
                        updateRegistration(20, loginVMShowDebugSwitch);
                        boolean showDebugSwitch = ViewDataBinding.safeUnbox(loginVMShowDebugSwitch != null ? loginVMShowDebugSwitch.get() : null);
                    if((dirtyFlags & 0x300020L) != 0) {
                        if(showDebugSwitch) {
                                dirtyFlags |= 536870912L;
                        }
                        else {
                                dirtyFlags |= 268435456L;
                        }
                    }
                        // GONE when showEnvironmentSwitch is false or unset, so switchEnv takes no
                        // space.
                        switchEnvVisibility = showDebugSwitch ? View.VISIBLE : View.GONE;
                }
        }
        // Runs only on a full rebind or a new LoginVM; with a null LoginVM every listener passed
        // here is null.
        if ((dirtyFlags & 0x200020L) != 0) {
            // Both delete views share one listener, so either one calls onDeleteAgainClick.
            this.deleteView.setOnClickListener(loginVMOnDeleteAgainClickListener);
            this.deleteViewAgain.setOnClickListener(loginVMOnDeleteAgainClickListener);
            this.switchEnv.setOnClickListener(loginVMOnMoreClickListener);
            this.loginBtn.setOnClickListener(loginVMOnNextClickListener);
            // Uses the switch-login listener, so a tap calls onSwitchLoginMode.
            this.mboundView12.setOnClickListener(loginVMOnSwitchLoginModeListener);
            this.mboundView15.setOnClickListener(loginVMOnUserAgreementClickListener);
            this.mboundView16.setOnClickListener(loginVMOnPrivacyClickListener);
            // mboundView4 carries the back-click listener, so a tap calls onBackClick.
            this.mboundView4.setOnClickListener(loginVMOnBackClickListener);
            this.mboundView8.setOnClickListener(loginVMOnSendCodeClickListener);
            // Both password eye views share one listener, so either calls onPasswordVisibleClick.
            this.passwordVisible.setOnClickListener(loginVMOnPasswordVisibleClickListener);
            this.passwordVisibleAgain.setOnClickListener(loginVMOnPasswordVisibleClickListener);
        }
        // Each write below uses the same mask as the group that computed its value, so a view only
        // changes when its source was read in this pass.
        if ((dirtyFlags & 0x200820L) != 0) {
            this.deleteView.setVisibility(deleteViewVisibility);
        }
        if ((dirtyFlags & 0x200021L) != 0) {
            this.deleteViewAgain.setVisibility(deleteViewAgainVisibility);
        }
        if ((dirtyFlags & 0x200120L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current one.
            TextViewBindingAdapter.setText(this.switchEnv, loginVMSwitchEnvTextGet);
        }
        if ((dirtyFlags & 0x300020L) != 0) {
            this.switchEnv.setVisibility(switchEnvVisibility);
        }
        if ((dirtyFlags & 0x200060L) != 0) {
            // Written directly each time its group is dirty.
            this.editText.setHint(loginVMInputHintGet);
        }
        if ((dirtyFlags & 0x200028L) != 0) {
            this.editTextAgain.setVisibility(editTextAgainVisibility);
        }
        if ((dirtyFlags & 0x2000a0L) != 0) {
            // Background and text colour are applied together, both from the same agreementChecked
            // value.
            ViewBindingAdapter.setBackground(this.loginBtn, loginBtnBackground);
            this.loginBtn.setTextColor(loginBtnTextColor);
        }
        if ((dirtyFlags & 0x200022L) != 0) {
            TextViewBindingAdapter.setText(this.loginBtn, loginVMButtonTextGet);
        }
        if ((dirtyFlags & 0x200024L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, loginVMTitle2Get);
        }
        if ((dirtyFlags & 0x220020L) != 0) {
            // Both effects of showCodeButton are applied together under its mask.
            TextViewBindingAdapter.setText(this.mboundView12, mboundView12Text);
            this.mboundView8.setVisibility(mboundView8Visibility);
        }
        if ((dirtyFlags & 0x201020L) != 0) {
            this.mboundView12.setVisibility(mboundView12Visibility);
        }
        if ((dirtyFlags & 0x210020L) != 0) {
            this.mboundView14.setVisibility(mboundView14Visibility);
        }
        if ((dirtyFlags & 0x200030L) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        if ((dirtyFlags & 0x200220L) != 0) {
            // phoneText lands on mboundView3.
            TextViewBindingAdapter.setText(this.mboundView3, loginVMPhoneHintGet);
        }
        if ((dirtyFlags & 0x204020L) != 0) {
            this.mboundView4.setVisibility(mboundView4Visibility);
        }
        if ((dirtyFlags & 0x200420L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, loginVMGetCodeTextGet);
        }
        if ((dirtyFlags & 0x240020L) != 0) {
            this.passwordVisible.setVisibility(passwordVisibleVisibility);
        }
        if ((dirtyFlags & 0x280020L) != 0) {
            // setImageResource takes the mipmap id chosen in the compute phase.
            this.passwordVisible.setImageResource(passwordVisibleImage);
        }
        if ((dirtyFlags & 0x208020L) != 0) {
            this.passwordVisibleAgain.setVisibility(passwordVisibleAgainVisibility);
        }
        if ((dirtyFlags & 0x202020L) != 0) {
            // The second eye icon follows passwordAgainVisible, separate from the first.
            this.passwordVisibleAgain.setImageResource(passwordVisibleAgainImage);
        }
    }

    // Listener Stub Implementations
    public static class DeleteAgainClickListenerImpl implements View.OnClickListener{
        /**
         * The LoginVM that receives clicks; replaced on each rebind that runs the listener group.
         */
        private LoginVM value;
        /**
         * Returns null for a null LoginVM, so the caller then attaches no listener; otherwise
         * returns this instance.
         */
        public DeleteAgainClickListenerImpl setValue(LoginVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // value is non-null whenever this listener is attached, because setValue returned null
            // rather than this for a null LoginVM.
            this.value.onDeleteAgainClick(arg0); 
        }
    }
    /**
     * Forwards mboundView15's clicks to onUserAgreementClick.
     */
    public static class UserAgreementClickListenerImpl implements View.OnClickListener{
        private LoginVM value;
        public UserAgreementClickListenerImpl setValue(LoginVM value) {
            this.value = value;
            // Null in gives null out, which clears the view's listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight through.
            this.value.onUserAgreementClick(arg0); 
        }
    }
    /**
     * Forwards switchEnv's clicks to onMoreClick.
     */
    public static class MoreClickListenerImpl implements View.OnClickListener{
        private LoginVM value;
        public MoreClickListenerImpl setValue(LoginVM value) {
            this.value = value;
            // Same null rule as the other listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onMoreClick(arg0); 
        }
    }
    /**
     * Forwards mboundView4's clicks to onBackClick.
     */
    public static class BackClickListenerImpl implements View.OnClickListener{
        private LoginVM value;
        public BackClickListenerImpl setValue(LoginVM value) {
            this.value = value;
            // Null in gives null out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onBackClick(arg0); 
        }
    }
    /**
     * Forwards loginBtn's clicks to onNextClick.
     */
    public static class NextClickListenerImpl implements View.OnClickListener{
        private LoginVM value;
        public NextClickListenerImpl setValue(LoginVM value) {
            this.value = value;
            // Null in gives null out, which leaves loginBtn without a listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onNextClick(arg0); 
        }
    }
    /**
     * Forwards mboundView16's clicks to onPrivacyClick.
     */
    public static class PrivacyClickListenerImpl implements View.OnClickListener{
        private LoginVM value;
        public PrivacyClickListenerImpl setValue(LoginVM value) {
            this.value = value;
            // Null in gives null out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPrivacyClick(arg0); 
        }
    }
    /**
     * Forwards mboundView12's clicks to onSwitchLoginMode.
     */
    public static class SwitchLoginClickListenerImpl implements View.OnClickListener{
        private LoginVM value;
        public SwitchLoginClickListenerImpl setValue(LoginVM value) {
            this.value = value;
            // Null in gives null out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSwitchLoginMode(arg0); 
        }
    }
    /**
     * One instance serves both passwordVisible and passwordVisibleAgain, so the handler gets the
     * clicked view to tell them apart.
     */
    public static class PasswordVisibleClickListenerImpl implements View.OnClickListener{
        private LoginVM value;
        public PasswordVisibleClickListenerImpl setValue(LoginVM value) {
            this.value = value;
            // Null in gives null out, which clears both eye views' listeners.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onPasswordVisibleClick(arg0); 
        }
    }
    /**
     * Forwards mboundView8's clicks to onSendCodeClick.
     */
    public static class SendCodeClickListenerImpl implements View.OnClickListener{
        private LoginVM value;
        public SendCodeClickListenerImpl setValue(LoginVM value) {
            this.value = value;
            // Null in gives null out.
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view straight through.
            this.value.onSendCodeClick(arg0); 
        }
    }
}
