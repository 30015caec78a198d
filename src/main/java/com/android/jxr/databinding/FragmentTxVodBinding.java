/*
 * Abstract binding for the fragment_tx_vod layout. It exposes the root frame, video view, control
 * view and gesture icon as public fields, plus static helpers that either bind an existing view or
 * inflate the layout. All helpers end in one of two base-class paths: bind for a view that already
 * exists, or inflateInternal for a new one. Each uses the default binding component when none is
 * given.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.video.widget.TxControlView;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.obrora.ImageView;

public abstract class FragmentTxVodBinding extends ViewDataBinding {
    @NonNull
    public final TxControlView controlView;
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final TXCloudVideoView videoView;
    @NonNull
    public final ImageView viewGestureIcon;
    /**
     * Stores the views exactly as passed; the generated subclass decides which slot of the
     * bindings array goes to each field.
     */
    public FragmentTxVodBinding(Object _bindingComponent, View _root, int _localFieldCount, TxControlView txControlView, FrameLayout rootFrame, TXCloudVideoView txCloudVideoView, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlView = txControlView;
        this.rootFrame = rootFrame;
        this.videoView = txCloudVideoView;
        this.viewGestureIcon = imageView;
    }
    /**
     * The view must be the root of an inflated fragment_tx_vod layout, since bind looks up the
     * binding for this layout id.
     */
    public static FragmentTxVodBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentTxVodBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentTxVodBinding)bind(bindingComponent, view, R.layout.fragment_tx_vod);
    }
    @NonNull
    public static FragmentTxVodBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTxVodBinding inflateDefault(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTxVodBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<FragmentTxVodBinding>inflateInternal(inflater, R.layout.fragment_tx_vod, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static FragmentTxVodBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null root with attachToRoot false inflates the layout detached, with no parent to
        // resolve its root's layout parameters against.
        return ViewDataBinding.<FragmentTxVodBinding>inflateInternal(inflater, R.layout.fragment_tx_vod, null, false, bindingComponent);
    }
}
