/*
 * Exposes five views of the activity_common_words layout, an EditText, an ImageView and three text
 * views, and creates instances by inflating that layout or binding an already inflated view.
 * Overloads without a component pass DataBindingUtil's default component to their
 * explicit-component twins, which call ViewDataBinding and cast the result to this type.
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

public abstract class ActivityCommonWordsBinding extends ViewDataBinding {


    @NonNull
    public final android.widget.EditText contentEdit;
    @NonNull
    public final com.obrora.ImageView backIcon;
    @NonNull
    public final com.obrora.CompatTextView finishText;
    @NonNull
    public final com.obrora.CompatTextView titleText;
    @NonNull
    public final android.widget.TextView contentNumText;


    /**
     * Parameters are renamed on storage: etContent becomes contentEdit, ivBack becomes backIcon,
     * tvContentNum becomes contentNumText, tvFinish becomes finishText and tvTitle becomes
     * titleText. They are not in field order, so a caller must follow this parameter list, where
     * swapping the two CompatTextView arguments would still compile.
     */
    public ActivityCommonWordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etContent
        , com.obrora.ImageView ivBack
        , android.widget.TextView tvContentNum
        , com.obrora.CompatTextView tvFinish
        , com.obrora.CompatTextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEdit = etContent;
        this.backIcon = ivBack;
        this.contentNumText = tvContentNum;
        this.finishText = tvFinish;
        this.titleText = tvTitle;

    }

    @NonNull
    public static ActivityCommonWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommonWordsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityCommonWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout is fixed to R.layout.activity_common_words, and the returned binding is cast
        // to this type.
        return (ActivityCommonWordsBinding)inflateInternal(inflater, R.layout.activity_common_words, root, attachToRoot, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ActivityCommonWordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the view is left unattached and layout attributes on the
        // layout's root are not applied.
        return (ActivityCommonWordsBinding)inflateInternal(inflater, R.layout.activity_common_words, null, false, bindingComponent);
    }
    public static ActivityCommonWordsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityCommonWordsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCommonWordsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_common_words);
    }

}
