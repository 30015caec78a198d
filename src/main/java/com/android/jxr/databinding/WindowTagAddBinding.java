/*
 * Declares typed handles for R.layout.window_tag_add: a close view, five tab views each followed
 * by a separator, a tag list, and the content layout. It also provides the static bind and inflate
 * entry points. Both routes end in ViewDataBinding, which builds the binding for that layout id
 * and returns it cast to this type. Every field is final and set once from positional constructor
 * arguments.
 */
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
import com.common.RefreshRecyclerView;
import com.obrora.CompatTextView;

/**
 * Holds the views of {@code R.layout.window_tag_add}
 */
public abstract class WindowTagAddBinding extends ViewDataBinding {

    @NonNull
    public final CompatTextView closeView;

    /**
     * Filled from slot 0 of the lookup array, which no id in the concrete binding's table maps to.
     */
    @NonNull
    public final LinearLayout contentLayout;

    /**
     * tab1View through tab5View come from ids tab1 to tab5, in slots 2, 4, 6, 8 and 10. The odd
     * slots between them hold the separators.
     */
    @NonNull
    public final CompatTextView tab1View;

    @NonNull
    public final CompatTextView tab2View;

    @NonNull
    public final CompatTextView tab3View;

    @NonNull
    public final CompatTextView tab4View;

    @NonNull
    public final CompatTextView tab5View;

    /**
     * Slot 12, id tag_rv.
     */
    @NonNull
    public final RefreshRecyclerView tagRecycler;

    /**
     * Each separatorNView holds the view with id viewN. For example, separator3View is view3 in
     * slot 7.
     */
    @NonNull
    public final View separator1View;

    @NonNull
    public final View separator2View;

    @NonNull
    public final View separator3View;

    @NonNull
    public final View separator4View;

    @NonNull
    public final View separator5View;

    /**
     * The five tabs and the five separators each share a type, so position alone decides which
     * view each field receives.
     */
    public WindowTagAddBinding(Object bindingComponent, View root, int localFieldCount,
                                  CompatTextView closeView, LinearLayout contentLayout,
                                  CompatTextView tab1View, CompatTextView tab2View,
                                  CompatTextView tab3View, CompatTextView tab4View,
                                  CompatTextView tab5View, RefreshRecyclerView tagRecycler,
                                  View separator1View, View separator2View, View separator3View,
                                  View separator4View, View separator5View) {
        // localFieldCount is the number of observable fields the base class tracks. The subclass
        // here passes 0.
        super(bindingComponent, root, localFieldCount);
        this.closeView = closeView;
        this.contentLayout = contentLayout;
        this.tab1View = tab1View;
        this.tab2View = tab2View;
        this.tab3View = tab3View;
        this.tab4View = tab4View;
        this.tab5View = tab5View;
        this.tagRecycler = tagRecycler;
        this.separator1View = separator1View;
        this.separator2View = separator2View;
        this.separator3View = separator3View;
        this.separator4View = separator4View;
        this.separator5View = separator5View;
    }

    public static WindowTagAddBinding bind(@NonNull View view) {
        // Uses the default component. The cast in bindWithComponent holds only for a binding built
        // for window_tag_add.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static WindowTagAddBinding bindWithComponent(@NonNull View view,
                                                        @Nullable Object bindingComponent) {
        return (WindowTagAddBinding)bind(bindingComponent, view, R.layout.window_tag_add);
    }

    @NonNull
    public static WindowTagAddBinding inflate(@NonNull LayoutInflater inflater) {
        // Reaches inflateInternal with a null parent and attachToRoot false, so the returned root
        // is unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WindowTagAddBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static WindowTagAddBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable Object bindingComponent) {
        // With attachToRoot false, a non-null root only supplies layout params. With true, the
        // layout is added to root.
        return (WindowTagAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_tag_add, root,
            attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static WindowTagAddBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object bindingComponent) {
        return (WindowTagAddBinding)ViewDataBinding.inflateInternal(inflater, R.layout.window_tag_add, null, false,
            bindingComponent);
    }
}
