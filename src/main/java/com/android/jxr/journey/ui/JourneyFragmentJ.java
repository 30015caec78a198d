/*
 * Shows one journey step page and animates a progress figure. initGlobalParams first posts a close
 * event, then hides the title bar, wires the click listeners and the close-event subscription, and
 * finally fills the layout from data via bindData. bindData also adds the current point's
 * coordinate to AppStore.nodeList when it is new. Every resume with needsRefresh set resets the
 * step view, scrolls to the top and replays the custom items: progress, progress-title and
 * progress-stage. The buttons lead to detail, list, join or next-point pages, or close the page,
 * and set needsRefresh so that coming back either replays the header or keeps it.
 */
package com.android.jxr.journey.ui;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.RequiresApi;

import store.AppStore;

import com.android.jxr.R;
import com.android.jxr.databinding.FragmentJourneyJBinding;
import com.android.jxr.journey.base.BaseJourneyFragment;
import com.android.jxr.journey.event.ClosePageJFinishEvent;
import com.android.jxr.journey.vm.JourneyVM;
import com.android.jxr.journey.widget.AboutItemTextView;
import com.android.jxr.journey.widget.DiscomfortTextView;
import com.android.jxr.journey.widget.FoldingTextView;
import com.android.jxr.journey.widget.ticker.TickerView;
import com.android.jxr.journey.window.JourneyWindow;
import com.android.jxr.journey.window.MoreWindow;
import com.bean.CoordinateBean;
import com.bean.Custom;
import com.bean.DiscomfortBean;
import com.bean.Possible;
import app.util.ClickDebouncer;

import event.RxBus;

import app.navigation.Navigator;

import app.image.Logger;

import org.jetbrains.annotations.NotNull;

import io.reactivex.disposables.Disposable;

public class JourneyFragmentJ extends BaseJourneyFragment<FragmentJourneyJBinding, JourneyVM> implements View.OnClickListener, JourneyWindow.WindowActionListener {
    public static final String TAG = "JourneyFragmentJ";

    /**
     * Decides whether onResume replays the header. It starts true, so the first resume shows the
     * progress. Opening the discomfort detail or the full list clears it, and only the start or
     * home buttons set it true again, so every resume between those points skips the reset.
     */
    private boolean needsRefresh = true;
    /**
     * Set in bindClickListeners and kept so that onDestroy can dispose of it.
     */
    private Disposable closeSubscription;

    /**
     * Copies every character except '%', so "45%" becomes "45" and a label without '%' comes back
     * unchanged.
     */
    private String removePercent(String string) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) != '%') {
                sb.append(string.charAt(i));
            }
        }
        return sb.toString();
    }

    // ticker shows the units digit, ticker1 the tens digit and ticker2 the hundreds digit
    private void showProgress(final int progress) {
        // Below 10 only the units ticker is used. It accelerates up to 9 over 1250 ms, then the
        // listener decelerates it to the target, so 7 shows 9 and then 7. Negative values also
        // land here, and values above 100 match no branch, leaving the tickers as they were.
        if (progress < 10) {
            binding.ticker.setCharacterLists("1234567890");
            binding.ticker.setAnimationInterpolator(new AccelerateInterpolator());
            binding.ticker.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);
            binding.ticker.setAnimationDuration(1250);
            binding.ticker.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The listener removes itself first because the setText calls below start
                    // another animation, whose end would otherwise run it again. Each showProgress
                    // call adds a fresh listener.
                    binding.ticker.removeAnimatorListener(this);
                    binding.ticker.setAnimationInterpolator(new DecelerateInterpolator());
                    binding.ticker.setAnimationDuration(1250);
                    // When the target ends in 0, the digit is first set to 6 without animation, so
                    // the final roll to 0 starts from 6 rather than from the 9 just reached.
                    if (progress % 10 == 0) {
                        binding.ticker.setText(6 + "", false);
                    }
                    binding.ticker.setText(progress + "", true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            binding.ticker.setText(9 + "", true);
        } else if (progress > 9 && progress < 100) {
            // For two-digit values the units ticker runs the same 9-then-target sequence in 1000
            // ms steps, ending on progress % 10. Meanwhile ticker1 becomes visible and rolls once
            // to the tens digit over 2500 ms. For 47 the units show 9 then 7, and the tens show 4.
            binding.ticker.setCharacterLists("1234567890");
            binding.ticker.setAnimationInterpolator(new AccelerateInterpolator());
            binding.ticker.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);
            binding.ticker.setAnimationDuration(1000);
            binding.ticker.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.ticker.removeAnimatorListener(this);
                    binding.ticker.setAnimationInterpolator(new DecelerateInterpolator());
                    binding.ticker.setAnimationDuration(1000);
                    // A round value such as 40 snaps the units to 6 before the roll to 0, as in
                    // the single-digit case.
                    if (progress % 10 == 0) {
                        binding.ticker.setText(6 + "", false);
                    }
                    binding.ticker.setText(progress % 10 + "", true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            binding.ticker.setText(9 + "", true);

            binding.ticker1.setVisibility(View.VISIBLE);
            binding.ticker1.setCharacterLists(" " + "\n" + "\n" + "\n" + "\n" + "1234567890");
            binding.ticker1.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
            binding.ticker1.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);
            binding.ticker1.setAnimationDuration(2500);
            // Inside this range the % 100 changes nothing, so for 47 this gives 47 / 10 = 4.
            binding.ticker1.setText((progress % 100 / 10) + "", true);
        } else if (progress == 100) {
            // Exactly 100 drives all three tickers. The units roll to 5 then 0 in 750 ms steps,
            // the tens roll to 5 then 0 in 1000 ms steps, and the hundreds ticker appears and
            // rolls to 1 over 2500 ms, so the display settles on 100.
            binding.ticker.setCharacterLists("1234567890");
            binding.ticker.setAnimationInterpolator(new AccelerateInterpolator());
            binding.ticker.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);
            binding.ticker.setAnimationDuration(750);
            binding.ticker.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.ticker.removeAnimatorListener(this);
                    binding.ticker.setAnimationInterpolator(new DecelerateInterpolator());
                    binding.ticker.setAnimationDuration(750);
                    binding.ticker.setText(0 + "", true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            binding.ticker.setText(5 + "", true);

            binding.ticker1.setVisibility(View.VISIBLE);
            binding.ticker1.setCharacterLists(" " + "1234567890");
            binding.ticker1.setAnimationInterpolator(new AccelerateInterpolator());
            binding.ticker1.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);
            binding.ticker1.setAnimationDuration(1000);
            binding.ticker1.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.ticker1.removeAnimatorListener(this);
                    binding.ticker1.setAnimationInterpolator(new DecelerateInterpolator());
                    binding.ticker1.setAnimationDuration(1000);
                    binding.ticker1.setText(0 + "", true);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            binding.ticker1.setText(5 + "", true);

            binding.ticker2.setVisibility(View.VISIBLE);
            binding.ticker2.setCharacterLists(" " + "1234567890");
            binding.ticker2.setAnimationInterpolator(new AccelerateDecelerateInterpolator());
            binding.ticker2.setPreferredScrollingDirection(TickerView.ScrollingDirection.DOWN);
            binding.ticker2.setAnimationDuration(2500);
            binding.ticker2.setText(1 + "", true);
        }
    }

    /**
     * Fills the page from data. It records the current point, sets the day and title, then appends
     * views for the about text, discomforts, possible causes and remember note, hiding sections
     * with nothing to show. Views are only added and never removed, so this must run once per
     * view; a null data logs and binds nothing.
     */
    private void bindData() {
        if (data == null) {
            Logger.INSTANCE.errorWithTag(TAG, "initData mData is null!");
            return;
        }

        //添加节点
        CoordinateBean coordinateBean = new CoordinateBean();
        coordinateBean.setCoordinateX(viewModel.journeyPoint.getX());
        coordinateBean.setCoordinateY(viewModel.journeyPoint.getY());
        // Becomes true once AppStore.nodeList holds a node with the same x and y. With an empty
        // list it stays false and the point is added.
        boolean shouldAddNode = false;
        for (CoordinateBean item : AppStore.getInstance().nodeList) {
            shouldAddNode = item.getCoordinateX() == coordinateBean.getCoordinateX() && item.getCoordinateY() == coordinateBean.getCoordinateY();
            if (shouldAddNode) {
                break;
            }
        }
        if (!shouldAddNode) {
            // New coordinates go to the front, so index 0 is the most recently added point, and
            // the whole list is submitted through the view model on each addition.
            AppStore.getInstance().nodeList.add(0, coordinateBean);
            viewModel.submitTripBranch(AppStore.getInstance().nodeList);
            Logger.INSTANCE.infoWithTag(TAG, "initData add node x: " + coordinateBean.getCoordinateX() + ", y: " + coordinateBean.getCoordinateY());
        }

        // A day of 0 is shown as Day1, the same rule onActionDone applies.
        if (AppStore.getInstance().currentDay == 0) {
            AppStore.getInstance().currentDay = 1;
        }
        binding.dayTv.setText("Day" + AppStore.getInstance().currentDay);
        binding.pageTitleTv.setText(data.getTitle());

        //添加 -等
        if (data.getAboutList() != null) {
            for (String item : data.getAboutList()) {
                AboutItemTextView aboutItemTextView = new AboutItemTextView(getContext(), null);
                aboutItemTextView.setContent(item);
                binding.containerLl.addView(aboutItemTextView);
            }
        }
        // The about content is always added as one folding view after the per-item lines, even
        // when the list is null.
        FoldingTextView foldingTextView = new FoldingTextView(getContext(), null);
        foldingTextView.setContent(data.getAboutContent());
        binding.containerLl.addView(foldingTextView);

        // With no common discomforts, the title, the list and the all-discomforts link are hidden,
        // and the lower background is replaced by joy_bg_botton.
        if (data.getCommonNotOk() == null || data.getCommonNotOk().size() == 0) {
            binding.discomfortTitle.setVisibility(View.GONE);
            binding.discomfortLl.setVisibility(View.GONE);
            binding.allDisTv.setVisibility(View.GONE);
            binding.bgBelow.setBackgroundResource(R.mipmap.joy_bg_botton);
        }

        //添加Discomfort
        if (data.getCommonNotOk() != null) {
            for (DiscomfortBean item : data.getCommonNotOk()) {
                DiscomfortTextView discomfortTextView = new DiscomfortTextView(getContext(), null);
                discomfortTextView.setContent(item.getTitle());
                // Each row captures its own bean, so a tap opens the detail for that entry.
                discomfortTextView.setOnClickListener(v -> openDiscomfortDetail(item, v));
                binding.discomfortLl.addView(discomfortTextView);
            }
        }

        if (data.getPossible() == null || data.getPossible().size() == 0) {
            binding.possibleContainer.setVisibility(View.GONE);
        }
        //添加Possible
        if (data.getPossible() != null) {
            for (Possible item : data.getPossible()) {
                FoldingTextView foldingTextView1 = new FoldingTextView(getContext(), null);
                // Possible-cause entries fold after 6 lines and use the same gray text and red
                // arrow icons as the remember note.
                foldingTextView1.setFoldingLine(6);
                foldingTextView1.setContent(item.getContent());
                foldingTextView1.setContentColor(R.color.cp_color_gray_dark);
                foldingTextView1.setTipsColor(R.color.voice_pressed);
                foldingTextView1.setTipsColor(R.color.voice_pressed);
                foldingTextView1.setUpIcon(R.mipmap.joy_icon_up_red);
                foldingTextView1.setDownIcon(R.mipmap.joy_icon_down_red);
                binding.possibleContainer.addView(foldingTextView1);
            }
        }

        // The remember section appears only for a non-null, non-empty string; otherwise its
        // container is hidden.
        if (data.getRemember() != null && !data.getRemember().equals("")) {
            FoldingTextView foldingTextView2 = new FoldingTextView(getContext(), null);
            foldingTextView2.setFoldingLine(6);
            foldingTextView2.setContent(data.getRemember());
            foldingTextView2.setContentColor(R.color.cp_color_gray_dark);
            foldingTextView2.setTipsColor(R.color.voice_pressed);
            foldingTextView2.setUpIcon(R.mipmap.joy_icon_up_red);
            foldingTextView2.setDownIcon(R.mipmap.joy_icon_down_red);
            binding.rememberContainer.addView(foldingTextView2);
        } else {
            binding.rememberContainer.setVisibility(View.GONE);
        }

        // Only the first button is used: its label replaces the start button text, and onClick
        // acts on that same entry.
        if (data.getButtons() != null && !data.getButtons().isEmpty() && data.getButtons().get(0) != null) {
            binding.startBtn.setText(data.getButtons().get(0).getLabel());
        }
    }

    /**
     * All four views share onClick, which tells them apart by id. Any later ClosePageJFinishEvent,
     * such as the one the next instance of this page posts from initGlobalParams, closes this
     * page.
     */
    @SuppressLint("AutoDispose")
    private void bindClickListeners() {
        binding.moreIv.setOnClickListener(this);
        binding.allDisTv.setOnClickListener(this);
        binding.startBtn.setOnClickListener(this);
        binding.homeIv.setOnClickListener(this);

        closeSubscription = RxBus.Companion.getInstance().toObservable(ClosePageJFinishEvent.class).subscribe(this::onClosePageEvent);
    }

    private void hideTitleView() {
        // Hides the base title bar at runtime even though isTitleBarShown reports true.
        getTitleBar().setVisibility(View.GONE);
    }

    private void openDiscomfortDetail(DiscomfortBean discomfortBean, View v) {
        // Debounced the same way as onClick. Clearing needsRefresh keeps the step view, scroll
        // position and progress as they are when the user returns; the bean travels under the key
        // discomfortBean.
        if (ClickDebouncer.isFastClick(v)) {
            return;
        }
        needsRefresh = false;
        Bundle bundle = new Bundle();
        bundle.putSerializable("discomfortBean", discomfortBean);
        Navigator.INSTANCE.navigate(getContext(), JourneyFragmentM.class, bundle);
    }

    /**
     * Declared to throw Exception to match the RxJava consumer that subscribe takes; any close
     * event closes this page.
     */
    private void onClosePageEvent(ClosePageJFinishEvent event) throws Exception {
        close();
    }

    private void selectStageIndex(String index) {
        // Maps the first numeral found, checked in the order 一 to 五, to step positions 0 to 4, so
        // 第三阶段 selects 2. With no match the position stays as onResume's reset left it.
        if (index.contains("一"))
            binding.stepView.setPosition(0);
        else if (index.contains("二"))
            binding.stepView.setPosition(1);
        else if (index.contains("三"))
            binding.stepView.setPosition(2);
        else if (index.contains("四"))
            binding.stepView.setPosition(3);
        else if (index.contains("五"))
            binding.stepView.setPosition(4);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NotNull KeyEvent event) {
        // the back key is consumed on this page
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActionDone() {
        if (AppStore.getInstance().currentDay == 0) {
            AppStore.getInstance().currentDay = 1;
        }
        binding.dayTv.setText("Day" + AppStore.getInstance().currentDay);
    }

    @Override
    public JourneyVM createViewModel() {
        return new JourneyVM(getContext());
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initGlobalParams() {
        // bindData runs last, after the listeners and subscription are in place, and it reads both
        // data and viewModel.journeyPoint.
        super.initGlobalParams();
        Logger.INSTANCE.infoWithTag(TAG, "initGlobalParams");
        // closes any already open instance of this page before this one subscribes
        RxBus.Companion.getInstance().post(new ClosePageJFinishEvent());
        hideTitleView();
        bindClickListeners();
        bindData();
    }

    @Override
    public void onActionCancel() {

    }

    @Override
    public void onClick(View v) {
        // Repeated quick taps are dropped before any branch runs.
        if (ClickDebouncer.isFastClick(v)) {
            return;
        }
        if (v.getId() == binding.moreIv.getId()) {
            // This page is passed as the listener, so the window's result comes back through
            // onActionDone or onActionCancel.
            MoreWindow.launcher.show(getContext(), viewModel, this);
        } else if (v.getId() == binding.allDisTv.getId()) {
            // Like the discomfort rows, opening the full list keeps the page state for the return;
            // the list travels under allNotOkList.
            needsRefresh = false;
            Bundle bundle = new Bundle();
            bundle.putSerializable("allNotOkList", data.getAllNotOk());
            Navigator.INSTANCE.navigate(getContext(), JourneyFragmentL.class, bundle);
        } else if (v.getId() == binding.startBtn.getId()) {
            // Set before navigating, so the next resume resets the step view and replays the
            // progress.
            needsRefresh = true;
            if (data.getButtons() != null && !data.getButtons().isEmpty() && data.getButtons().get(0) != null) {
                // A first button labelled 加入我们 whose target contains ref opens the join page. Any
                // other button moves to the first downstream point's coordinates through AppStore,
                // and does nothing when no downstream point exists.
                if (data.getButtons().get(0).getLabel().equals("加入我们") && data.getButtons().get(0).getClickToPageNum().contains("ref")) {
                    Navigator.INSTANCE.navigate(getContext(), JourneyJoinFragment.class);
                } else {
                    if (viewModel.journeyPoint != null && viewModel.journeyPoint.getTripFlowDownFormVos() != null && viewModel.journeyPoint.getTripFlowDownFormVos().size() != 0) {
                        AppStore.getInstance().navigateTo(getContext(), viewModel, viewModel.journeyPoint.getTripFlowDownFormVos().get(0).getX(), viewModel.journeyPoint.getTripFlowDownFormVos().get(0).getY());
                    }
                }
            }
        } else if (v.getId() == binding.homeIv.getId()) {
            // Home also restores needsRefresh before closing the page.
            needsRefresh = true;
            close();
        }
    }

    @Override
    public int getMenuId() {
        return 0;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_journey_j;
    }

    @Override
    public boolean isTitleBarShown() {
        return true;
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing through RxBus stops close events from reaching a destroyed page, and nulling
        // the field keeps a repeated onDestroy from disposing again.
        if (closeSubscription != null) {
            RxBus.Companion.getInstance().disposeOne(closeSubscription);
            closeSubscription = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The stored state is reset first so the progress-stage item can set a fresh position and
        // the page starts from the top.
        if (needsRefresh) {
            binding.stepView.reset();
            binding.scrollLayout.scrollTo(0, 0);
            if (data != null && data.getCustom() != null) {
                // Custom items are applied in list order: null entries are skipped and types other
                // than the three below are ignored.
                for (Custom item : data.getCustom()) {
                    if (item != null) {
                        switch (item.getType()) {
                            case "progress": {
                                // A label such as "45%" becomes 45. parseInt throws
                                // NumberFormatException if anything other than an optional sign
                                // and digits remains.
                                int p = Integer.parseInt(removePercent(item.getLabel()));
                                showProgress(p);
                                break;
                            }
                            case "progress-title": {
                                binding.stepTitleTv.setText(item.getLabel());
                                break;
                            }
                            case "progress-stage": {
                                // The stage label is shown as given and also chooses the step
                                // position.
                                binding.stepView.setStageStr(item.getLabel());
                                selectStageIndex(item.getLabel());
                                break;
                            }
                        }
                    }
                }
            }
        }
    }

}
