/*
 * Stand-in for android.support.v7.widget.RecyclerView (support-v7, not served here): a small
 * working list written from this app's callers. It makes one holder per adapter item, binds it,
 * lays the rows out in a scrolling container (vertical or horizontal, from the layout manager),
 * rebinds on each notify, and reports drags to its scroll listeners (state 1 dragging, 0 idle).
 */
package android.support.v7.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Binds every adapter item into a row at once and never recycles. The support class creates and
 * binds only the rows near the viewport and reuses holders.
 */
public class RecyclerView extends FrameLayout {

    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ViewHolder> holders = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private LinearLayout rows;
    private FrameLayout scroller;
    private int scrollState;
    private float lastX, lastY;
    private final int touchSlop;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        buildScroller(true);
    }

    private void buildScroller(boolean vertical) {
        removeAllViews();
        scroller = vertical ? new Scroller(getContext()) : new HorizontalScroller(getContext());
        rows = new LinearLayout(getContext());
        rows.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        scroller.addView(rows, new LayoutParams(vertical ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                vertical ? LayoutParams.WRAP_CONTENT : LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        holders.clear();
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        layoutManager.recyclerView = this;
        buildScroller(layoutManager.isVertical());
        rebuild();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.observers.remove(this);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.observers.add(this);
        }
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /**
     * With no layout manager, the rows still show vertically; the support class lays out nothing
     * until a layout manager is set.
     */
    boolean isVertical() {
        return layoutManager == null || layoutManager.isVertical();
    }

    /** Row views in adapter order, for the layout manager. */
    View rowAt(int position) {
        return rows.getChildAt(position);
    }

    int rowCount() {
        return rows.getChildCount();
    }

    int scrollOffset() {
        return isVertical() ? scroller.getScrollY() : scroller.getScrollX();
    }

    int viewportSize() {
        return isVertical() ? scroller.getHeight() : scroller.getWidth();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        return scroller.canScrollVertically(direction);
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return scroller.canScrollHorizontally(direction);
    }

    @Override
    public void scrollBy(int x, int y) {
        scroller.scrollBy(x, y);
    }

    // ---- binding ----

    /**
     * A full notify rebinds at once; item notifies change the rows' order at once and bind on the
     * next pass of the main looper, when every position is final (as a diff dispatches several).
     */
    private void rebuild() {
        List<ViewHolder> old = new ArrayList<>(holders);
        holders.clear();
        if (adapter != null) {
            for (int i = 0; i < adapter.getItemCount(); i++) {
                ViewHolder reuse = i < old.size() ? old.get(i) : null;
                holders.add(reuse != null && reuse.itemViewType == adapter.getItemViewType(i) ? reuse : null);
                if (reuse != null) {
                    reuse.payloads = null;
                }
            }
        }
        bindPending();
    }

    private void bindPending() {
        handler.removeCallbacks(bindTask);
        rows.removeAllViews();
        for (int i = 0; i < holders.size(); i++) {
            ViewHolder holder = holders.get(i);
            if (holder == null || holder.itemViewType != adapter.getItemViewType(i)) {
                holder = adapter.onCreateViewHolder(rows, adapter.getItemViewType(i));
                holder.itemViewType = adapter.getItemViewType(i);
                holders.set(i, holder);
                holder.payloads = null;
            }
            if (holder.itemView.getParent() != null) {
                ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
            }
            rows.addView(holder.itemView);
            if (holder.payloads == null || holder.position != i) {
                adapter.onBindViewHolder(holder, i, Collections.emptyList());
            } else if (!holder.payloads.isEmpty()) {
                adapter.onBindViewHolder(holder, i, holder.payloads);
            }
            holder.position = i;
            holder.payloads = new ArrayList<>();
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable bindTask = new Runnable() {
        @Override
        public void run() {
            if (adapter != null) {
                bindPending();
            }
        }
    };

    void itemChanged(int position, Object payload) {
        if (position >= 0 && position < holders.size() && holders.get(position) != null) {
            ViewHolder holder = holders.get(position);
            if (payload == null) {
                holder.payloads = null;
            } else if (holder.payloads != null) {
                holder.payloads.add(payload);
            }
        }
        handler.post(bindTask);
    }

    void itemRemoved(int position) {
        if (position >= 0 && position < holders.size()) {
            ViewHolder holder = holders.remove(position);
            if (holder != null) {
                rows.removeView(holder.itemView);
            }
        }
        handler.post(bindTask);
    }

    void itemInserted(int position) {
        if (position >= 0 && position <= holders.size()) {
            holders.add(position, null);
        }
        handler.post(bindTask);
    }

    // ---- dragging ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return false;
            case MotionEvent.ACTION_MOVE:
                float delta = isVertical() ? ev.getY() - lastY : ev.getX() - lastX;
                return Math.abs(delta) > touchSlop;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // Any move starts dragging here, even one under the touch slop; the support class
                // waits until the move passes the slop.
                if (scrollState != 1) {
                    setScrollState(1);
                }
                if (isVertical()) {
                    scroller.scrollBy(0, (int) (lastY - ev.getY()));
                } else {
                    scroller.scrollBy((int) (lastX - ev.getX()), 0);
                }
                lastX = ev.getX();
                lastY = ev.getY();
                return true;
            // Release stops with no fling, so settling (2) is never reported; the support class
            // flings on release and reports settling until it stops.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollState != 0) {
                    setScrollState(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void setScrollState(int state) {
        scrollState = state;
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    private void dispatchScrolled(int dx, int dy) {
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrolled(this, dx, dy);
        }
    }

    private class Scroller extends ScrollView {
        Scroller(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return false;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            dispatchScrolled(l - oldl, t - oldt);
        }
    }

    private class HorizontalScroller extends HorizontalScrollView {
        HorizontalScroller(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            return false;
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            return false;
        }

        @Override
        protected void onScrollChanged(int l, int t, int oldl, int oldt) {
            super.onScrollChanged(l, t, oldl, oldt);
            dispatchScrolled(l - oldl, t - oldt);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        final List<RecyclerView> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
            onBindViewHolder(holder, position);
        }

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            for (RecyclerView view : new ArrayList<>(observers)) {
                // Binds inside this call; the support class only marks the data changed and binds
                // on its next layout pass.
                view.rebuild();
            }
        }

        public final void notifyItemChanged(int position) {
            notifyItemChanged(position, null);
        }

        public final void notifyItemChanged(int position, Object payload) {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.itemChanged(position, payload);
            }
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            for (int i = positionStart; i < positionStart + itemCount; i++) {
                notifyItemChanged(i, null);
            }
        }

        public final void notifyItemRemoved(int position) {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.itemRemoved(position);
            }
        }

        public final void notifyItemInserted(int position) {
            for (RecyclerView view : new ArrayList<>(observers)) {
                view.itemInserted(position);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int itemViewType;
        int position = -1;
        List<Object> payloads;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public abstract static class LayoutManager {
        RecyclerView recyclerView;

        abstract boolean isVertical();
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}
