/*
 * Binds the privacy-permission screen to a PrivacyVM. Each of four rows (location, camera, audio,
 * photo) shows a status text and colour taken from an observable Boolean on the view model, and
 * its frame and action text send clicks back to the view model. Setting the vm, or a change to any
 * of its four observed fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * then takes and clears those bits under the lock, observes the current vm's fields again, and
 * rewrites only the rows whose bits were set. The two click listeners are reused objects that are
 * pointed at the current vm whenever the vm bit or the invalidate-all bit is set.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.android.jxr.R;
import com.android.jxr.personal.vm.PrivacyVM;
import com.obrora.CompatTextView;

public class FragmentPrivacyBindingImpl extends FragmentPrivacyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expressions to slots in the bindings array.
        // Slots 13–17 hold the title hint and the four permission labels handed to the superclass,
        // and slots 0–12 hold the views this class binds itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_hint, 13);
        sViewsWithIds.put(R.id.privacy_permissions_location, 14);
        sViewsWithIds.put(R.id.privacy_permissions_camera, 15);
        sViewsWithIds.put(R.id.privacy_permissions_audio, 16);
        sViewsWithIds.put(R.id.privacy_permissions_photo, 17);
    }
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout locationFrame;
    @NonNull
    private final FrameLayout photoFrame;
    @NonNull
    private final CompatTextView photoStatusText;
    @NonNull
    private final CompatTextView photoActionText;
    @NonNull
    private final CompatTextView locationStatusText;
    @NonNull
    private final CompatTextView locationActionText;
    @NonNull
    private final FrameLayout cameraFrame;
    @NonNull
    private final CompatTextView cameraStatusText;
    @NonNull
    private final CompatTextView cameraActionText;
    @NonNull
    private final FrameLayout audioFrame;
    @NonNull
    private final CompatTextView audioStatusText;
    @NonNull
    private final CompatTextView audioActionText;
    /**
     * Both listeners are created lazily in executeBindings and kept across rebinds; only the vm
     * they point at changes.
     */
    private FragmentPrivacyBindingImpl.FrameClickListener frameClickListener;
    private FragmentPrivacyBindingImpl.TextClickListener textClickListener;

    public FragmentPrivacyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the length of the bindings array, covering slots 0 through 17 as read by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentPrivacyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, ids 0–4, which onFieldChange dispatches on.
        super(bindingComponent, root, 5
            , (CompatTextView) bindings[16]
            , (CompatTextView) bindings[15]
            , (CompatTextView) bindings[14]
            , (CompatTextView) bindings[17]
            , (CompatTextView) bindings[13]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.locationFrame = (FrameLayout) bindings[1];
        // Each frame and action text is tagged with a string for its permission. The same listener
        // object is set on all four frames (and another on all four action texts), so the clicked
        // view and its tag are what set one row apart from another. Views that only display values
        // have their tag cleared to null instead.
        this.locationFrame.setTag(this.locationFrame.getResources().getString(R.string.tag_permission_location));
        this.photoFrame = (FrameLayout) bindings[10];
        this.photoFrame.setTag(this.photoFrame.getResources().getString(R.string.tag_permission_photo));
        this.photoStatusText = (CompatTextView) bindings[11];
        this.photoStatusText.setTag(null);
        this.photoActionText = (CompatTextView) bindings[12];
        this.photoActionText.setTag(this.photoActionText.getResources().getString(R.string.tag_permission_photo));
        this.locationStatusText = (CompatTextView) bindings[2];
        this.locationStatusText.setTag(null);
        this.locationActionText = (CompatTextView) bindings[3];
        this.locationActionText.setTag(this.locationActionText.getResources().getString(R.string.tag_permission_location));
        this.cameraFrame = (FrameLayout) bindings[4];
        this.cameraFrame.setTag(this.cameraFrame.getResources().getString(R.string.tag_permission_camera));
        this.cameraStatusText = (CompatTextView) bindings[5];
        this.cameraStatusText.setTag(null);
        this.cameraActionText = (CompatTextView) bindings[6];
        this.cameraActionText.setTag(this.cameraActionText.getResources().getString(R.string.tag_permission_camera));
        this.audioFrame = (FrameLayout) bindings[7];
        this.audioFrame.setTag(this.audioFrame.getResources().getString(R.string.tag_permission_audio));
        this.audioStatusText = (CompatTextView) bindings[8];
        this.audioStatusText.setTag(null);
        this.audioActionText = (CompatTextView) bindings[9];
        this.audioActionText.setTag(this.audioActionText.getResources().getString(R.string.tag_permission_audio));
        setRootTag(root);
        // Marks everything dirty, so the first binding pass fills every row even before a vm is
        // set; with no vm each row shows its not-granted state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is flag 5, the invalidate-all bit. It is part of every row mask (0x29,
                // 0x2a, 0x2c, 0x38) and of the listener mask 0x28, so it forces every block of
                // executeBindings to run. Assigning rather than OR-ing loses nothing, because this
                // bit already covers all the others.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This layout has no included child bindings, so pending work depends only on this
            // binding's own flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the binding variable id of the view model
        if (23 == variableId) {
            // A variable with id 23 that is not a PrivacyVM fails here with a ClassCastException.
            setPrivacyVm((PrivacyVM) variable);
        }
        else {
            // Any other id returns false, which tells the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPrivacyVm(@Nullable PrivacyVM Vm) {
        // Observes the vm itself as local field 3, so its property notifications arrive through
        // onVmChanged; registering a new object in slot 3 replaces the listener on the previous
        // one.
        updateRegistration(3, Vm);
        this.vm = Vm;
        synchronized(this) {
            // Flag 3 is in every row mask and in the listener mask, so a new vm makes the next
            // pass reread all four fields and rebuild both listeners.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration: 0 location, 1 audio, 2 photo, 3
        // vm, 4 camera. Any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onLocationChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onAudioChanged((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onPhotoChanged((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onVmChanged((PrivacyVM) object, fieldId);
            case 4 :
                return onCameraChanged((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onLocationChanged(ObservableField<Boolean> vmLocationGranted, int fieldId) {
        // ObservableField.set notifies with field id 0. Returning true tells the base class to
        // schedule a rebind, and flag 0 limits that rebind to the location row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onAudioChanged(ObservableField<Boolean> vmAudioGranted, int fieldId) {
        // Same pattern as location, using flag 1 (0x2) for the audio row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onPhotoChanged(ObservableField<Boolean> vmPhotoGranted, int fieldId) {
        // Same pattern, using flag 2 (0x4) for the photo row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onVmChanged(PrivacyVM vm, int fieldId) {
        // Only a notification for all properties (field id 0) marks the vm dirty; notifications
        // for a single property of the vm are ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onCameraChanged(ObservableField<Boolean> vmCameraGranted, int fieldId) {
        // Same pattern, using flag 4 (0x10) for the camera row.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a change that arrives during
        // this pass sets new bits and causes another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String locationStatus = null;
        String audioStatus = null;
        String cameraStatus = null;
        String photoStatus = null;
        int locationColor = 0;
        int audioColor = 0;
        int cameraColor = 0;
        int photoColor = 0;
        FrameClickListener frameListener = null;
        TextClickListener textListener = null;
        // Works on a local copy, so a setPrivacyVm call during the pass cannot switch models
        // halfway through.
        PrivacyVM vm = this.vm;

        // 0x3f covers flags 0–5, every flag this binding defines.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x28 is the vm bit (0x8) plus the invalidate-all bit (0x20). With a null vm both
            // listeners stay null, and the block at the end then clears click handling on all
            // eight views.
            if ((dirtyFlags & 0x28L) != 0 && vm != null) {
                    if (frameClickListener == null) {
                        frameClickListener = new FrameClickListener();
                    }
                    // withVm returns this for a non-null vm, so one FrameClickListener object
                    // serves all four frames.
                    frameListener = frameClickListener.withVm(vm);
                    if (textClickListener == null) {
                        textClickListener = new TextClickListener();
                    }
                    textListener = textClickListener.withVm(vm);
            }

                // 0x29 is location (0x1) plus the vm and invalidate-all bits. Example: setting the
                // location field gives flags 0x1, so only this block and its writer run;
                // setPrivacyVm gives 0x8, so all four row blocks run.
                if ((dirtyFlags & 0x29L) != 0) {

                        ObservableField<Boolean> vmLocationGranted = null;
                        if (vm != null) {
                            vmLocationGranted = vm.getLocationGranted();
                        }
                        // Observes whatever field the current vm returns, so after a vm change the
                        // listener follows the new model's field; passing null drops the
                        // registration.
                        updateRegistration(0, vmLocationGranted);

                        // safeUnbox turns a missing vm or an unset field into false, so the row
                        // falls back to its not-granted text and colour.
                        boolean locationGranted = ViewDataBinding.safeUnbox(vmLocationGranted != null ? vmLocationGranted.get() : null);
                    if((dirtyFlags & 0x29L) != 0) {
                        // These high bits record which branch was taken. They are set only on the
                        // local copy and never written back to mDirtyFlags.
                        if(locationGranted) {
                                dirtyFlags |= 0x80L;
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                                dirtyFlags |= 0x4000L;
                        }
                    }

                        // A granted row shows R.string.authorized in colour c_1acb9a; any other
                        // row shows R.string.privacy_request in c_333333.
                        locationStatus = locationGranted ? locationStatusText.getResources().getString(R.string.authorized) : locationStatusText.getResources().getString(R.string.privacy_request);
                        locationColor = locationGranted ? getColorFromResource(locationStatusText, R.color.c_1acb9a) : getColorFromResource(locationStatusText, R.color.c_333333);
                }

                // 0x2a is audio (0x2) plus the vm and invalidate-all bits.
                if ((dirtyFlags & 0x2aL) != 0) {

                        ObservableField<Boolean> vmAudioGranted = null;
                        if (vm != null) {
                            vmAudioGranted = vm.getAudioGranted();
                        }
                        updateRegistration(1, vmAudioGranted);

                        boolean audioGranted = ViewDataBinding.safeUnbox(vmAudioGranted != null ? vmAudioGranted.get() : null);
                    if((dirtyFlags & 0x2aL) != 0) {
                        if(audioGranted) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                        }
                    }

                        audioColor = audioGranted ? getColorFromResource(audioStatusText, R.color.c_1acb9a) : getColorFromResource(audioStatusText, R.color.c_333333);
                        audioStatus = audioGranted ? audioStatusText.getResources().getString(R.string.authorized) : audioStatusText.getResources().getString(R.string.privacy_request);
                }

                // 0x2c is photo (0x4) plus the vm and invalidate-all bits.
                if ((dirtyFlags & 0x2cL) != 0) {

                        ObservableField<Boolean> vmPhotoGranted = null;
                        if (vm != null) {
                            vmPhotoGranted = vm.getPhotoGranted();
                        }
                        updateRegistration(2, vmPhotoGranted);

                        boolean photoGranted = ViewDataBinding.safeUnbox(vmPhotoGranted != null ? vmPhotoGranted.get() : null);
                    if((dirtyFlags & 0x2cL) != 0) {
                        if(photoGranted) {
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x10000L;
                        }
                    }

                        photoStatus = photoGranted ? photoStatusText.getResources().getString(R.string.authorized) : photoStatusText.getResources().getString(R.string.privacy_request);
                        photoColor = photoGranted ? getColorFromResource(photoStatusText, R.color.c_1acb9a) : getColorFromResource(photoStatusText, R.color.c_333333);
                }

                // 0x38 is camera (0x10) plus the vm and invalidate-all bits.
                if ((dirtyFlags & 0x38L) != 0) {

                        ObservableField<Boolean> vmCameraGranted = null;
                        if (vm != null) {
                            vmCameraGranted = vm.getCameraGranted();
                        }
                        updateRegistration(4, vmCameraGranted);

                        boolean cameraGranted = ViewDataBinding.safeUnbox(vmCameraGranted != null ? vmCameraGranted.get() : null);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(cameraGranted) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x100000L;
                        }
                    }

                        cameraStatus = cameraGranted ? cameraStatusText.getResources().getString(R.string.authorized) : cameraStatusText.getResources().getString(R.string.privacy_request);
                        cameraColor = cameraGranted ? getColorFromResource(cameraStatusText, R.color.c_1acb9a) : getColorFromResource(cameraStatusText, R.color.c_333333);
                }
        }
        // Uses the same mask as the listener block, so listeners are set only when they were just
        // recomputed. A null listener removes click handling.
        if ((dirtyFlags & 0x28L) != 0) {
                this.locationFrame.setOnClickListener(frameListener);
                this.photoFrame.setOnClickListener(frameListener);
                this.photoActionText.setOnClickListener(textListener);
                this.locationActionText.setOnClickListener(textListener);
                this.cameraFrame.setOnClickListener(frameListener);
                this.cameraActionText.setOnClickListener(textListener);
                this.audioFrame.setOnClickListener(frameListener);
                this.audioActionText.setOnClickListener(textListener);
        }
        // Each writer checks the same mask as the block that computed its values; otherwise that
        // row's text and colour would be overwritten with the null and 0 defaults.
        if ((dirtyFlags & 0x29L) != 0) {
                TextViewBindingAdapter.setText(this.locationStatusText, locationStatus);
            this.locationStatusText.setTextColor(locationColor);
        }
        if ((dirtyFlags & 0x38L) != 0) {
                TextViewBindingAdapter.setText(this.cameraStatusText, cameraStatus);
            this.cameraStatusText.setTextColor(cameraColor);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
                TextViewBindingAdapter.setText(this.audioStatusText, audioStatus);
            this.audioStatusText.setTextColor(audioColor);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
                TextViewBindingAdapter.setText(this.photoStatusText, photoStatus);
            this.photoStatusText.setTextColor(photoColor);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x20
     * before any binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.locationGranted
        flag 1 (0x2L): vm.audioGranted
        flag 2 (0x4L): vm.photoGranted
        flag 3 (0x8L): vm
        flag 4 (0x10L): vm.cameraGranted
        flag 5 (0x20L): null
    flag mapping end*/
    public static class FrameClickListener implements View.OnClickListener{
        /**
         * The vm that clicks on the frames are sent to, replaced on each rebind through withVm.
         */
        private PrivacyVM value;
        /**
         * Returns null for a null vm, so the caller sets no listener rather than one that points
         * at nothing.
         */
        public FrameClickListener withVm(PrivacyVM value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked frame, whose tag names its permission, on to onPermissionClick.
            this.value.onPermissionClick(arg0); 
        }
    }
    /**
     * Built like FrameClickListener, but clicks on the action texts go to openPermissionPage with
     * the clicked view.
     */
    public static class TextClickListener implements View.OnClickListener{
        private PrivacyVM value;
        public TextClickListener withVm(PrivacyVM value) {
            this.value = value;
            return (value == null) ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.openPermissionPage(arg0); 
        }
    }
}
