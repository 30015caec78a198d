/*
 * Builds a LayoutAnimationController in which each child slides up from half its own height below
 * while fading in, over 300 ms with deceleration. Children start in layout order, and each start
 * is offset from the previous one by delay times the animation length.
 */
package androidx.recyclerview.widget;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

/**
 * 列表条目依次从下方淡入的布局动画
 */
public final class LayoutAnimationHelper {

    private static final long DURATION = 300;

    private LayoutAnimationHelper() {
    }

    /**
     * @param delay 相邻条目开始时间的间隔，单位为单个动画时长
     */
    public static LayoutAnimationController makeLayoutAnimationController(float delay) {
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0f));
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.setDuration(DURATION);
        set.setInterpolator(new DecelerateInterpolator());
        // With delay 0.5 and a 300 ms set, the third child starts 2 × 0.5 × 300 = 300 ms after the
        // first.
        LayoutAnimationController controller = new LayoutAnimationController(set, delay);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        return controller;
    }
}
