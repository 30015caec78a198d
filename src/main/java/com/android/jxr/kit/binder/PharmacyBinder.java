/*
 * Binds one medication row of binder_item_pharmacy, with viewType choosing the mode. Mode 0
 * toggles between an expanded item block and a collapsed, swipeable summary; 1 shows only the
 * summary; 2 adds a course row when courses exist; 3 also adds a used-status icon. Each bind
 * builds a summary from the PharmacyBean's dosage, frequency, route, days, start time and remark,
 * writes it back into the bean and shows it. Field taps are forwarded to the ActionListener as
 * onItemClick(position, code), with codes 1 to 9 naming the control. Only the drug image and the
 * course row navigate directly, after debouncing.
 */
package com.android.jxr.kit.binder;

import android.text.TextUtils;
import android.view.View;

import com.android.jxr.R;
import com.android.jxr.databinding.BinderItemPharmacyBinding;
import com.android.jxr.kit.ui.CourseFragment;
import com.android.jxr.web.WebFragment;
import com.bean.PharmacyBean;
import com.common.base.BaseItemViewBinder;

import app.image.DateUtils;
import app.image.DensityHelper;
import app.image.ImageLoader;
import app.image.StateViewHelper;
import app.image.StyledText;
import app.util.ClickDebouncer;
import app.image.ViewUtils;

import app.daldanex.GuideCache;

import java.util.Arrays;

import app.listener.ActionListener;

public class PharmacyBinder extends BaseItemViewBinder<PharmacyBean, BinderItemPharmacyBinding> {
    private ActionListener listener;
    /**
     * When true, the start-time row is disabled at the end of each bind; the two-argument
     * constructor leaves it false.
     */
    private boolean showTime;
    private int viewType = 0x001;

    public PharmacyBinder(int type, boolean showTime, ActionListener listener) {
        this.viewType = type;
        this.showTime = showTime;
        this.listener = listener;
    }

    public PharmacyBinder(int type, ActionListener listener) {
        this.viewType = type;
        this.listener = listener;
    }

    @Override
    public void onBindItem(int position, int layoutPosition, PharmacyBean data, BinderItemPharmacyBinding mBind) {

        // Styles the swipe menu with the same fixed arguments the detail and manager binders use.
        StateViewHelper.bind(new StateViewHelper.StateViewConfig(
                context, 1775818730, 64542698, 8, 3, false), mBind.swipeMenu);

        mBind.ivDrug.setOnClickListener(v -> onDrugClick(data, v));

        mBind.rlView.setOnClickListener(v -> onCourseClick(data, v));
        // Only modes 0 to 3 are handled; any other type skips this block and keeps the visibility
        // from the layout or an earlier bind.
        if (viewType == 1) {
            mBind.ivShowItem.setVisibility(View.GONE);
            mBind.swipeMenu.setSwipeEnable(false);
            mBind.tvDrugContent.setVisibility(View.VISIBLE);
            mBind.rlStartTime.setVisibility(View.GONE);
        } else if (viewType == 0) {
            // isShowItem is the expanded flag. Expanded shows the item block with 20dp top padding
            // on the title and disables swipe; collapsed hides the block, restores zero padding
            // and allows swiping.
            if (data.isShowItem()) {
                mBind.llItem.setVisibility(View.VISIBLE);
                ViewUtils.INSTANCE.setPadding(mBind.titleView, 0, DensityHelper.INSTANCE.dpToPx(context, 20.0F), 0, 0);
                mBind.ivShowItem.setImageResource(R.mipmap.arrow_up_icon_black);
                mBind.tvDrugContent.setVisibility(View.GONE);
                mBind.swipeMenu.setSwipeEnable(false);
            } else {
                ViewUtils.INSTANCE.setPadding(mBind.titleView, 0, 0, 0, 0);
                mBind.llItem.setVisibility(View.GONE);
                mBind.ivShowItem.setImageResource(R.mipmap.arrow_down_icon_black);
                mBind.tvDrugContent.setVisibility(View.VISIBLE);
                mBind.swipeMenu.setSwipeEnable(true);
            }

        } else if (viewType == 2) {
            mBind.ivShowItem.setVisibility(View.GONE);
            mBind.swipeMenu.setSwipeEnable(false);
            mBind.tvDrugContent.setVisibility(View.VISIBLE);
            // The course row, whose tap opens CourseFragment, shows only when the bean has a
            // non-empty course list.
            if (data.getMedUseDrugCourseListVos() != null && !data.getMedUseDrugCourseListVos().isEmpty()) {
                mBind.rlView.setVisibility(View.VISIBLE);
            } else {
                mBind.rlView.setVisibility(View.GONE);
            }
        } else if (viewType == 3) {
            mBind.ivShowItem.setVisibility(View.GONE);
            mBind.swipeMenu.setSwipeEnable(false);
            mBind.tvDrugContent.setVisibility(View.VISIBLE);
            mBind.ivIconStatus.setVisibility(View.VISIBLE);
            if (data.getMedUseDrugCourseListVos() != null && !data.getMedUseDrugCourseListVos().isEmpty()) {
                mBind.rlView.setVisibility(View.VISIBLE);
            } else {
                mBind.rlView.setVisibility(View.GONE);
            }
            // whetherUsed 0 shows the unused marker, and any other value shows the used one.
            if (data.getWhetherUsed() == 0) {
                mBind.ivIconStatus.setImageResource(R.drawable.oval_whether);
            } else {
                mBind.ivIconStatus.setImageResource(R.mipmap.oval_whether_used);
            }
            mBind.ivIconStatus.setOnClickListener(v -> onUseCheckClick(position, v));
        }

        mBind.tvDrugName.setText(data.getDrugName());
        ImageLoader.INSTANCE.loadUrlWithDefaultHolder(mBind.ivDrug, data.getDrugImg());
        mBind.tvDrugContent.setText(data.getDrugContent());
        mBind.tvDosage.setText(data.getDrugUseDosage());
        mBind.tvFrequency.setText(data.getFrequency());
        mBind.tvMethod.setText(data.getDrugUseWay());

        // A start date in yyyy-MM-dd form is reformatted to the year-month-day form with Chinese
        // units and followed by remind() and a newline; with no date, only the newline remains.
        String startTime =
                !TextUtils.isEmpty(data.getStartUseDrugDateTime()) ? DateUtils.formatDate(data.getStartUseDrugDateTime(), "yyyy-MM-dd", "yyyy年MM月dd日 ") + data.remind() + "\n" : "\n";
        // Empty parts are dropped together with their separator. For example, dosage "1片", a set
        // frequency id with frequency "每日3次", way "口服", 7 days, no start date and no remark give
        // "1片，每日3次，口服，共7天\n开始时间：\n". Null days prints "0天", and the frequency text depends on the
        // frequency id, not on the frequency itself.
        String remindStr =
                "" + (TextUtils.isEmpty(data.getDrugUseDosage()) ? "" : data.getDrugUseDosage() + "，")
                        + (TextUtils.isEmpty(data.getDrugUseFrequencyId()) ? "" : data.getFrequency() + "，")
                        + (TextUtils.isEmpty(data.getDrugUseWay()) ? "" : data.getDrugUseWay()) + "，共"
                        + (data.getDrugUseDays() == null ? "0天" : data.getDrugUseDays() + "天")
                        + "\n开始时间：" + startTime
                        + (TextUtils.isEmpty(data.getRemark()) ? "" : data.getRemark())
                ;
        // The summary is stored back on the bean, replacing the drugContent shown earlier in this
        // bind, so later reads of getDrugContent return it.
        data.setDrugContent(remindStr);
        mBind.tvDrugContent.setText(remindStr);
        // highlight is a comma-separated keyword list, and each keyword is marked inside the
        // summary.
        if (!TextUtils.isEmpty(data.getHighlight())) {
            StyledText.Companion.highlightKeywords(mBind.tvDrugContent, remindStr, Arrays.asList(data.getHighlight().split(",")));
        }
        mBind.tvDaysNum.setText(data.getDrugUseDays() + "天");
        mBind.tvStartTime.setText(data.time());
        mBind.etRemark.setText(data.getRemark());

        mBind.rlDosage.setOnClickListener(v -> onAction1(position, v));

        mBind.rlFrequency.setOnClickListener(v -> onAction2(position, v));

        mBind.rlMethod.setOnClickListener(v -> onAction3(position, v));

        mBind.rlDaysNum.setOnClickListener(v -> onAction4(position, v));
        // The start-time action (code 5) is wired only while the drug is unused; otherwise the
        // listener is cleared and the arrow hidden.
        if (data.getWhetherUsed() == 0) {
            mBind.rlStartTime.setOnClickListener(v -> onAction5(position, v));
            mBind.ivStartTime.setVisibility(View.VISIBLE);
        } else {
            mBind.rlStartTime.setOnClickListener(null);
            mBind.ivStartTime.setVisibility(View.GONE);
        }


        // Counter against a 25-character remark limit. A 12-character remark gives "12/25", and
        // the styled range runs from 0 to the digit count, here 2, so only "12" takes the c_333333
        // style.
        String remarkStr = (data.getRemark() == null ? 0 : data.getRemark().length()) + "/25";
        StyledText.Companion.setStyledText(mBind.tvInputNum, remarkStr, -1, 0, String.valueOf(data.getRemark() == null ? 0 : data.getRemark().length()).length(), R.color.c_333333, 1);


        mBind.ivShowItem.setOnClickListener(v -> onAction6(position, v));

        mBind.removeView.setOnClickListener(v -> onAction8(position, v));

        mBind.ivClear.setOnClickListener(v -> onAction7(position, v));

        mBind.remarkParent.setOnClickListener(v -> onAction9(position, v));
        // This runs after the listener setup, so with showTime true the row ignores taps even for
        // unused drugs.
        mBind.rlStartTime.setEnabled(!showTime);
    }

    private void onAction4(int position, View v) {
        listener.onItemClick(position, 4);
    }

    private void onAction5(int position, View v) {
        listener.onItemClick(position, 5);
    }

    private void onAction6(int position, View v) {
        listener.onItemClick(position, 6);
    }

    private void onAction8(int position, View v) {
        listener.onItemClick(position, 8);
    }

    /**
     * Opens the drug detail web page for the bean's wiki drug id; a fast repeat tap on the same
     * view is ignored.
     */
    private void onDrugClick(PharmacyBean data, View v) {
        if (ClickDebouncer.isFastClick(v)) return;
        WebFragment.Companion.openPath(context, "/#/pages/index/drug/drugDetail?back=1&id=" + data.getWikiDrugInfoId(), null);
    }

    /**
     * Puts the course list into the GuideCache singleton before launching CourseFragment, so the
     * list is in place when the fragment starts.
     */
    private void onCourseClick(PharmacyBean data, View v) {
        if (ClickDebouncer.isFastClick(v)) return;
        GuideCache.Companion.getInstance().setCourses(data.getMedUseDrugCourseListVos());
        CourseFragment.Companion.launch(context);
    }

    private void onAction7(int position, View v) {
        listener.onItemClick(position, 7);
    }

    private void onAction9(int position, View v) {
        listener.onItemClick(position, 9);
    }

    /**
     * Unlike the plain forwarders, this one is debounced before it reports code 9.
     */
    private void onUseCheckClick(int position, View v) {
        if (ClickDebouncer.isFastClick(v)) return;
        listener.onItemClick(position, 9);
    }

    private void onAction1(int position, View v) {
        listener.onItemClick(position, 1);
    }

    private void onAction2(int position, View v) {
        listener.onItemClick(position, 2);
    }

    private void onAction3(int position, View v) {
        listener.onItemClick(position, 3);
    }

    @Override
    public int getVariableId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.binder_item_pharmacy;
    }
}
