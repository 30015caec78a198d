/*
 * Declares the typed view fields for the fragment_camera3 layout and the static ways to get an
 * instance. inflate builds a new view tree from that layout, and bind wraps a tree that is already
 * inflated. Each overload without a component fills in DataBindingUtil's default component and
 * delegates to the deprecated overload that takes one. That overload calls the ViewDataBinding
 * helper with R.layout.fragment_camera3. The fields are final and set once in the constructor, so
 * a subclass must hand every view in.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentCamera3Binding extends ViewDataBinding {
  @NonNull
  public final ImageView backView;

  @NonNull
  public final RelativeLayout faceRootView;

  @NonNull
  public final ImageView faceView;

  @NonNull
  public final CompatTextView hintView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final PreviewView viewFinder;

  /**
   * View arguments after the local field count map one to one onto the fields in declaration
   * order. FragmentCamera3BindingImpl supplies them from slots 6, 1, 4, 5, 3, 0 and 2 of its
   * binding array.
   */
  public FragmentCamera3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, RelativeLayout faceRootView, ImageView faceView, CompatTextView hintView,
      ImageView imageView, FrameLayout parentView, PreviewView viewFinder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.faceRootView = faceRootView;
    this.faceView = faceView;
    this.hintView = hintView;
    this.imageView = imageView;
    this.parentView = parentView;
    this.viewFinder = viewFinder;
  }

  @NonNull
  public static FragmentCamera3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCamera3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false leaves the inflated root without layout parameters
    // from a container. Use the overload taking a ViewGroup to inflate against one.
    return ViewDataBinding.<FragmentCamera3Binding>inflateInternal(inflater, R.layout.fragment_camera3, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentCamera3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the binding component differs from the four-argument form; root and attachToRoot pass
    // straight through.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCamera3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCamera3Binding>inflateInternal(inflater, R.layout.fragment_camera3, root, attachToRoot, bindingComponent);
  }

  public static FragmentCamera3Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCamera3Binding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from fragment_camera3.
    return (FragmentCamera3Binding)bind(bindingComponent, view, R.layout.fragment_camera3);
  }
}
