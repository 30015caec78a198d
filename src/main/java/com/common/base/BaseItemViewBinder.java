/*
 * Base for MultiType item binders that show one data type through a data-binding layout.
 * onCreateViewHolder inflates getLayoutId into a holder that keeps the binding, and it records the
 * container's context. onBindViewHolder assigns the item to the variable named by getVariableId,
 * then calls onBindItem with both positions and the typed binding. The resource and sizing helpers
 * use the recorded context.
 */
package com.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.drakeet.multitype.ItemViewBinder;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApplication;

import java.util.Arrays;

import app.image.ContextProvider;
import app.image.DensityHelper;
import app.image.Logger;
import app.image.ViewUtils;

public abstract class BaseItemViewBinder<D,
        //数据类型; 如涉及网络数据请求，将数据模型类设定在其中
        B extends ViewDataBinding
        //item的xml视图模型
        >

        extends
        ItemViewBinder<D, BaseItemViewBinder.BaseViewHolder> {

    /**
     * This is overwritten by each onCreateViewHolder call and stays null until the first holder is
     * created. getString falls back to ContextProvider in that case, while getColor needs it to be
     * set.
     */
    public Context context;


    //     子类重写 直接绑定视图为item xml
    abstract public @LayoutRes
    int getLayoutId();


    //    以下与data模型绑定的变量无需跟随xml layout文件的申明方式（获取xml中的命名对应不要求强制）；下面方法getBindingVariableId用于捕获 data在view中的名字
    public
    int getVariableId() {
        // This default id is what gets passed to setVariable. Subclasses override it to return the
        // generated id of the variable declared in the item layout.
        return 0;
    }


    //  用于绑定数据到viewmodel上
    public void onBindItem(int pos, int layoutPosition, D data, B binding) {

    }


    public int getSpanSize() {
        return 0;
    }

    public int getViewType() {
        return 0;
    }

    public static class BaseViewHolder<D, B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public B binding;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
            // DataBindingUtil.bind returns the binding already created for this root by the
            // inflate call in onCreateViewHolder.
            binding = DataBindingUtil.bind(itemView);
        }

        public void bindVariable(D data, int variableId) {
            binding.setVariable(variableId, data);
            binding.executePendingBindings();
        }
    }



/////////内部实现函数

    //  创建对应的binding对象，与adapter绑定
    @Override
    @NonNull
    public BaseViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        context = container.getContext();

        ViewDataBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                getLayoutId(),
                container,
                false);

        return new BaseViewHolder<>(binding.getRoot());
    }


    //    推荐直接在bind对应的viewmodel中进行
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, @NonNull D data) {
        // Any Throwable from binding or onBindItem is logged and swallowed, so one bad item does
        // not stop the rest of the list. getAdapterPosition can be RecyclerView.NO_POSITION (-1)
        // when the holder is not tied to adapter data.
        try {
            viewHolder.bindVariable(data, getVariableId());
            onBindItem(viewHolder.getAdapterPosition(), viewHolder.getLayoutPosition(), data, (B) viewHolder.binding);
        } catch (Throwable exception) {
            Logger.INSTANCE.error(Arrays.toString(exception.getStackTrace()));
            exception.printStackTrace();
        }
    }

    @Override
    public void onViewDetachedFromWindow(final @NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    public void setPadWidth(View navBar) {
        if (BaseApplication.Companion.getLargeScreen()) {
            int width = DensityHelper.INSTANCE.getScreenWidth(context);
            // Integer division runs first. A 1080-pixel screen gives 1080 / 3 = 360, then 720; a
            // 1000-pixel screen gives 333, then 666.
            ViewUtils.INSTANCE.setViewWidth(navBar, width / 3 * 2);
        }
    }

    public void setDefaultPadding (View navBar) {
        if (BaseApplication.Companion.getLargeScreen()) {
            ViewUtils.INSTANCE.setPadding(navBar, 16, 16, 16, 16);
        }
    }

    public int getColor(int item) {
        return context.getResources().getColor(item);
    }

    public String getString(int res) {
        if (context == null) {
            return ContextProvider.getContext().getResources().getString(res);
        } else
            return context.getResources().getString(res);
    }


}
