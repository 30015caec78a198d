package com.android.jxr.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;
import com.obrora.CompatTextView;

public class BinderTagNewBindingImpl extends BinderTagNewBinding  {

    // Included layouts

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;

    // Views

    @Nullable
    private static final android.util.SparseIntArray viewIndexMap =
            new android.util.SparseIntArray();

    static {
        viewIndexMap.put(R.id.tag_text, 1);
    }

    // Values

    private long dirtyFlags = -1L;

    // Constructor

    public BinderTagNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2,
                includedLayouts, viewIndexMap));
    }

    // View Fields
    @NonNull
    private final LinearLayout rootLayout;

    private BinderTagNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (CompatTextView) bindings[1]  );


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        synchronized(this) {
            this.dirtyFlags = 0;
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
        return variableSet;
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
            dirtyFlags = 0x1L;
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
