/*
 * Draws a five-step progress bar and moves a marker to the current step with animation. The
 * two-argument constructor inflates step_view and collects the five step cells and the five
 * "current" marker views in order. setPosition with step 0 only shows the title. Any other step
 * slides the markers, the this_iv icon and the title right by step × 70 dp over 2.5 s. When the
 * icon's slide ends, the title fades in and the target cell loses its background. reset hides the
 * title and gives every cell the white step background again.
 */
package com.android.jxr.journey.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.jxr.R;
import com.obrora.CompatTextView;

import java.util.ArrayList;

import app.image.DensityHelper;

/**
 * 步骤图标
 */
public class StepView extends RelativeLayout {
    private CompatTextView titleView;

    /**
     * Step cells in layout order, step1 to step5, so index i is step i + 1.
     */
    private final ArrayList<View> stepViews = new ArrayList<>();
    /**
     * The five marker views, step_current1 to step_current5, which animateSteps moves together.
     */
    private final ArrayList<View> stepCurrentViews = new ArrayList<>();

    /**
     * Static accessors that the animation listener in animateSteps uses to reach the title and the
     * cells.
     */
    public static CompatTextView getTitleView(StepView stepView) {
        return stepView.titleView;
    }
    public static ArrayList getStepViews(StepView stepView) {
        return stepView.stepViews;
    }
    public StepView(Context context) {
        super(context);
    }
    private ImageView thisIcon;
    private Context context;

    public StepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(R.layout.step_view, this);

        View step1CurrentView = rootView.findViewById(R.id.step_current1);
        View step2CurrentView = rootView.findViewById(R.id.step_current2);
        View step3CurrentView = rootView.findViewById(R.id.step_current3);
        View step4CurrentView = rootView.findViewById(R.id.step_current4);
        View step5CurrentView = rootView.findViewById(R.id.step_current5);
        this.stepCurrentViews.add(step1CurrentView);
        this.stepCurrentViews.add(step2CurrentView);
        this.stepCurrentViews.add(step3CurrentView);
        this.stepCurrentViews.add(step4CurrentView);
        this.stepCurrentViews.add(step5CurrentView);

        this.titleView = (CompatTextView)rootView.findViewById(R.id.step_title_tv);
        this.thisIcon = (ImageView)rootView.findViewById(R.id.this_iv);

        View step1ItemView = rootView.findViewById(R.id.step1);
        View step2ItemView = rootView.findViewById(R.id.step2);
        View step3ItemView = rootView.findViewById(R.id.step3);
        View step4ItemView = rootView.findViewById(R.id.step4);
        View step5ItemView = rootView.findViewById(R.id.step5);
        this.stepViews.add(step1ItemView);
        this.stepViews.add(step2ItemView);
        this.stepViews.add(step3ItemView);
        this.stepViews.add(step4ItemView);
        this.stepViews.add(step5ItemView);


        // Posted so that it runs after the first layout. The outline provider reads each cell's
        // size when asked for the outline.
        this.stepViews.get(0).post(new Runnable() {
            public void run() {
                StepView.this.applyRoundOutline();
            }
        });
    }

    public StepView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置圆角
     */
    private void applyRoundOutline() {
        for (View view : StepView.this.stepViews) {
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The 4.0F radius is given in pixels, so the rounding does not scale with
                    // screen density.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 4.0F);
                }
            });
            view.setClipToOutline(true);
        }
    }

    /**
     * 重置步骤
     */
    public void reset() {
        this.titleView.setVisibility(View.GONE);
        // Undoes the background that animateSteps clears on the reached cell.
        for (int index = 0; index < StepView.this.stepViews.size(); index++) {
            ((View)this.stepViews.get(index)).setBackgroundResource(R.drawable.bg_step_white);
        }
    }

    /**
     * 设置当前标题
     */
    public void setStageStr(String stageStr) {
        this.titleView.setText(stageStr);
    }

    /**
     * 设置步骤
     */
    public void setPosition(final int step) {
        // Step 0 is the start position, so nothing moves and the title is shown in place.
        if (step == 0) {
            this.titleView.setVisibility(View.VISIBLE);
            return;
        }
        ((View)this.stepCurrentViews.get(0)).post(new Runnable() {
            public void run() {
                StepView.this.animateSteps(step);
            }
        });
    }

    /**
     * 动画显示步骤
     */
    private void animateSteps(final int position) {
        for (View currentView : this.stepCurrentViews) {
            // Each step is 70 dp apart; for position 3 every marker slides from 0 to 210 dp,
            // converted to pixels for this screen.
            ObjectAnimator animator = ObjectAnimator.ofFloat(currentView, "translationX", new float[] { 0.0F, DensityHelper.INSTANCE.dpToPx(this.context, (position * 70)) });
            animator.setDuration(2500L);
            animator.setInterpolator(new AccelerateDecelerateInterpolator());
            animator.start();
        }
        // The icon moves the same distance and time as the markers, and its end triggers the title
        // reveal below.
        ObjectAnimator thisAnimator = ObjectAnimator.ofFloat(thisIcon, "translationX", new float[] { 0.0F, DensityHelper.INSTANCE.dpToPx(this.context, (position * 70)) });
        thisAnimator.setDuration(2500L);
        thisAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        thisAnimator.start();

        // The title travels with the marker, but it may still be hidden until the icon's animation
        // ends.
        ObjectAnimator titleAnimator = ObjectAnimator.ofFloat(titleView, "translationX", new float[] { 0.0F, DensityHelper.INSTANCE.dpToPx(this.context, (position * 70)) });
        titleAnimator.setDuration(2500L);
        titleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        titleAnimator.start();

        thisAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {}
            @Override
            public void onAnimationRepeat(Animator animation) {}
            @Override
            public void onAnimationStart(Animator animation) {}
            @Override
            public void onAnimationEnd(Animator animation) {
                // After the slide ends, the title becomes visible and fades from alpha 0 to 1 over
                // 500 ms.
                StepView.getTitleView(StepView.this).setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(StepView.getTitleView(StepView.this), "alpha", new float[] { 0.0F, 1.0F });
                animator.setDuration(500L);
                animator.start();
                ((View)StepView.getStepViews(StepView.this).get(position)).setBackgroundResource(0);
            }
        });

    }
}
