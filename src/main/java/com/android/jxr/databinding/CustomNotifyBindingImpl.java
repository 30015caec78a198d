package com.android.jxr.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.jxr.R;
import com.obrora.CompatTextView;
import com.obrora.ImageView;

public class CustomNotifyBindingImpl extends CustomNotifyBinding  {

    // Included layouts

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts =
            null;

    // Views

    @Nullable
    private static final android.util.SparseIntArray viewIndexMap =
            new android.util.SparseIntArray();

    static {
        viewIndexMap.put(R.id.iv_app_icon, 1);
        viewIndexMap.put(R.id.tv_user_name, 2);
        viewIndexMap.put(R.id.tv_time, 3);
        viewIndexMap.put(R.id.iv_custom_notify, 4);
    }

    // Values

    private long dirtyFlags = -1L;

    // Constructor

    public CustomNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5,
                includedLayouts, viewIndexMap));
    }

    // View Fields
    @NonNull
    private final RelativeLayout rootLayout;

    private CustomNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[4]
                , (CompatTextView) bindings[3]
                , (CompatTextView) bindings[2]  );


        this.rootLayout = (RelativeLayout) bindings[0];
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
