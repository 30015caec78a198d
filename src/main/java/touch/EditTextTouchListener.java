/*
 * Lets a multi-line EditText inside a scrolling parent scroll its own text. While the field can
 * scroll either way, each touch stops the parent from intercepting, and ACTION_UP gives the parent
 * that control back.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 滚动布局中的多行输入框：内容可滚动时由输入框自己处理滑动
 */
public class EditTextTouchListener implements View.OnTouchListener {
    private final EditText editText;

    public EditTextTouchListener(EditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (v == editText && (editText.canScrollVertically(1) || editText.canScrollVertically(-1))) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        // Returning false leaves the event to the EditText's own touch handling.
        return false;
    }
}
