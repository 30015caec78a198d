/*
 * Declares the typed view handles and the bindable TxVM variable for the fragment_video_tx layout,
 * plus static overloads that inflate or bind that layout. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.fragment_video_tx to ViewDataBinding. FragmentVideoTxBindingImpl implements setVm and
 * the view updates.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.android.jxr.R;
import com.android.jxr.common.widgets.ErrorView;
import com.android.jxr.video.vm.TxVM;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentVideoTxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final CompatTextView countView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final CompatTextView nameView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Holds the view model last passed to setVm and is read back through getVm. It is null before
   * any model is set, or after null is passed.
   */
  @Bindable
  public TxVM mVm;

  /**
   * Receives views already found in the inflated layout. FragmentVideoTxBindingImpl passes them
   * cast from its bindings array, with a local field count of 4, one slot per observable it
   * tracks.
   */
  public FragmentVideoTxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, CompatTextView countView, ErrorView errorView,
      ProgressBar loadingView, CompatTextView nameView, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.countView = countView;
    this.errorView = errorView;
    this.loadingView = loadingView;
    this.nameView = nameView;
    this.viewPager = viewPager;
  }

  public abstract void setVm(@Nullable TxVM vm);

  @Nullable
  public TxVM getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentVideoTxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached tree. Layout params a parent would
    // supply are not applied until the caller adds the root to a container.
    return ViewDataBinding.<FragmentVideoTxBinding>inflateInternal(inflater, R.layout.fragment_video_tx, null, false, component);
  }

  @NonNull
  public static FragmentVideoTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVideoTxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVideoTxBinding>inflateInternal(inflater, R.layout.fragment_video_tx, root, attachToRoot, component);
  }

  public static FragmentVideoTxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoTxBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVideoTxBinding)bind(component, view, R.layout.fragment_video_tx);
  }
}
