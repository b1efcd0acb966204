/*
 * Stand-in for android.support.v7.widget.LinearLayoutManager (support-v7, not served here): picks
 * the list's direction and tells which rows are on screen.
 */
package android.support.v7.widget;

import android.content.Context;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int orientation;

    public LinearLayoutManager(Context context) {
        this(context, VERTICAL, false);
    }

    /**
     * reverseLayout is ignored; the support class lays items out from the end when it is true.
     */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        this.orientation = orientation;
    }

    @Override
    boolean isVertical() {
        return orientation == VERTICAL;
    }

    public int findFirstVisibleItemPosition() {
        int start = recyclerView.scrollOffset();
        for (int i = 0; i < recyclerView.rowCount(); i++) {
            if (end(recyclerView.rowAt(i)) > start) {
                return i;
            }
        }
        return -1;
    }

    public int findLastVisibleItemPosition() {
        int start = recyclerView.scrollOffset();
        int stop = start + recyclerView.viewportSize();
        int last = -1;
        for (int i = 0; i < recyclerView.rowCount(); i++) {
            View row = recyclerView.rowAt(i);
            if (begin(row) < stop && end(row) > start) {
                last = i;
            }
        }
        return last;
    }

    private int begin(View row) {
        return isVertical() ? row.getTop() : row.getLeft();
    }

    private int end(View row) {
        return isVertical() ? row.getBottom() : row.getRight();
    }
}
