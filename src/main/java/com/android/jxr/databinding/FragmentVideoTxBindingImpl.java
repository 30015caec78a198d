/*
 * Keeps the fragment_video_tx views in step with a TxVM. The name and count views show the model's
 * album name and count, and the RelativeLayout forwards clicks to the model and is shown only
 * while the album flag is true. setVm, invalidateAll and the onChange handlers only set bits in
 * mDirtyFlags and request a rebind; executeBindings then takes and clears those bits and updates
 * only the views whose bits are set. Bits 0x1, 0x2 and 0x4 mark the name, count and flag fields,
 * 0x8 marks the model, and 0x10 marks a full refresh.
 */
package com.android.jxr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.android.jxr.R;
import com.android.jxr.video.vm.TxVM;

// DataBinding 注解处理器生成的数据绑定类
public class FragmentVideoTxBindingImpl extends FragmentVideoTxBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 用于存放 <include> 标签的 layout id
        sIncludedLayouts = null;
        // 用于存放 id 属性
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 4 to 7 are assigned by view id and cast to viewPager, errorView, loadingView and
        // backIcon, which no binding updates.
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.error_view, 5);
        sViewsWithIds.put(R.id.loading_view, 6);
        sViewsWithIds.put(R.id.back_icon, 7);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    private final android.widget.RelativeLayout relativeLayout;
    // runtime
    private VmClickListener clickListener;
    // state
    // mDirtyFlags 用于标志 vm 中某个字段值是否更新
    private long mDirtyFlags = -1L;

    public FragmentVideoTxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // Eight slots: the private constructor reads 0 to 3 as the root FrameLayout, the
        // RelativeLayout, nameView and countView, and 4 to 7 from sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludedLayouts, sViewsWithIds));
    }
    private FragmentVideoTxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches registration slots 0 to 3: the name field, the count field,
        // the flag field and the model.
        super(bindingComponent, root, 4
            , (com.obrora.ImageView) bindings[7]
            , (com.obrora.CompatTextView) bindings[3]
            , (com.android.jxr.common.widgets.ErrorView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (com.obrora.CompatTextView) bindings[2]
            , (androidx.viewpager2.widget.ViewPager2) bindings[4]
            );
        this.countView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0]; // 先取 FrameLayout
        this.rootLayout.setTag(null);
        this.relativeLayout = (android.widget.RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.nameView.setTag(null);
        // 设置 bindingObj.setRootTag(root)
        setRootTag(root);
        // mDirtyFlags starts at -1, so hasPendingBindings is true from construction. This call
        // sets it to 0x10 and schedules the first pass, which fills every bound view.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings, so a full refresh recomputes
                // every value. For example, 0x10 & 0x1a is nonzero, so the count view is reset.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    // 成员方法，判断数据是否有更新
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // 对外暴露的 Variable 变量，这里是 vm
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 29 为 vm 变量的 id
        if (29 == variableId) {
            setVm((TxVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable TxVM Vm) {
        // Registering in slot 3 makes a change reported by the model itself arrive at onChangeVm.
        updateRegistration(3, Vm);
        // 更新 DataBinding 变量值
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x8 reruns all four blocks in executeBindings, because the masks 0x18, 0x19,
            // 0x1a and 0x1c each include it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();// 通知重新绑定
    }

    // 根据脏标记把 vm 的数据更新到视图
    @Override
    public void executeBindings() {
        // 取出并清空脏标记
        long dirtyFlagsLocal = 0;
        // Flags are copied and cleared under the lock before any view work. A change that arrives
        // during the pass then sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String alumCount = null;
        java.lang.String albumName = null;
        int isAlbumVis = 0;
        com.android.jxr.video.vm.TxVM vm = this.mVm;
        android.view.View.OnClickListener txVmBindVmRectRect3 = null;
        boolean isAlbum = false;

        // 与脏标记按位与，结果为 0 即没有更新
        if ((dirtyFlagsLocal & 0x1fL) != 0) {
            if ((dirtyFlagsLocal & 0x18L) != 0) {
                // 绑定 vm 的点击监听
                if (vm != null) {
                    if (clickListener == null) {
                        clickListener = new VmClickListener();
                    }
                    // A null model leaves the local null, so the later setOnClickListener call
                    // removes the handler.
                    txVmBindVmRectRect3 = clickListener.bindVm(vm);
                }
            }
            if ((dirtyFlagsLocal & 0x19L) != 0) {
                // 绑定 TxVM 的 ObservableField<String> (albumName) 字段更新
                androidx.databinding.ObservableField<java.lang.String> vmAlbumName = null;
                if (vm != null) {
                    vmAlbumName = vm.getAlbumName();
                }
                // Registering slot 0 again on each pass ties it to the current model's field, so
                // later changes come back through onChangeAlbumName.
                updateRegistration(0, vmAlbumName);
                if (vmAlbumName != null) {
                    albumName = vmAlbumName.get();
                }
            }
            if ((dirtyFlagsLocal & 0x1aL) != 0) {
                // 绑定 TxVM 的 ObservableField<String> (alumCount) 字段更新
                androidx.databinding.ObservableField<java.lang.String> vmAlbumCount = null;
                if (vm != null) {
                    vmAlbumCount = vm.getAlbumCount();
                }
                updateRegistration(1, vmAlbumCount);
                if (vmAlbumCount != null) {
                    alumCount = vmAlbumCount.get();
                }
            }
            if ((dirtyFlagsLocal & 0x1cL) != 0) {
                // 绑定 TxVM 的 ObservableBoolean (isAlbum) 字段更新
                androidx.databinding.ObservableBoolean vmIsAlbum = null;
                if (vm != null) {
                    vmIsAlbum = vm.getAlbumObservable();
                }
                updateRegistration(2, vmIsAlbum);
                if (vmIsAlbum != null) {
                    isAlbum = vmIsAlbum.get();
                }
                if((dirtyFlagsLocal & 0x1cL) != 0) {
                    if (isAlbum) {
                        dirtyFlagsLocal |= 0x40L;
                    } else {
                        dirtyFlagsLocal |= 0x20L;
                    }
                }
                // With no model or no flag field, isAlbum stays false and the RelativeLayout
                // becomes GONE.
                isAlbumVis = (isAlbum) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }

        // Each view update repeats the mask that computed its value, so views whose inputs did not
        // change are not touched.
        if ((dirtyFlagsLocal & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, alumCount);
        }
        if ((dirtyFlagsLocal & 0x18L) != 0) {
            this.relativeLayout.setOnClickListener(txVmBindVmRectRect3);
        }
        if ((dirtyFlagsLocal & 0x1cL) != 0) {
            this.relativeLayout.setVisibility(isAlbumVis);
        }
        if ((dirtyFlagsLocal & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, albumName);
        }
    }

    // 监听变量变化
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAlbumName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeAlbumCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeIsAlbum((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeVm((TxVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAlbumName(androidx.databinding.ObservableField<java.lang.String> vmAlbumName, int fieldId) {
        // Only field id 0 sets the bit, and any other id returns false. The same rule holds in the
        // three handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAlbumCount(androidx.databinding.ObservableField<java.lang.String> vmAlbumCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsAlbum(androidx.databinding.ObservableBoolean vmIsAlbum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(TxVM VmObj, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    // Listener 回调类
    public static class VmClickListener implements android.view.View.OnClickListener{
        private TxVM vm;
        public VmClickListener bindVm(TxVM value) {
            this.vm = value;
            // Returning null for a null model lets the caller clear the view's listener rather
            // than attach one with nothing to forward to.
            return (value == null) ? null : this;
        }
        @Override
        // 把点击转发给 vm
        public void onClick(android.view.View arg0) {
            this.vm.onViewClick(arg0);
        }
    }
}
