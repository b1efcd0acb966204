/*
 * Stand-in for the pull-to-refresh library's XRefreshView (com.andview.refreshview, not served
 * here), written from this app's callers: a FrameLayout around one content child with a header set
 * by setCustomHeaderView. Pulling down at the top past the header's height refreshes; pulling up at
 * the end loads more. It drives the header's states and calls its listener.
 */
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.andview.refreshview.callback.IHeaderCallBack;

/**
 * Moves the header and the single content child only by setting their translationY, at half the
 * finger's travel, and feeds the header's state callbacks and the listener from onTouchEvent and
 * release.
 */
public class XRefreshView extends FrameLayout {

    private View header;
    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean releaseToLoadMore;
    private boolean recyclerViewPullUp = true;
    private boolean pullUpWhenLoadCompleted = true;
    private boolean refreshing;
    private boolean loading;
    private boolean ready;
    private float downY;
    private float lastY;
    private int pullUp;
    private boolean pullingDown;
    private int headerOffset;
    private boolean pullingUp;
    private final int touchSlop;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCustomHeaderView(View headerView) {
        if (header != null) {
            removeView(header);
        }
        header = headerView;
        addView(headerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        callback().onStateNormal();
        moveHeader(0);
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
    }

    public void enableReleaseToLoadMore(boolean enable) {
        releaseToLoadMore = enable;
    }

    public void enableRecyclerViewPullUp(boolean enable) {
        recyclerViewPullUp = enable;
    }

    public void enablePullUpWhenLoadCompleted(boolean enable) {
        pullUpWhenLoadCompleted = enable;
    }

    /** Shows the refreshing header and calls onRefresh(false), as a refresh not made by a pull. */
    public void startRefresh() {
        if (refreshing || header == null) {
            return;
        }
        refreshing = true;
        moveHeader(headerHeight());
        callback().onStateRefreshing();
        if (listener != null) {
            listener.onRefresh(false);
        }
    }

    public void stopRefresh() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (header != null) {
            callback().onStateFinish(true);
            moveHeader(0);
            callback().onStateNormal();
        }
    }

    public void stopLoadMore() {
        loading = false;
        content().setTranslationY(0);
    }

    private IHeaderCallBack callback() {
        return (IHeaderCallBack) header;
    }

    private int headerHeight() {
        return header == null ? 0 : callback().getHeaderHeight();
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) != header) {
                return getChildAt(i);
            }
        }
        return this;
    }

    /** The header's height is known once laid out: keep it hidden above until pulled. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header != null) {
            header.setTranslationY(headerOffset - headerHeight());
        }
    }

    private void moveHeader(int offset) {
        headerOffset = offset;
        if (header != null) {
            header.setTranslationY(offset - headerHeight());
        }
        content().setTranslationY(offset);
    }

    private boolean canPullDown() {
        return pullRefreshEnable && header != null && !refreshing && !content().canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return pullLoadEnable && recyclerViewPullUp && !loading && (pullUpWhenLoadCompleted || !refreshing)
                && !content().canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                pullingDown = false;
                pullingUp = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                return (dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp());
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                lastY = downY;
                pullingDown = false;
                pullingUp = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > 0 && !pullingUp && (pullingDown || canPullDown())) {
                    pullingDown = true;
                    int offset = (int) (dy / 2);
                    moveHeader(offset);
                    double percent = headerHeight() == 0 ? 1 : (double) offset / headerHeight();
                    callback().onHeaderMove(percent, offset, (int) (ev.getY() - lastY));
                    if (listener != null) {
                        listener.onHeaderMove(percent, offset);
                    }
                    boolean pastHeader = offset >= headerHeight();
                    if (pastHeader != ready) {
                        ready = pastHeader;
                        if (ready) {
                            callback().onStateReady();
                        } else {
                            callback().onStateNormal();
                        }
                    }
                } else if (dy < 0 && !pullingDown && (pullingUp || canPullUp())) {
                    pullingUp = true;
                    pullUp = (int) (-dy / 2);
                    content().setTranslationY(-pullUp);
                    if (!releaseToLoadMore) {
                        loadMore();
                    }
                }
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                return true;
        }
    }

    private void release(boolean up) {
        if (pullingDown) {
            if (listener != null) {
                listener.onRelease(1);
            }
            if (up && ready) {
                refreshing = true;
                moveHeader(headerHeight());
                callback().onStateRefreshing();
                if (listener != null) {
                    listener.onRefresh(true);
                }
            } else {
                moveHeader(0);
                callback().onStateNormal();
            }
        } else if (pullingUp) {
            if (listener != null) {
                listener.onRelease(-1);
            }
            if (up && releaseToLoadMore) {
                loadMore();
            }
            if (!loading) {
                content().setTranslationY(0);
            }
        }
        ready = false;
        pullUp = 0;
        pullingDown = false;
        pullingUp = false;
    }

    private void loadMore() {
        if (!loading) {
            loading = true;
            if (listener != null) {
                listener.onLoadMore(false);
            }
        }
    }

    public interface XRefreshViewListener {
        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    public static class SimpleXRefreshListener implements XRefreshViewListener {
        @Override
        public void onRefresh(boolean isPullDown) {
        }

        @Override
        public void onLoadMore(boolean isSilence) {
        }

        @Override
        public void onRelease(float direction) {
        }

        @Override
        public void onHeaderMove(double headerMovePercent, int offsetY) {
        }
    }
}
