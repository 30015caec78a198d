/*
 * Exposes the three ID'd views of the act_test layout and creates instances either by inflating
 * that layout or by binding an already inflated view. Every overload without an explicit component
 * passes DataBindingUtil's default component to its explicit-component twin, and those call into
 * ViewDataBinding and cast the result to this type.
 */
package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;

public abstract class ActTestBinding extends ViewDataBinding {


    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText searchEditText;
    @NonNull
    public final android.widget.ImageView searchImage;
    @NonNull
    public final android.widget.LinearLayout linearLayout;


    /**
     * Parameters map to fields by position, not by name: ll becomes linearLayout, searchEditView
     * becomes searchEditText and searchView becomes searchImage.
     */
    public ActTestBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout ll
        , androidx.appcompat.widget.AppCompatEditText searchEditView
        , android.widget.ImageView searchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearLayout = ll;
        this.searchEditText = searchEditView;
        this.searchImage = searchView;

    }

    @NonNull
    public static ActTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // R.layout.act_test fixes the layout, and attachToRoot only takes effect when root is
        // non-null.
        return (ActTestBinding)inflateInternal(inflater, R.layout.act_test, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActTestBinding)inflateInternal(inflater, R.layout.act_test, null, false, bindingComponent);
    }
    public static ActTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActTestBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActTestBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.act_test);
    }

}
