/*
 * Detects when the soft keyboard of an activity is shown or hidden by watching the layout of its
 * decor view. attach registers a global layout listener that runs onLayoutChanged on every layout
 * pass. That method compares the visible display frame with the decor view height and reports only
 * the transitions to the KeyboardListener. detach removes the same stored listener, so it must
 * follow attach on the same instance. The static isSoftKeyboardActive is separate: it asks the
 * input method manager and does no layout measurement.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import app.image.Logger;

import java.lang.reflect.Field;

public class PhotoHelper {

    private final static String TAG = "KeyBoardUtils";

    /**
     * 软键盘弹出/收起回调
     */
    public interface KeyboardListener {
        void onKeyboardShow(int keyboardHeight);

        void onKeyboardHide();
    }

    /**
     * 判断虚拟键盘是否处于打开状态，true：打开状态 false：关闭状态
     */
    public static boolean isSoftKeyboardActive(Activity activity) {
        // This returns true only when the decor view already exists, the input method manager is
        // active and the window has a focused view.
        if (activity.getWindow().peekDecorView() != null) {
            InputMethodManager inputmanager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputmanager.isActive() && activity.getWindow().getCurrentFocus() != null) {
                return true;
            }

        }
        return false;
    }

    /**
     * lastVisible and keyboardShown together make each callback fire once per transition rather
     * than on every layout pass.
     */
    private boolean lastVisible = false;
    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = null;
    private boolean keyboardShown;

    private void onLayoutChanged(final View decorView, final Context ctx, final KeyboardListener callBack) {
        Rect rect = new Rect();
        decorView.getWindowVisibleDisplayFrame(rect);

        int displayHeight = rect.bottom - rect.top;

        int height = decorView.getHeight();

        // The values are doubles so the ratio is not integer division. For example, height 2000
        // with a 1200 frame gives 0.6 and counts as shown, while an 1800 frame gives 0.9 and
        // counts as hidden.
        double displayHeight2 = displayHeight;
        double height2 = height;

        // 可见区域小于窗口高度的80%时视为键盘弹出
        boolean visible = (displayHeight2 / height2) < 0.8;
        int actionBarHeight = 0;
        // This reads the status bar height through reflection on an internal dimension resource,
        // and any failure leaves it at 0.
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            @SuppressWarnings("UnusedAssignment")
            int temp = Integer.parseInt(field.get(obj).toString());
            actionBarHeight = ctx.getResources().getDimensionPixelSize(temp);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (visible) {
            if (visible != lastVisible) {
                // For example, 2000 - 1200 - 60 reports a keyboard height of 740 px.
                int keyboardHeight = height - displayHeight - actionBarHeight;

                if (!keyboardShown) {
                    //Dispatch the show event
                    callBack.onKeyboardShow(keyboardHeight);
                }

                keyboardShown = true;


                Logger.INSTANCE.infoWithTag(TAG, "addOnSoftKeyBoardVisibleListener keyboardHeight: " + keyboardHeight);

            }
        } else {
            if (keyboardShown) {
                callBack.onKeyboardHide();
            }


            keyboardShown = false;

        }
        // The saved state lets the next pass skip work unless the state changed from hidden to
        // shown.
        lastVisible = visible;
    }

    public void attach(final Activity activity, final Context ctx, KeyboardListener callBack) {
        Logger.INSTANCE.infoWithTag(TAG, "addOnSoftKeyBoardVisibleListener");

        final View decorView = activity.getWindow().getDecorView();

        // The listener is kept in a field so detach can remove this exact instance.
        layoutListener = () -> onLayoutChanged(decorView, ctx, callBack);

        decorView.getViewTreeObserver().addOnGlobalLayoutListener(
                layoutListener);
    }

    public void detach(final Activity activity) {
        activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
