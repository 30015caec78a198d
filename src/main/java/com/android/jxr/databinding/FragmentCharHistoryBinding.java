/*
 * Exposes the views of fragment_char_history and one bindable ChatHistoryVM for the chat history
 * screen. Callers get an instance through inflate or bind, both of which resolve to
 * ViewDataBinding helpers using that layout, with the default component when none is given. The
 * concrete subclass fills the view fields and implements setChatHistoryVM, so that setting a view
 * model schedules a rebind. getChatHistoryVM returns whatever that setter last stored.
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
import com.android.jxr.message.vm.ChatHistoryVM;
import com.common.RefreshRecyclerView;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public abstract class FragmentCharHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final ImageView calendarIcon;

  @NonNull
  public final RefreshRecyclerView recyclerView;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final CompatTextView titleText;

  @NonNull
  public final View viewLine;

  /**
   * Holds the view model last passed to setChatHistoryVM. Assigning it directly skips observer
   * registration and the rebind request, so changes should go through the setter.
   */
  @Bindable
  public ChatHistoryVM mChatHistoryVM;

  /**
   * View arguments follow the field order. FragmentCharHistoryBindingImpl passes local field count
   * 2, one slot for the search flag and one for the view model.
   */
  public FragmentCharHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, ImageView calendarIcon, RefreshRecyclerView recyclerView,
      ImageView searchIcon, CompatTextView titleText, View viewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.calendarIcon = calendarIcon;
    this.recyclerView = recyclerView;
    this.searchIcon = searchIcon;
    this.titleText = titleText;
    this.viewLine = viewLine;
  }

  /**
   * An implementation stores the value, registers it for change events and requests a rebind. Null
   * is accepted and leaves the click listeners unset.
   */
  public abstract void setChatHistoryVM(@Nullable ChatHistoryVM chatHistoryVM);

  @Nullable
  public ChatHistoryVM getChatHistoryVM() {
    return mChatHistoryVM;
  }

  @NonNull
  public static FragmentCharHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCharHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false returns a detached view tree.
    return ViewDataBinding.<FragmentCharHistoryBinding>inflateInternal(inflater, R.layout.fragment_char_history, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentCharHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only the default component is filled in here; root and attachToRoot pass through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCharHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentCharHistoryBinding>inflateInternal(inflater, R.layout.fragment_char_history, root, attachToRoot, bindingComponent);
  }

  public static FragmentCharHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCharHistoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast holds only for views inflated from fragment_char_history.
    return (FragmentCharHistoryBinding)bind(bindingComponent, view, R.layout.fragment_char_history);
  }
}
