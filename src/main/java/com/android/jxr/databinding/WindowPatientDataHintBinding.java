/*
 * Declares typed handles for 22 views of R.layout.window_patient_data_hint, plus the static bind
 * and inflate entry points that create them. Both entry routes go through ViewDataBinding, which
 * builds the binding for that layout id and returns it cast to this type. Every field is final and
 * assigned once in the constructor from positional arguments, so the binding exposes the same
 * views for its whole life.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.R;
import com.android.jxr.im.patientdata.view.ShowContentLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the views of {@code R.layout.window_patient_data_hint}
 */
public abstract class WindowPatientDataHintBinding extends ViewDataBinding {

    /**
     * Filled from slot 20 of the lookup array, the view with id center_content_ll.
     */
    @NonNull
    public final LinearLayout centerContentLayout;

    @NonNull
    public final TextView chooseView;

    @NonNull
    public final TextView closeView;

    /**
     * Seven fields share the type ShowContentLayout: disease, doctor, name, other, price,
     * programme and stage. Only their order in the constructor call decides which row each one
     * points at.
     */
    @NonNull
    public final ShowContentLayout diseaseLayout;

    @NonNull
    public final ShowContentLayout doctorLayout;

    @NonNull
    public final TextView editView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout goEditLayout;

    @NonNull
    public final RelativeLayout headLayout;

    @NonNull
    public final LinearLayout mainContentLayout;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final ShowContentLayout nameLayout;

    @NonNull
    public final TextView noImageView;

    @NonNull
    public final ShowContentLayout otherLayout;

    @NonNull
    public final LinearLayout patientDataLayout;

    /**
     * Slot 19, id photo_rv. This binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView photoRecycler;

    @NonNull
    public final ShowContentLayout priceLayout;

    @NonNull
    public final ShowContentLayout programmeLayout;

    /**
     * Slot 6, id refresh_Layout. Resource ids are case-sensitive, so the capital L must match the
     * layout file.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView sendView;

    @NonNull
    public final ShowContentLayout stageLayout;

    /**
     * Holds the view with id tv_image, slot 16. It is the last constructor parameter, after
     * stageLayout.
     */
    @NonNull
    public final TextView imageView;

    /**
     * Parameters are positional, and many share a type: seven ShowContentLayout, six TextView,
     * four LinearLayout and two RelativeLayout. Swapping two arguments of the same type still
     * compiles but binds the wrong view to a field.
     */
    public WindowPatientDataHintBinding(Object bindingComponent, View root, int localFieldCount,
                                           LinearLayout centerContentLayout, TextView chooseView, TextView closeView,
                                           ShowContentLayout diseaseLayout, ShowContentLayout doctorLayout, TextView editView,
                                           FrameLayout frameLayout, LinearLayout goEditLayout, RelativeLayout headLayout,
                                           LinearLayout mainContentLayout, RelativeLayout mainLayout,
                                           ShowContentLayout nameLayout, TextView noImageView,
                                           ShowContentLayout otherLayout, LinearLayout patientDataLayout,
                                           RecyclerView photoRecycler, ShowContentLayout priceLayout,
                                           ShowContentLayout programmeLayout, SmartRefreshLayout refreshLayout,
                                           TextView sendView, ShowContentLayout stageLayout, TextView imageView) {
        // localFieldCount tells the base class how many observable fields to track. The subclass
        // here passes 0.
        super(bindingComponent, root, localFieldCount);
        this.centerContentLayout = centerContentLayout;
        this.chooseView = chooseView;
        this.closeView = closeView;
        this.diseaseLayout = diseaseLayout;
        this.doctorLayout = doctorLayout;
        this.editView = editView;
        this.frameLayout = frameLayout;
        this.goEditLayout = goEditLayout;
        this.headLayout = headLayout;
        this.mainContentLayout = mainContentLayout;
        this.mainLayout = mainLayout;
        this.nameLayout = nameLayout;
        this.noImageView = noImageView;
        this.otherLayout = otherLayout;
        this.patientDataLayout = patientDataLayout;
        this.photoRecycler = photoRecycler;
        this.priceLayout = priceLayout;
        this.programmeLayout = programmeLayout;
        this.refreshLayout = refreshLayout;
        this.sendView = sendView;
        this.stageLayout = stageLayout;
        this.imageView = imageView;
    }

    public static WindowPatientDataHintBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component. The cast in bindWithComponent holds only if
        // the library returns a binding for window_patient_data_hint.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WindowPatientDataHintBinding bindWithComponent(@NonNull View view,
                                                                 @Nullable Object bindingComponent) {
        return (WindowPatientDataHintBinding)bind(bindingComponent, view, R.layout.window_patient_data_hint);
    }

    @NonNull
    public static WindowPatientDataHintBinding inflate(@NonNull LayoutInflater inflater) {
        // Ends in inflateInternal with a null parent and attachToRoot false, so the caller must
        // place the returned root in a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowPatientDataHintBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WindowPatientDataHintBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot,
                                                       @Nullable Object bindingComponent) {
        // With attachToRoot false, a non-null root only supplies layout params. With true, the
        // inflated layout is added to root.
        return (WindowPatientDataHintBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.window_patient_data_hint, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WindowPatientDataHintBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object bindingComponent) {
        return (WindowPatientDataHintBinding)ViewDataBinding.inflateInternal(inflater,
            R.layout.window_patient_data_hint, null, false, bindingComponent);
    }
}
