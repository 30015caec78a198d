/*
 * Bottom dialog built in code: an optional bar with cancel, title and confirm, then a RecyclerView
 * bound to a caller-supplied BaseQuickAdapter. The builder holds every setting, and the dialog
 * keeps a reference to it, so listener and autoDismiss are read at click time while the layout is
 * fixed when the dialog is constructed. show creates the dialog once per builder and reuses it
 * afterwards. Item, cancel and confirm clicks all dismiss first when autoDismiss is set, then
 * notify the listener.
 */
package sheet;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.jxr.user.base.BaseDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * 底部列表选择框：标题、取消/确定按钮和一个列表
 */
public class BottomSheetDialog extends BaseDialog {

    /**
     * Only onSelected must be implemented; cancel and confirm default to doing nothing.
     */
    public interface BottomSheetListener {
        void onSelected(BaseDialog dialog, int position, Object o);

        default void onCancel(BaseDialog dialog) {
        }

        default void onConfirm(BaseDialog dialog) {
        }
    }

    /**
     * Kept so click handlers read the builder's current listener, adapter and autoDismiss.
     */
    private final BottomSheetDialogBuilder builder;

    private BottomSheetDialog(BottomSheetDialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // The bar is added when any one of the three texts is non-empty; a missing button text
        // still produces an empty, clickable TextView.
        if (!TextUtils.isEmpty(builder.title) || !TextUtils.isEmpty(builder.cancelText) || !TextUtils.isEmpty(builder.confirmText)) {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.addView(button(builder.cancelText, () -> onCancelClick()));
            TextView title = new TextView(context);
            title.setGravity(Gravity.CENTER);
            title.setText(builder.title);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            bar.addView(button(builder.confirmText, () -> onConfirmClick()));
            root.addView(bar);
        }
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        if (builder.adapter != null) {
            // Replaces any item click listener the adapter already had.
            builder.adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(position));
            list.setAdapter(builder.adapter);
        }
        // With a fixed height, the list gets 0 height and weight 1 so it fills what the bar
        // leaves; otherwise it wraps its content.
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                builder.height > 0 ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        setBottomContent(root, builder.height, builder.canceledOnTouchOutside);
    }

    private TextView button(String text, Runnable action) {
        TextView view = new TextView(getContext());
        // Padding is in raw pixels, not dp.
        view.setPadding(32, 32, 32, 32);
        view.setText(text);
        view.setOnClickListener(v -> action.run());
        return view;
    }

    private void onItemClick(int position) {
        // The item is taken from the adapter's current data before any dismissal.
        Object item = builder.adapter.getData().get(position);
        // Dismissal happens before the callback, so the listener runs while the dialog is already
        // closing.
        if (builder.autoDismiss) {
            dismiss();
        }
        if (builder.listener != null) {
            builder.listener.onSelected(this, position, item);
        }
    }

    private void onCancelClick() {
        if (builder.autoDismiss) {
            dismiss();
        }
        if (builder.listener != null) {
            builder.listener.onCancel(this);
        }
    }

    private void onConfirmClick() {
        if (builder.autoDismiss) {
            dismiss();
        }
        if (builder.listener != null) {
            builder.listener.onConfirm(this);
        }
    }

    public static class BottomSheetDialogBuilder {
        private final Context context;
        private BaseQuickAdapter adapter;
        private String title;
        private String cancelText;
        private String confirmText;
        private boolean autoDismiss = true;
        private boolean canceledOnTouchOutside = true;
        private int height;
        private BottomSheetListener listener;
        /**
         * Cached so repeated show calls reuse one dialog instead of building another.
         */
        private BottomSheetDialog dialog;

        public BottomSheetDialogBuilder(Context context) {
            this.context = context;
        }

        public BottomSheetDialogBuilder setAdapter(BaseQuickAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        @SuppressWarnings("unchecked")
        public BottomSheetDialogBuilder setItems(String... items) {
            // Needs setAdapter to have been called first, because the items go straight into that
            // adapter.
            adapter.setNewData(Arrays.asList(items));
            return this;
        }

        @SuppressWarnings("unchecked")
        public BottomSheetDialogBuilder setData(List data) {
            adapter.setNewData(data);
            return this;
        }

        public BottomSheetDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public BottomSheetDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public BottomSheetDialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public BottomSheetDialogBuilder setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public BottomSheetDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        /**
         * The default 0 means the list wraps its content; a positive value is passed to
         * setBottomContent and gives the list weighted height.
         */
        public BottomSheetDialogBuilder setHeight(int height) {
            this.height = height;
            return this;
        }

        public BottomSheetDialogBuilder setListener(BottomSheetListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheetDialog show() {
            if (dialog == null) {
                dialog = new BottomSheetDialog(this);
            }
            // Skips show when the cached dialog is already visible.
            if (!dialog.isShowing()) {
                dialog.show();
            }
            return dialog;
        }
    }
}
