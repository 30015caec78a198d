/*
 * Declares the single text view and the bindable text string for the item_update layout, plus
 * overloads that inflate or bind it. The overloads without a component fetch DataBindingUtil's
 * default one and delegate to the deprecated overloads.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public abstract class ItemUpdateBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView textView;

  /**
   * Holds the last value given to setTextValue; ItemUpdateBindingImpl writes it into textView on
   * the next binding pass.
   */
  @Bindable
  public String mTextValue;

  public ItemUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setTextValue(@Nullable String textValue);

  @Nullable
  public String getTextValue() {
    return mTextValue;
  }

  /** 
   * 加载 R.layout.item_update
   * @param inflater
   * @return ItemUpdateBinding
   */
  @NonNull
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and not attached, so the returned root only gets parent layout
    // params once the caller adds it to a container.
    return ViewDataBinding.<ItemUpdateBinding>inflateInternal(inflater, R.layout.item_update, null, false, component);
  }

  @NonNull
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpdateBinding>inflateInternal(inflater, R.layout.item_update, root, attachToRoot, component);
  }

  public static ItemUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from item_update; the cast narrows the base class result to
    // this type.
    return (ItemUpdateBinding)bind(component, view, R.layout.item_update);
  }
}
