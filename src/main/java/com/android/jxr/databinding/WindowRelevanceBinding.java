package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

/**
 * Holds the five id-carrying views of the window_relevance layout, including the userIcon rounded
 * image, the nameView label and the okBtn and cancelBtn buttons. Callers get an instance from
 * bind, for a view already inflated from that layout, or from inflate, which inflates it. Either
 * way the library constructs the concrete subclass, and that subclass feeds the found views into
 * the constructor here. The short overloads add the default binding component and delegate to the
 * deprecated ones that take it explicitly.
 */
public abstract class WindowRelevanceBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView cancelBtn;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final CompatTextView nameView;

  @NonNull
  public final CompatTextView okBtn;

  @NonNull
  public final RoundedImageView userIcon;

  /**
   * The subclass passes views positionally from its bindings array. Keep these parameters aligned
   * with its casts, or okBtn and cancelBtn, both CompatTextView, could be silently exchanged.
   */
  public WindowRelevanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView cancelBtn, ImageView closeIcon, CompatTextView nameView,
      CompatTextView okBtn, RoundedImageView userIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.closeIcon = closeIcon;
    this.nameView = nameView;
    this.okBtn = okBtn;
    this.userIcon = userIcon;
  }

  public static WindowRelevanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WindowRelevanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the existing view tree, so no inflation happens. The view must come from the
    // window_relevance layout for the cast to hold.
    return (WindowRelevanceBinding)bind(component, view, R.layout.window_relevance);
  }

  @NonNull
  public static WindowRelevanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static WindowRelevanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form matches LayoutInflater.inflate and is the overload to use when the
    // window's layout params must come from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WindowRelevanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (WindowRelevanceBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.window_relevance, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static WindowRelevanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and its XML
    // layout attributes are not applied.
    return (WindowRelevanceBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.window_relevance, null, false, component);
  }
}
