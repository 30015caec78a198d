/*
 * Binds one chat entry from the other party to its row. mapBindings gathers the layout's views
 * into a seven-slot array, the constructor hands six of them to the base class and keeps the root,
 * and invalidateAll queues the first pass. setChatOther stores the entry and sets bit 0x1, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those bits under the object's lock,
 * reads the entry's type flags and its time, and then shows each of the five message views only
 * when its flag is true. dirtyFlags is the state shared between the setters and the binding pass.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.bean.ChatEntity;

public class BinderChatOtherBindingImpl extends BinderChatOtherBinding {

    /**
     * There are no included layouts, so mapBindings has no nested bindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The view with id user_img_view goes to slot 6 of the bindings array because it is found by
     * id, not by a binding tag. For that reason the constructor clears no tag on it.
     */
    @Nullable
    private static final android.util.SparseIntArray viewIdMap = new android.util.SparseIntArray();
    static {
        viewIdMap.put(R.id.user_img_view, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts at -1 (all bits set), so hasPendingBindings reports true before any pass. The
     * constructor's invalidateAll then replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    public BinderChatOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 7 sizes the array to slots 0 to 6: the root at 0, the tagged views at 1 to 5
        // and the id-mapped view at 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }
    private BinderChatOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.android.jxr.im.uikit.widget.HospitalizeView) bindings[5]
            , (com.obrora.CompatTextView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
            , (com.obrora.CompatTextView) bindings[1]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (com.obrora.ImageView) bindings[4]
            );
        // Each tagged view's binding tag is cleared once mapBindings has placed the view in its
        // slot.
        this.hospitalizeView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.msgAudioView.setTag(null);
        this.msgPicView.setTag(null);
        this.msgTextView.setTag(null);
        this.videoPlayBtn.setTag(null);
        // setRootTag links the root view to this binding, so a later bind on the same view can
        // find it.
        setRootTag(root);
        // Guarantees at least one pass even if no entry is ever set. With no entry, all five
        // message views end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x2 alone is enough. Every test in
                // executeBindings uses the mask 0x3, so a full invalidation and an entry change
                // take the same path.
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
        // Only variable id 5 is accepted. Any other id changes nothing and returns false. For id
        // 5, a value of the wrong type makes the cast throw ClassCastException.
        if (5 == variableId) {
            setChatOther((com.bean.ChatOtherBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setChatOther(@Nullable com.bean.ChatOtherBean Chat) {
        this.mChatOther = Chat;
        synchronized(this) {
            // Bit 0x1 records that the entry changed. The lock keeps this OR from racing with
            // executeBindings reading and zeroing the flags.
            dirtyFlags |= 0x1L;
        }
        // Observers of id 5, the same id setVariable accepts, are notified. requestRebind then
        // schedules executeBindings instead of binding at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // makes this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter that runs during the
        // pass sets fresh bits and causes another pass, instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean chatOtherIsCustom = false;
        int chatOtherIsCustomViewGONEViewVISIBLE = 0;
        boolean chatOtherIsVideo = false;
        int chatOtherIsTextEViewGONEViewVISIBLE = 0;
        boolean chatOtherIsTextE = false;
        boolean chatOtherIsSound = false;
        int chatOtherIsSoundViewGONEViewVISIBLE = 0;
        boolean chatOtherIsImage = false;
        java.lang.String chatOtherTime = null;
        int chatOtherIsVideoViewGONEViewVISIBLE = 0;
        int chatOtherIsImageViewGONEViewVISIBLE = 0;
        // A null entry leaves every flag false and the time null.
        ChatEntity chatOther = mChatOther;

        if ((dirtyFlags & 0x3L) != 0) {



                if (chatOther != null) {
                    // read chatOther.isVideo
                    chatOtherIsVideo = chatOther.isVideo();
                    // read chatOther.isImage
                    chatOtherIsImage = chatOther.isImage();
                    // read chatOther.isTextE
                    chatOtherIsTextE = chatOther.isTextE();
                    // read chatOther.isCustom
                    chatOtherIsCustom = chatOther.isCustom();
                    // read chatOther.isSound
                    chatOtherIsSound = chatOther.isSound();
                    // read chatOther.time
                    chatOtherTime = chatOther.time();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(chatOtherIsCustom) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(chatOtherIsVideo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(chatOtherIsTextE) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(chatOtherIsSound) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(chatOtherIsImage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read chatOther.isCustom ? View.VISIBLE : View.GONE
                chatOtherIsCustomViewGONEViewVISIBLE = ((chatOtherIsCustom) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read chatOther.isVideo ? View.VISIBLE : View.GONE
                chatOtherIsVideoViewGONEViewVISIBLE = ((chatOtherIsVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read chatOther.isTextE ? View.VISIBLE : View.GONE
                chatOtherIsTextEViewGONEViewVISIBLE = ((chatOtherIsTextE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read chatOther.isSound ? View.VISIBLE : View.GONE
                chatOtherIsSoundViewGONEViewVISIBLE = ((chatOtherIsSound) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read chatOther.isImage ? View.VISIBLE : View.GONE
                chatOtherIsImageViewGONEViewVISIBLE = ((chatOtherIsImage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: an entry with isSound true and the other flags false makes msgAudioView VISIBLE
        // and the other four GONE. A GONE view also takes no layout space.
        if ((dirtyFlags & 0x3L) != 0) {

            this.hospitalizeView.setVisibility(chatOtherIsCustomViewGONEViewVISIBLE);
            // msgAudioView both carries the entry's time as its text and is shown only for sound
            // entries.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgAudioView, chatOtherTime);
            this.msgAudioView.setVisibility(chatOtherIsSoundViewGONEViewVISIBLE);
            this.msgPicView.setVisibility(chatOtherIsImageViewGONEViewVISIBLE);
            this.msgTextView.setVisibility(chatOtherIsTextEViewGONEViewVISIBLE);
            this.videoPlayBtn.setVisibility(chatOtherIsVideoViewGONEViewVISIBLE);
        }
    }
}
