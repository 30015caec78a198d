/*
 * A text block that folds long content down to foldingLine lines, with a tips label and an arrow
 * icon to expand it. setContent sets the text and then, after a post, counts the laid-out lines.
 * When the text needs more than foldingLine lines, the tips and icon appear and the text is cut to
 * that many lines. A tap on either calls toggleFolding. toggleFolding reads the tips label's text
 * to decide the state, swaps the text between 展开 and 收起, and changes the icon and max lines to
 * match.
 */
package com.android.jxr.journey.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.android.jxr.R;
import com.obrora.CompatTextView;

import app.image.Logger;

/**
 * 折叠视图
 */
public class FoldingTextView extends RelativeLayout {
    public static final String TAG = "FoldingTextView";
    private ImageView iconView;
    private CompatTextView contentView;
    private CompatTextView tipsView;
    private CompatTextView titleView;

    public FoldingTextView(Context context) {
        super(context);
    }

    public FoldingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View rootView = LayoutInflater.from(context).inflate(R.layout.folding_text_view, this);
        this.contentView = (CompatTextView)rootView.findViewById(R.id.content_tv);
        this.tipsView = (CompatTextView)rootView.findViewById(R.id.tips_tv);
        this.titleView = (CompatTextView)rootView.findViewById(R.id.title_tv);
        this.iconView = (ImageView)rootView.findViewById(R.id.icon_iv);
        // downIconRes already holds its default here, because Java runs field initializers before
        // the constructor body, even when they appear lower in the class.
        this.iconView.setImageResource(this.downIconRes);
        this.iconView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FoldingTextView.this.onIconClick(view);
            }
        });
        this.tipsView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                FoldingTextView.this.onTipsClick(view);
            }
        });
    }

    /**
     * 展示标题
     */
    public void showTitle(boolean isShowTitle) {
        // Passing false leaves the title's current visibility unchanged.
        if (isShowTitle) {
            this.titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置内容
     */
    public void setContent(String contentStr) {
        this.contentView.setText(contentStr);
        // The line count is read in a posted task, after the new text has been laid out; read
        // right away it could still describe the old text.
        this.contentView.post(new Runnable() {
            public void run() {
                FoldingTextView.this.updateFoldState();
            }
        });
    }

    /**
     * 设置内容颜色
     */
    public void setContentColor(int contentColorRes) {
        this.contentView.setTextColorRes(contentColorRes);
    }

    private int downIconRes = R.mipmap.joy_icon_down;
    /**
     * 折叠图标
     */
    public void setDownIcon(int downIconRes) {
        // Applied to the icon at once, since the folded arrow is the one shown by default.
        this.downIconRes = downIconRes;
        this.iconView.setImageResource(downIconRes);
    }

    private int foldingLine = 3;
    /**
     * 设置折叠行
     */
    public void setFoldingLine(int foldingLine) {
        // Only stored; it takes effect at the next setContent or toggle.
        this.foldingLine = foldingLine;
    }

    /**
     * 设置提示文字的颜色
     */
    public void setTipsColor(int tipsColorRes) {
        this.tipsView.setTextColorRes(tipsColorRes);
    }

    /**
     * 设置标题
     */
    public void setTitle(String titleStr) {
        this.titleView.setText(titleStr);
    }

    private int upIconRes = R.mipmap.joy_icon_up;
    /**
     * 设置展开图标
     */
    public void setUpIcon(int upIconRes) {
        // Only stored; the icon shows it at the next expand.
        this.upIconRes = upIconRes;
    }

    private void onIconClick(View view) {
        toggleFolding();
    }

    private void onTipsClick(View view) {
        toggleFolding();
    }

    private void updateFoldState() {
        Logger.INSTANCE.debugWithTag(TAG, "setContent lineCount: " + this.contentView.getLineCount());
        // For example, with foldingLine 3, text that wraps to 5 lines shows the tips and icon and
        // is cut to 3 lines; text of 2 lines hides both.
        if (this.contentView.getLineCount() > this.foldingLine) {
            this.tipsView.setVisibility(View.VISIBLE);
            this.iconView.setVisibility(View.VISIBLE);
            this.contentView.setMaxLines(this.foldingLine);
        } else {
            this.tipsView.setVisibility(View.GONE);
            this.iconView.setVisibility(View.GONE);
        }
    }
    /**
     * 切换内容的展开与折叠
     */
    private void toggleFolding() {
        // The label text is the only state: 展开 means the text is folded now and this tap expands
        // it, and any other text, null included, leads to folding.
        if (this.tipsView.getText() != null && this.tipsView.getText().equals("展开")) {
            this.iconView.setImageResource(this.upIconRes);
            this.tipsView.setText("收起");
            // 100 lines is the cap used for the expanded text.
            this.contentView.setMaxLines(100);
            return;
        }
        this.tipsView.setText("展开");
        this.iconView.setImageResource(this.downIconRes);
        this.contentView.setMaxLines(this.foldingLine);
    }
}
