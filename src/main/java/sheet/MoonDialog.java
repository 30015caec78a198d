/*
 * Bottom dialog that lists moods as icon-and-name rows in a scroll view and puts a check mark
 * after the name equal to the builder's selected value. The builder owns the data and the selected
 * name; setup lazily creates the builder's one dialog, and setData and setSelected rebuild the
 * rows through it. Tapping a row records its name and calls the listener, but does not dismiss or
 * redraw, so the check mark moves only on the next refresh.
 */
package sheet;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.jxr.user.base.BaseDialog;
import com.bean.user.MoonBean;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;

/**
 * 选择心情
 */
public class MoonDialog extends BaseDialog {

    public interface MoonDialogListener {
        void onMoonSelected(BaseDialog dialog, MoonBean moonBean);
    }

    private final MoonDialogBuilder builder;
    private final LinearLayout listView;

    private MoonDialog(MoonDialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        ScrollView scrollView = new ScrollView(builder.context);
        scrollView.setBackgroundColor(Color.WHITE);
        listView = new LinearLayout(builder.context);
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView);
        setBottomContent(scrollView, 0, true);
    }

    void refresh() {
        listView.removeAllViews();
        for (MoonBean bean : builder.data) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(32, 24, 32, 24);
            ImageView icon = new ImageView(getContext());
            ImageLoader.INSTANCE.loadUrlWithDefaultHolder(icon, bean.getEmoticonsImgUrl());
            // The icon is 72x72 raw pixels.
            row.addView(icon, new LinearLayout.LayoutParams(72, 72));
            TextView name = new TextView(getContext());
            name.setPadding(24, 0, 0, 0);
            // Names are compared, so moods sharing a name are both marked; a mood with a null name
            // is never marked.
            boolean selected = bean.getEmoticonsName() != null && bean.getEmoticonsName().equals(builder.selected);
            name.setText(selected ? bean.getEmoticonsName() + " ✓" : bean.getEmoticonsName());
            row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            row.setOnClickListener(v -> {
                // Stored on the builder so the choice persists and is marked when the rows are
                // next rebuilt.
                builder.selected = bean.getEmoticonsName();
                if (builder.listener != null) {
                    builder.listener.onMoonSelected(this, bean);
                }
            });
            listView.addView(row);
        }
    }

    public static class MoonDialogBuilder {
        private final Context context;
        private final List<MoonBean> data = new ArrayList<>();
        private String selected;
        private MoonDialogListener listener;
        private MoonDialog dialog;

        public MoonDialogBuilder(Context context) {
            this.context = context;
        }

        /**
         * 创建弹框
         */
        public MoonDialogBuilder setup() {
            // Repeated calls keep the existing dialog, so each builder has at most one.
            if (dialog == null) {
                dialog = new MoonDialog(this);
            }
            return this;
        }

        public MoonDialogBuilder setListener(MoonDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public MoonDialogBuilder setData(List<MoonBean> data) {
            this.data.clear();
            if (data != null) {
                this.data.addAll(data);
            }
            // setup makes sure the dialog exists before refresh fills it.
            setup().dialog.refresh();
            return this;
        }

        /**
         * 标记当前选中的心情(按名称)
         */
        public MoonDialogBuilder setSelected(String name) {
            // Can be called before or after setData; each call rebuilds the rows.
            selected = name;
            setup().dialog.refresh();
            return this;
        }

        public void show() {
            setup().dialog.show();
        }
    }
}
