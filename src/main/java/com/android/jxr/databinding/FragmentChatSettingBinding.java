/*
 * Declares the views of fragment_chat_setting, two SwitchButton toggles and a FrameLayout, plus
 * the static inflate and bind entry points. Each overload without a component delegates with
 * DataBindingUtil's default one to a deprecated overload, which calls the ViewDataBinding helper
 * with R.layout.fragment_chat_setting. All three fields are final and set once in the constructor.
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
import com.android.jxr.common.widgets.SwitchButton;

public abstract class FragmentChatSettingBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton dndSwitch;

  @NonNull
  public final FrameLayout historyView;

  @NonNull
  public final SwitchButton topSwitch;

  /**
   * Parameter names differ from the fields: dndSwitchView fills dndSwitch and topSwitchView fills
   * topSwitch. The order here must match the subclass's casts.
   */
  public FragmentChatSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton dndSwitchView, FrameLayout historyView, SwitchButton topSwitchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dndSwitch = dndSwitchView;
    this.historyView = historyView;
    this.topSwitch = topSwitchView;
  }

  @NonNull
  public static FragmentChatSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<FragmentChatSettingBinding>inflateInternal(inflater, R.layout.fragment_chat_setting, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the component is defaulted; root and attachToRoot pass through as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentChatSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentChatSettingBinding>inflateInternal(inflater, R.layout.fragment_chat_setting, root, attachToRoot, bindingComponent);
  }

  public static FragmentChatSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatSettingBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from fragment_chat_setting.
    return (FragmentChatSettingBinding)bind(bindingComponent, view, R.layout.fragment_chat_setting);
  }
}
