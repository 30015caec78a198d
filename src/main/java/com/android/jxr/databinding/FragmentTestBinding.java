package com.android.jxr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.obrora.CompatEditText;
import com.obrora.CompatTextView;

/**
 * This class holds all {@link View}s, which have ID, as a member variable.
 */
public abstract class FragmentTestBinding extends ViewDataBinding {

    @NonNull
    public final CompatTextView diaryView;

    @NonNull
    public final CompatEditText editText;

    @NonNull
    public final CompatTextView editWindow;

    @NonNull
    public final CompatTextView funView;

    @NonNull
    public final LinearLayout parentView;

    @NonNull
    public final CompatTextView piker2;

    @NonNull
    public final CompatTextView piker3;

    @NonNull
    public final CompatTextView selectView;

    public FragmentTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CompatTextView diaryView, CompatEditText editText, CompatTextView editWindow,
            CompatTextView funView, LinearLayout parentView, CompatTextView piker2,
            CompatTextView piker3, CompatTextView selectView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.diaryView = diaryView;
        this.editText = editText;
        this.editWindow = editWindow;
        this.funView = funView;
        this.parentView = parentView;
        this.piker2 = piker2;
        this.piker3 = piker3;
        this.selectView = selectView;
    }

    /**
     * Binds an existing view using the given binding component.
     *
     * @param root              the inflated layout root
     * @param bindingComponent  custom DataBindingComponent
     * @return                  the binding for the view
     */
    @Deprecated
    public static FragmentTestBinding bindWithComponent(@NonNull View root,
            @Nullable Object bindingComponent) {
        return (FragmentTestBinding) ViewDataBinding.bind(bindingComponent, root, R.layout.fragment_test);
    }

    /**
     * Binds an existing view using the default binding component.
     *
     * @param root  the inflated layout root
     * @return      the binding for the view
     */
    public static FragmentTestBinding bindDefault(@NonNull View root) {
        return bindWithComponent(root, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout using the given binding component.
     *
     * @param inflater              inflater
     * @param root                  optional parent view
     * @param attachToRoot          true to attach the inflated layout to {@code root}
     * @param bindingComponent      custom DataBindingComponent
     * @return                      the new binding
     */
    @Deprecated
    @NonNull
    public static FragmentTestBinding inflateWithRootAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (FragmentTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_test, root,
                attachToRoot, bindingComponent);
    }

    /**
     * Inflates the layout without a parent using the given binding component.
     *
     * @param inflater          inflater
     * @param bindingComponent  custom DataBindingComponent
     * @return                  the new binding
     */
    @Deprecated
    @NonNull
    public static FragmentTestBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentTestBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_test, null, false,
                bindingComponent);
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater      inflater
     * @param root          optional parent view
     * @param attachToRoot  true to attach the inflated layout to {@code root}
     * @return              the new binding
     */
    @NonNull
    public static FragmentTestBinding inflateWithRoot(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithRootAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout without a parent using the default binding component.
     *
     * @param inflater  inflater
     * @return          the new binding
     */
    @NonNull
    public static FragmentTestBinding inflateDefault(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }
}
