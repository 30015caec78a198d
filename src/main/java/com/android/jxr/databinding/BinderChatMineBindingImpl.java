/*
 * Lays out a chat row of binder_chat_mine from a ChatMineBean. Five flags on the bean decide which
 * content views are shown: isImage, isVideo, isTextE, isCustom and isSound. Each view is either
 * VISIBLE or GONE, and time() fills msgAudioView's text. setChatMine, also reached through
 * setVariable with id 11, sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings does its
 * work when either bit under mask 0x3 is set. userImgView has no value bound here and is only
 * exposed to callers.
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
import com.bean.ChatMineBean;

public class BinderChatMineBindingImpl extends BinderChatMineBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only user_img_view (slot 6) is found by id. Slots 1 to 5 are the views that get visibility
    // or text, and the constructor clears their tags after mapping.
    sViewsWithIds.put(R.id.user_img_view, 6);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  // dirty flags
  private long mDirtyFlags = -1L;

  public BinderChatMineBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots: the root at 0 and the six views at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BinderChatMineBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots in the parent's parameter order: hospitalizeView 5, msgAudioView 2, msgPicView 3,
    // msgTextView 1, userImgView 6, videoPlayBtn 4.
    super(bindingComponent, root, 0
        , (com.android.jxr.im.uikit.widget.HospitalizeView) bindings[5]
        , (com.obrora.CompatTextView) bindings[2]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[3]
        , (com.obrora.CompatTextView) bindings[1]
        , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
        , (com.obrora.ImageView) bindings[4]
        );
    this.hospitalizeView.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.msgAudioView.setTag(null);
    this.msgPicView.setTag(null);
    this.msgTextView.setTag(null);
    this.videoPlayBtn.setTag(null);
    // Runs after the tag clearing above, so the binding stored on the root stays in place.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 forces a full pass, and 0x1 is reserved for a bean change.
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
    // 11 matches the id setChatMine sends to notifyPropertyChanged. Any other id returns false and
    // changes nothing.
    if (11 == variableId) {
      setChatMine((ChatMineBean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setChatMine(@Nullable ChatMineBean ChatMine) {
    this.mChatMine = ChatMine;
    synchronized(this) {
      // OR preserves a pending 0x2 bit set by invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    // Property observers hear of id 11 before the rebind is scheduled.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Taking and clearing the flags under the lock lets a setter that runs during this pass mark
    // the next pass dirty.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean chatMineIsImage = false;
    int chatMineIsImageViewGONE = 0;
    boolean chatMineIsSound = false;
    com.bean.ChatMineBean chatMine = mChatMine;
    int chatMineIsSoundViewGONE = 0;
    java.lang.String chatMineTime = null;
    boolean chatMineIsVideo = false;
    boolean chatMineIsTextE = false;
    int chatMineIsVideoViewGONE = 0;
    boolean chatMineIsCustom = false;
    int chatMineIsTextEViewGONE = 0;
    int chatMineIsCustomViewGONE = 0;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every flag stays false and the time stays null, so all five
                // content views end up GONE and msgAudioView's text is cleared.
                if (chatMine != null) {
                    // read chatMine.isImage
                    chatMineIsImage = chatMine.isImage();
                    // read chatMine.isVideo
                    chatMineIsVideo = chatMine.isVideo();
                    // read chatMine.time
                    chatMineTime = chatMine.time();
                    // read chatMine.isTextE
                    chatMineIsTextE = chatMine.isTextE();
                    // read chatMine.isCustom
                    chatMineIsCustom = chatMine.isCustom();
                    // read chatMine.isSound
                    chatMineIsSound = chatMine.isSound();
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(chatMineIsImage) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(chatMineIsVideo) {
                    dirtyFlags |= 0x800L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(chatMineIsTextE) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(chatMineIsCustom) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(chatMineIsSound) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

        // Each flag maps to VISIBLE when true and to GONE when false, so hidden views take no
        // space. For example, a bean with only isImage true gives msgPicView VISIBLE and the other
        // four GONE.
        if(chatMineIsImage) {
            chatMineIsImageViewGONE = android.view.View.VISIBLE;
        } else {
            chatMineIsImageViewGONE = android.view.View.GONE;
        }
        if(chatMineIsVideo) {
            chatMineIsVideoViewGONE = android.view.View.VISIBLE;
        } else {
            chatMineIsVideoViewGONE = android.view.View.GONE;
        }
        if(chatMineIsTextE) {
            chatMineIsTextEViewGONE = android.view.View.VISIBLE;
        } else {
            chatMineIsTextEViewGONE = android.view.View.GONE;
        }
        if(chatMineIsCustom) {
            chatMineIsCustomViewGONE = android.view.View.VISIBLE;
        } else {
            chatMineIsCustomViewGONE = android.view.View.GONE;
        }
        if(chatMineIsSound) {
            chatMineIsSoundViewGONE = android.view.View.VISIBLE;
        } else {
            chatMineIsSoundViewGONE = android.view.View.GONE;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The flags are applied independently of each other, so a bean with two flags true shows two
      // views. hospitalizeView follows isCustom, msgAudioView isSound, msgPicView isImage,
      // msgTextView isTextE and videoPlayBtn isVideo.
      this.hospitalizeView.setVisibility(chatMineIsCustomViewGONE);
      // The time text is set even when isSound is false and the view is GONE.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.msgAudioView, chatMineTime);
      this.msgAudioView.setVisibility(chatMineIsSoundViewGONE);
      this.msgPicView.setVisibility(chatMineIsImageViewGONE);
      this.msgTextView.setVisibility(chatMineIsTextEViewGONE);
      this.videoPlayBtn.setVisibility(chatMineIsVideoViewGONE);
    }
  }
}
