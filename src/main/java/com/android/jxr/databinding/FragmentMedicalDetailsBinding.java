/*
 * Typed view holder for the fragment_medical_details layout. It exposes eighteen final, non-null
 * view references and static inflate and bind factories that return instances of it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_medical_details, and
 * both bind overloads end in ViewDataBinding.bind with the same id, so the data binding library
 * picks the concrete subclass that fills the fields from that layout id. The fields are assigned
 * once in the constructor and no bindable variables are declared.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.obrora.CompatTextView;
import com.obrora.calendar.CalendarLayout;
import com.obrora.calendar.CalendarView;

public abstract class FragmentMedicalDetailsBinding extends ViewDataBinding {
  @NonNull
  public final CompatTextView allView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final LinearLayout containerView;

  @NonNull
  public final LinearLayout contentParent;

  @NonNull
  public final FrameLayout dateParent;

  @NonNull
  public final CompatTextView dateText;

  @NonNull
  public final CompatTextView dateView;

  @NonNull
  public final LinearLayout downView;

  @NonNull
  public final CompatTextView emptyView;

  @NonNull
  public final CompatTextView imButton;

  @NonNull
  public final RoundedImageView imageView;

  @NonNull
  public final View line;

  @NonNull
  public final View line2;

  @NonNull
  public final CompatTextView nameView;

  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final NestedScrollView scrollLayout;

  @NonNull
  public final RelativeLayout userParent;

  /**
   * The subclass passes each view already cast from its mapped bindings array. _localFieldCount is
   * the number of observable slots the subclass may register and is handed straight to
   * ViewDataBinding; the medical details subclass passes 0.
   */
  public FragmentMedicalDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompatTextView allView, CalendarLayout calendarLayout, CalendarView calendarView,
      LinearLayout containerView, LinearLayout contentParent, FrameLayout dateParent,
      CompatTextView dateText, CompatTextView dateView, LinearLayout downView, CompatTextView emptyView,
      CompatTextView imButton, RoundedImageView imageView, View line, View line2,
      CompatTextView nameView, LinearLayout parentView, NestedScrollView scrollLayout,
      RelativeLayout userParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allView = allView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.containerView = containerView;
    this.contentParent = contentParent;
    this.dateParent = dateParent;
    this.dateText = dateText;
    this.dateView = dateView;
    this.downView = downView;
    this.emptyView = emptyView;
    this.imButton = imButton;
    this.imageView = imageView;
    this.line = line;
    this.line2 = line2;
    this.nameView = nameView;
    this.parentView = parentView;
    this.scrollLayout = scrollLayout;
    this.userParent = userParent;
  }

  /**
   * Inflates without a parent by delegating to the component overload with the default component,
   * which calls inflateInternal with a null root and attachToRoot false, so the caller must add
   * the returned root view to a hierarchy itself.
   */
  @NonNull
  public static FragmentMedicalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when false, root only supplies
   * layout parameters. The default component is filled in and the call lands in the four-argument
   * overload.
   */
  @NonNull
  public static FragmentMedicalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMedicalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMedicalDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_medical_details, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentMedicalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentMedicalDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_medical_details, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_medical_details using the default component; the
   * cast relies on the view coming from that layout.
   */
  public static FragmentMedicalDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMedicalDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMedicalDetailsBinding) ViewDataBinding.bind(component, view, R.layout.fragment_medical_details);
  }
}
