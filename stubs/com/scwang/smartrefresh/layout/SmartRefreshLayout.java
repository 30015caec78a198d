// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; not served by Maven Central): a layout that hosts
// its content child. Pulling the content down past the trigger height calls onRefresh, pulling it up at its end (or
// scrolling to its end, with auto load-more) calls onLoadMore; finishRefresh / finishLoadMore end them. No header art.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Moves its first child by translationY and keeps one state: idle, refreshing or loading, with
 * touches taken only while idle. A drag starts once the finger passes the touch slop toward an
 * edge the child cannot scroll past and that direction is enabled; the child then follows at half
 * speed, so 120dp of finger travel reaches the 60dp trigger. Outside pure scroll mode, release
 * past the trigger starts a refresh (down) or load-more (up), holds the child there and calls the
 * listener, or finishes after two seconds without one; shorter pulls animate back to zero over 250
 * ms. finishRefresh and finishLoadMore act after their delay, only in the matching state. While
 * attached, a scroll watcher starts a load-more in place when the child reaches its end.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;
    private static final float DRAG_RATE = 0.5f;

    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableScrollContentWhenLoaded = true;
    private boolean enableOverScrollDrag = false;
    private boolean enablePureScrollMode = false;
    private OnRefreshLoadMoreListener listener;
    private int state = STATE_NONE;
    private final int touchSlop;
    private final int triggerHeight;
    private float downY;
    private boolean dragging;
    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = this::checkAutoLoadMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        triggerHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        enableScrollContentWhenLoaded = enabled;
        return this;
    }

    public RefreshLayout setEnableOverScrollDrag(boolean enabled) {
        enableOverScrollDrag = enabled;
        return this;
    }

    public RefreshLayout setEnablePureScrollMode(boolean enabled) {
        enablePureScrollMode = enabled;
        return this;
    }

    /** Colours of the header and footer art, which this stand-in does not draw. */
    public RefreshLayout setPrimaryColors(int... primaryColors) {
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        postDelayed(() -> {
            if (state == STATE_REFRESHING) {
                state = STATE_NONE;
                moveContent(0);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (state == STATE_LOADING) {
                state = STATE_NONE;
                moveContent(0);
                View content = content();
                if (enableScrollContentWhenLoaded && content != null && content.canScrollVertically(1)) {
                    content.scrollBy(0, triggerHeight);
                }
            }
        }, delayed);
        return this;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean canPullDown() {
        return enableRefresh || enableOverScrollDrag || enablePureScrollMode;
    }

    private boolean canPullUp(View content) {
        return enableOverScrollDrag || enablePureScrollMode
                || (enableLoadMore && (enableLoadMoreWhenContentNotFull || content.canScrollVertically(-1)));
    }

    private boolean startsDrag(float dy, View content) {
        return (dy > touchSlop && !content.canScrollVertically(-1) && canPullDown())
                || (dy < -touchSlop && !content.canScrollVertically(1) && canPullUp(content));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state != STATE_NONE) {
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            dragging = startsDrag(ev.getY() - downY, content);
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        if (content == null || state != STATE_NONE) {
            return super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = startsDrag(dy, content);
                }
                if (dragging) {
                    content.setTranslationY((dy > 0 ? canPullDown() : canPullUp(content)) ? dy * DRAG_RATE : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release(content.getTranslationY());
                }
                return true;
            default:
                return true;
        }
    }

    private void release(float offset) {
        if (offset >= triggerHeight && enableRefresh && !enablePureScrollMode) {
            state = STATE_REFRESHING;
            moveContent(triggerHeight);
            if (listener != null) {
                listener.onRefresh(this);
            } else {
                finishRefresh(2000);
            }
        } else if (offset <= -triggerHeight && enableLoadMore && !enablePureScrollMode) {
            startLoadMore(-triggerHeight);
        } else {
            moveContent(0);
        }
    }

    private void startLoadMore(float offset) {
        state = STATE_LOADING;
        moveContent(offset);
        if (listener != null) {
            listener.onLoadMore(this);
        } else {
            finishLoadMore(2000);
        }
    }

    private void moveContent(float offset) {
        View content = content();
        if (content != null) {
            content.animate().translationY(offset).setDuration(250).start();
        }
    }

    /** Auto load-more: the content was scrolled to its end. */
    private void checkAutoLoadMore() {
        View content = content();
        if (state == STATE_NONE && enableLoadMore && enableAutoLoadMore && !enablePureScrollMode && content != null
                && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
            startLoadMore(0);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        super.onDetachedFromWindow();
    }
}
