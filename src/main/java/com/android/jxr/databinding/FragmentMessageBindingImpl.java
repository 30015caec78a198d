/*
 * Drives the message screen header from a MessageModel. setMessageModel and the observable-change
 * handlers set bits in mDirtyFlags, and requestRebind schedules executeBindings. executeBindings
 * reads and clears those bits in one locked step, then recomputes only the values whose inputs
 * changed. Three observable slots are registered: slot 0 for the Boolean field from
 * getSearchEnabled, slot 1 for the model itself and slot 2 for the String field from
 * getSearchHint. The four nested listener classes forward clicks to model methods and are reused
 * across passes.
 */
package com.android.jxr.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.android.jxr.R;
import com.android.jxr.message.vm.MessageModel;
import com.android.jxr.message.widgets.HeadView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public class FragmentMessageBindingImpl extends FragmentMessageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only views without expressions need an id mapping here, at slots 7 to 9. The root at slot 0
     * and slots 1 to 6 are located through the layout's binding tags, which is why the constructor
     * clears those views' tags after mapping.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.parent_view, 7);
        sViewsWithIds.put(R.id.header, 8);
        sViewsWithIds.put(R.id.relevance_hint_view, 9);
    }

    /**
     * Created lazily in executeBindings and then kept, so a new model only replaces the value
     * inside the same listener objects instead of allocating new ones.
     */
    private UserClickListener mUserClickListener;
    private RemindClickListener mRemindClickListener;
    private AddClickListener mAddClickListener;
    private SearchClickListener mSearchClickListener;

    /**
     * Bit layout: 0x1 means the search-enabled field changed, 0x2 the model was set or changed,
     * 0x4 the search-hint field changed, and 0x8 a full invalidation. Starting at -1 marks
     * everything pending until the constructor's invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final FrameLayout mboundView0;

    public FragmentMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots used with updateRegistration in this class, 0
        // through 2.
        super(bindingComponent, root, 3
            , (ImageView) bindings[4]
            , (HeadView) bindings[1]
            , (RelativeLayout) bindings[8]
            , (RoundedImageView) bindings[2]
            , (CompatTextView) bindings[3]
            , (LinearLayout) bindings[7]
            , (CompatTextView) bindings[9]
            , (CompatTextView) bindings[6]
            , (CompatTextView) bindings[5]
            );
        this.addIcon.setTag(null);
        this.headParent.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.msgUserHead.setTag(null);
        this.msgUserName.setTag(null);
        this.remindView.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of every mask that executeBindings tests (0xf, 0xa, 0xb, 0xe), so a
                // full invalidation recomputes every value.
                mDirtyFlags = 0x8L;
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
    public void setMessageModel(@Nullable MessageModel messageModel) {
        // Slot 1 is re-registered on the new model, replacing the registration on the previous
        // one, so later changes to it reach onModelChanged.
        updateRegistration(1, messageModel);
        this.mMessageModel = messageModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 12 is the BR id of the message model variable
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (12 == variableId) {
            setMessageModel((MessageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * localFieldId is the slot that was given to updateRegistration. Each handler sets the
     * matching dirty bit and returns true only for fieldId 0; a true result tells the base class a
     * rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onRemindVisibleChanged((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onModelChanged((MessageModel) object, fieldId);
            case 2 :
                return onSearchTextChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onRemindVisibleChanged(ObservableField<Boolean> mRemindVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onModelChanged(MessageModel mModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSearchTextChanged(ObservableField<String> searchText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    public static class UserClickListener implements View.OnClickListener{
        private MessageModel value;
        /**
         * Returns null for a null model, so setOnClickListener receives null and the view loses
         * its handler instead of keeping one with no model behind it.
         */
        public UserClickListener setValue(MessageModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onDoctorRefreshClick(arg0);
        }
    }
    public static class RemindClickListener implements View.OnClickListener{
        private MessageModel value;
        public RemindClickListener setValue(MessageModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onReloadClick(arg0);
        }
    }
    public static class AddClickListener implements View.OnClickListener{
        private MessageModel value;
        public AddClickListener setValue(MessageModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onContactsClick(arg0);
        }
    }
    public static class SearchClickListener implements View.OnClickListener{
        private MessageModel value;
        public SearchClickListener setValue(MessageModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.onSearchClick(arg0);
        }
    }

    @Override
    public void executeBindings() {
        // Copying and resetting the flags under the lock means changes arriving during this pass
        // set fresh bits and cause another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageModel model = mMessageModel;
        UserClickListener userClickListener = null;
        RemindClickListener remindClickListener = null;
        AddClickListener addClickListener = null;
        SearchClickListener searchClickListener = null;
        int remindBackgroundColor = 0;
        int remindVisibility = 0;
        String searchTextGet = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // Listeners are refreshed when the model bit (0x2) or full invalidation (0x8) is set.
            // With a null model they all stay null and are then cleared from the views below.
            if ((dirtyFlags & 0xaL) != 0 && model != null) {
                if (mUserClickListener == null) {
                    mUserClickListener = new UserClickListener();
                }
                userClickListener = mUserClickListener.setValue(model);
                if (mRemindClickListener == null) {
                    mRemindClickListener = new RemindClickListener();
                }
                remindClickListener = mRemindClickListener.setValue(model);
                if (mAddClickListener == null) {
                    mAddClickListener = new AddClickListener();
                }
                addClickListener = mAddClickListener.setValue(model);
                if (mSearchClickListener == null) {
                    mSearchClickListener = new SearchClickListener();
                }
                searchClickListener = mSearchClickListener.setValue(model);
            }
            // Mask 0xb covers the search-enabled field, the model and full invalidation.
            // Re-registering slot 0 follows the field of whichever model is current, and a null
            // field or null value unboxes to false. Example: get() returning true gives
            // msgUserName a c_f5f5f5 background and makes remindView VISIBLE, while false or null
            // gives white and GONE.
            if ((dirtyFlags & 0xbL) != 0) {
                ObservableField<Boolean> remindVisible = null;
                if (model != null) {
                    remindVisible = model.getSearchEnabled();
                }
                updateRegistration(0, remindVisible);
                boolean remindVisibleGet = ViewDataBinding.safeUnbox(remindVisible != null ? remindVisible.get() : null);
                if (remindVisibleGet) {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
                remindBackgroundColor = getColorFromResource(msgUserName, remindVisibleGet ? R.color.c_f5f5f5 : R.color.white);
                remindVisibility = remindVisibleGet ? View.VISIBLE : View.GONE;
            }
            // Mask 0xe covers the search-hint field, the model and full invalidation. If the model
            // or its field is null, the search view's text is set to null.
            if ((dirtyFlags & 0xeL) != 0) {
                ObservableField<String> modelSearchHint = null;
                if (model != null) {
                    modelSearchHint = model.getSearchHint();
                }
                updateRegistration(2, modelSearchHint);
                if (modelSearchHint != null) {
                    searchTextGet = modelSearchHint.get();
                }
            }
        }
        // Views are written only when their input bits are set, so a change to the hint alone
        // leaves the listeners, background and visibility untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            this.addIcon.setOnClickListener(addClickListener);
            this.headParent.setOnClickListener(userClickListener);
            this.msgUserHead.setOnClickListener(userClickListener);
            this.msgUserName.setOnClickListener(userClickListener);
            this.remindView.setOnClickListener(remindClickListener);
            this.searchView.setOnClickListener(searchClickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindingAdapter.setBackground(this.msgUserName, Converters.convertColorToDrawable(remindBackgroundColor));
            this.remindView.setVisibility(remindVisibility);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.searchView, searchTextGet);
        }
    }
}
