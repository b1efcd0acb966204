/*
 * Stand-in for recyclerview-v7's DiffUtil (the library is not served here): a real
 * diff of two lists by longest common subsequence of "same item", dispatched to an adapter as
 * removals, insertions and payload changes. Moves show as a removal and an insertion.
 */
package android.support.v7.util;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DiffUtil {

    public abstract static class Callback {
        public abstract int getNewListSize();

        public abstract int getOldListSize();

        public abstract boolean areContentsTheSame(int oldItemPosition, int newItemPosition);

        public abstract boolean areItemsTheSame(int oldItemPosition, int newItemPosition);

        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            return null;
        }
    }

    /** The diff result. */
    public static class DiffResult {
        private final Callback callback;
        private final List<int[]> matches;

        DiffResult(Callback callback, List<int[]> matches) {
            this.callback = callback;
            this.matches = matches;
        }

        /**
         * Walks the matched pairs from the end, so the positions of earlier items stay those of
         * the old list while later ones change.
         */
        public void dispatchUpdatesTo(RecyclerView.Adapter adapter) {
            int oldEnd = callback.getOldListSize();
            int newEnd = callback.getNewListSize();
            for (int m = matches.size(); m >= 0; m--) {
                int oldPos = m == 0 ? -1 : matches.get(m - 1)[0];
                int newPos = m == 0 ? -1 : matches.get(m - 1)[1];
                for (int i = oldEnd - 1; i > oldPos; i--) {
                    adapter.notifyItemRemoved(i);
                }
                for (int j = oldPos + 1; j < oldPos + 1 + (newEnd - newPos - 1); j++) {
                    adapter.notifyItemInserted(j);
                }
                if (m > 0 && !callback.areContentsTheSame(oldPos, newPos)) {
                    adapter.notifyItemChanged(oldPos, callback.getChangePayload(oldPos, newPos));
                }
                oldEnd = oldPos;
                newEnd = newPos;
            }
        }
    }

    /**
     * detectMoves is ignored, and moves always dispatch as a removal plus an insertion. The
     * library sends notifyItemMoved when detectMoves is true.
     */
    public static DiffResult calculateDiff(Callback callback, boolean detectMoves) {
        int oldSize = callback.getOldListSize();
        int newSize = callback.getNewListSize();
        int[][] lcs = new int[oldSize + 1][newSize + 1];
        for (int i = oldSize - 1; i >= 0; i--) {
            for (int j = newSize - 1; j >= 0; j--) {
                lcs[i][j] = callback.areItemsTheSame(i, j) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        List<int[]> matches = new ArrayList<>();
        int i = 0;
        int j = 0;
        while (i < oldSize && j < newSize) {
            if (callback.areItemsTheSame(i, j) && lcs[i][j] == lcs[i + 1][j + 1] + 1) {
                matches.add(new int[]{i, j});
                i++;
                j++;
            } else if (lcs[i + 1][j] >= lcs[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        return new DiffResult(callback, matches);
    }
}
