/*
 * Bottom dialog built entirely in code: a centered title above a ListView with one row per option.
 * Each row shows the option's String.valueOf text, and a tap passes the original object at that
 * position to the listener, then dismisses. Builder only stores title, options and listener, and
 * its show method constructs and shows a new dialog on every call.
 */
package popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.jxr.user.base.BaseDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部单选框：标题 + 选项列表，点选一项回调并关闭
 */
public class OptionDialog extends BaseDialog {

    public interface OnSelectListener {
        void onSelected(BaseDialog dialog, Object item);
    }

    private OptionDialog(Context context, String title, List<Object> options, OnSelectListener listener) {
        super(context);
        // Density converts dp to pixels for the title padding; for example, 16 × 2.0 gives 32px on
        // a 2.0-density screen.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(16);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        titleView.setPadding(padding, padding, padding, padding);
        root.addView(titleView);
        List<String> names = new ArrayList<>();
        for (Object option : options) {
            // String.valueOf turns a null option into the text "null" instead of throwing.
            names.add(String.valueOf(option));
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) {
                // names was built from options in the same order, one entry each, so the clicked
                // position indexes the original option list directly.
                listener.onSelected(this, options.get(position));
            }
            // Dismisses even when no listener is set.
            dismiss();
        });
        root.addView(listView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBottomContent(root, 0, true);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private List<Object> options;
        private OnSelectListener listener;

        public Builder(Context context, String title, List<Object> options) {
            this.context = context;
            this.title = title;
            this.options = options;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOptions(List<Object> options) {
            this.options = options;
            return this;
        }

        public Builder setOnSelectListener(OnSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public OptionDialog show() {
            // A null option list becomes an empty one, so the dialog shows only the title; every
            // call creates a separate dialog instance.
            OptionDialog dialog = new OptionDialog(context, title, options == null ? new ArrayList<>() : options, listener);
            dialog.show();
            return dialog;
        }
    }
}
