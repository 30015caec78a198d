/*
 * Bottom dialog that lists circles as rows, one for each city, hospital and illness entry of each
 * MomentsBean, under a bar with cancel and confirm. Tapping a row highlights it and records the
 * bean, the index within its list, and the type code. confirm passes those values to the listener
 * only when a row is chosen, then dismisses. The builder owns the data: setData copies it, creates
 * the dialog if needed and rebuilds the rows, while show creates and fills the dialog only on
 * first use.
 */
package sheet;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.jxr.user.base.BaseDialog;
import com.bean.user.MomentsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择圈子：每个圈子按城市(0)、医院(1)、病种(2)分项，选中一项后确定
 */
public class MomentsDialog extends BaseDialog {

    public interface MomentsDialogListener {
        void onMomentsSelected(BaseDialog dialog, MomentsBean momentsBean, int cityPosition, int type);
    }

    private final MomentsDialogBuilder builder;
    private final LinearLayout listView;
    private MomentsBean selectedBean;
    /**
     * Index within the single list of the chosen type, not the overall row index.
     */
    private int selectedPosition;
    /**
     * 0 for city, 1 for hospital, 2 for illness, as passed by refresh.
     */
    private int selectedType;
    /**
     * Remembered so the previous row's highlight can be cleared on the next tap.
     */
    private TextView selectedView;

    private MomentsDialog(MomentsDialogBuilder builder) {
        super(builder.context);
        this.builder = builder;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // Cancel only dismisses; the listener is not told.
        bar.addView(button(builder.cancelText, this::dismiss));
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setText(builder.title);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        bar.addView(button(builder.confirmText, this::confirm));
        root.addView(bar);
        ScrollView scrollView = new ScrollView(context);
        listView = new LinearLayout(context);
        listView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(listView);
        root.addView(scrollView);
        setBottomContent(root, 0, true);
    }

    private TextView button(String text, Runnable action) {
        TextView view = new TextView(getContext());
        view.setPadding(32, 32, 32, 32);
        view.setText(text);
        view.setOnClickListener(v -> action.run());
        return view;
    }

    private void confirm() {
        // Confirming with no row chosen just dismisses.
        if (selectedBean != null && builder.listener != null) {
            builder.listener.onMomentsSelected(this, selectedBean, selectedPosition, selectedType);
        }
        dismiss();
    }

    void refresh() {
        // Rebuilding clears the selection, so a bean from old data cannot be confirmed after new
        // data arrives.
        listView.removeAllViews();
        selectedBean = null;
        selectedView = null;
        for (MomentsBean bean : builder.data) {
            // Rows appear in this order: all cities, then hospitals, then illnesses of one bean,
            // before the next bean's rows.
            addItems(bean, bean.getCityVos(), 0);
            addItems(bean, bean.getHospitalListVos(), 1);
            addItems(bean, bean.getIllnessListVos(), 2);
        }
    }

    private void addItems(MomentsBean bean, List<MomentsBean.Item> items, int type) {
        if (items == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            MomentsBean.Item item = items.get(i);
            TextView row = new TextView(getContext());
            row.setPadding(32, 24, 32, 24);
            // For example, circle "A" with item "B" shows "A · B"; an item with an empty name
            // shows only "A".
            row.setText(TextUtils.isEmpty(item.getName()) ? bean.getCircleName() : bean.getCircleName() + " · " + item.getName());
            row.setOnClickListener(v -> {
                if (selectedView != null) {
                    selectedView.setBackgroundColor(Color.TRANSPARENT);
                }
                selectedView = row;
                // Only one row is highlighted at a time, because the previous one was reset above.
                row.setBackgroundColor(0xFFF2F2F2);
                selectedBean = bean;
                selectedPosition = position;
                selectedType = type;
            });
            listView.addView(row);
        }
    }

    public static class MomentsDialogBuilder {
        private final Context context;
        private final List<MomentsBean> data = new ArrayList<>();
        private String title;
        private String confirmText;
        private String cancelText;
        private MomentsDialogListener listener;
        private MomentsDialog dialog;

        public MomentsDialogBuilder(Context context) {
            this.context = context;
        }

        public MomentsDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MomentsDialogBuilder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public MomentsDialogBuilder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public MomentsDialogBuilder setListener(MomentsDialogListener listener) {
            this.listener = listener;
            return this;
        }

        public MomentsDialogBuilder setData(List<MomentsBean> data) {
            // Copies the list, so later changes to the caller's list show only after another
            // setData.
            this.data.clear();
            if (data != null) {
                this.data.addAll(data);
            }
            if (dialog == null) {
                dialog = new MomentsDialog(this);
            }
            dialog.refresh();
            return this;
        }

        public void show() {
            // Rows are filled here only when the dialog is first created; later shows keep the
            // rows from the last setData.
            if (dialog == null) {
                dialog = new MomentsDialog(this);
                dialog.refresh();
            }
            dialog.show();
        }
    }
}
