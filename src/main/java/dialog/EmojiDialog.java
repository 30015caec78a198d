/*
 * Builds a bottom panel with a bar holding a topic button and a delete button, above a
 * seven-column grid of all the emoji bitmaps from EmojiManager. Taps are reported through a
 * Listener. A grid tap turns the tapped code into an EmojiItem, then calls onEmojiSelected with
 * group 0 and then onEmojiClick. Show and dismiss events are forwarded to the listener too.
 * Callers go through the static show(), because the constructor is private.
 */
package dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.jxr.user.base.BaseDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import emoji.EmojiItem;
import emoji.EmojiManager;

/**
 * 写日记的表情面板：表情、删除、插入话题
 */
public class EmojiDialog extends BaseDialog {

    public interface Listener {
        void onEmojiSelected(int groupIndex, EmojiItem emoji);

        void onEmojiClick(EmojiItem emoji);

        void onDelete();

        void onShow();

        void onTopicClick();

        void onDismiss();
    }

    private final Listener listener;

    private EmojiDialog(Context context, Listener listener) {
        super(context);
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        // The topic button closes the panel before calling onTopicClick. Its weight of 1 makes it
        // fill the bar, so the delete button sits at the right end.
        bar.addView(button("#话题", v -> {
            dismiss();
            listener.onTopicClick();
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        // Delete leaves the panel open, so it can be tapped repeatedly.
        bar.addView(button("删除", v -> listener.onDelete()));
        root.addView(bar);

        // The codes are sorted so the grid order is stable; a HashMap key set has no fixed order.
        List<String> codes = new ArrayList<>(EmojiManager.getEmojiMap().keySet());
        Collections.sort(codes);
        GridView grid = new GridView(context);
        grid.setNumColumns(7);
        grid.setAdapter(new EmojiAdapter(codes));
        // The position indexes the same sorted list that the adapter draws from, so it maps to the
        // code of the tapped cell.
        grid.setOnItemClickListener((parent, view, position, id) -> {
            EmojiItem item = new EmojiItem(codes.get(position));
            listener.onEmojiSelected(0, item);
            listener.onEmojiClick(item);
        });
        // The grid gets a fixed height of 600 pixels.
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        setBottomContent(root, 0, true);
        // The dismiss listener also fires when the topic button closes the panel, so onDismiss
        // follows onTopicClick's dismiss as well.
        setOnShowListener(d -> listener.onShow());
        setOnDismissListener(d -> listener.onDismiss());
    }

    /**
     * A plain text view used as a button; its padding is in pixels.
     */
    private TextView button(String text, View.OnClickListener click) {
        TextView view = new TextView(getContext());
        view.setPadding(32, 24, 32, 24);
        view.setText(text);
        view.setOnClickListener(click);
        return view;
    }

    /**
     * Creates and shows the panel, and returns it so the caller can dismiss it later.
     */
    public static EmojiDialog show(Context context, Listener listener) {
        EmojiDialog dialog = new EmojiDialog(context, listener);
        dialog.show();
        return dialog;
    }

    /**
     * Grid adapter over the sorted code list; each cell looks up its bitmap by code in
     * EmojiManager.
     */
    private static class EmojiAdapter extends BaseAdapter {
        private final List<String> codes;

        EmojiAdapter(List<String> codes) {
            this.codes = codes;
        }

        @Override
        public int getCount() {
            return codes.size();
        }

        @Override
        public Object getItem(int position) {
            return codes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses a recycled ImageView when the grid offers one, and otherwise creates a new
            // one.
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(parent.getContext());
            view.setPadding(12, 12, 12, 12);
            // A code with no bitmap sets null, which leaves the cell empty.
            Bitmap bitmap = EmojiManager.getEmojiMap().get(codes.get(position));
            view.setImageBitmap(bitmap);
            return view;
        }
    }
}
