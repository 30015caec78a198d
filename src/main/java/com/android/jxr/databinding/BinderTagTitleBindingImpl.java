package com.android.jxr.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public class BinderTagTitleBindingImpl extends BinderTagTitleBinding {

    // Included layouts

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;

    // Views

    @Nullable
    private static final android.util.SparseIntArray viewIndexMap =
            new android.util.SparseIntArray();

    static {
        viewIndexMap.put(R.id.tv_show, 2);
    }

    // Values

    private long dirtyFlags = -1L;

    // Constructor

    public BinderTagTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3,
                includedLayouts, viewIndexMap));
    }

    // Views
    @NonNull
    private final RelativeLayout rootLayout;
        @NonNull
        private final CompatTextView tvShowView;

    private BinderTagTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (CompatTextView) bindings[2]  );


        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.tvShowView = (CompatTextView) bindings[1];
        this.tvShowView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textValue = mText;
        if ((dirtyFlags & 0x3L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShowView, textValue);
        }
    }

    // Methods

    /**
     * Check if any field has been marked dirty
     * by {@link #invalidateAll()}. This method will return {@code true} until a call
     * to {@link #executeBindingsInternal()}
     *
     * @return True if a field is dirty, otherwise false.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
                    setText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable java.lang.String text) {
        this.mText = text;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Marks all the fields as changed. Should be called when the variables of this data binding are
     * set to {@code null}. The variables then become their default values, such as {@code null}
     * for objects, {@code false} for booleans, etc. This should also be called when rebinding
     * in case the data was changed while the UI was detached.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
        }
    }
}
