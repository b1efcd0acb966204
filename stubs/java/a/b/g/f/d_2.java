/*
 * Stand-in for DiffUtil under the obfuscated name the game SDK's code uses (a.b.g.f.d_2): a real
 * diff of two lists by longest common subsequence of "same item", dispatched to an adapter as
 * removals, insertions and payload changes. Moves show as a removal and an insertion.
 */
package a.b.g.f;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class d_2 {

    /**
     * The callback: a() new list size, b() old list size, a(old, new) same contents, b(old, new)
     * same item, c(old, new) the change payload.
     */
    public abstract static class a_2 {
        public abstract int a();

        public abstract int b();

        public abstract boolean a(int oldItemPosition, int newItemPosition);

        public abstract boolean b(int oldItemPosition, int newItemPosition);

        public Object c(int oldItemPosition, int newItemPosition) {
            return null;
        }
    }

    /** The diff result. */
    public static class b_2 {
        private final a_2 callback;
        private final List<int[]> matches;

        b_2(a_2 callback, List<int[]> matches) {
            this.callback = callback;
            this.matches = matches;
        }

        /**
         * Walks the matched pairs from the end, so the positions of earlier items stay those of
         * the old list while later ones change.
         */
        public void a(RecyclerView.Adapter adapter) {
            int oldEnd = callback.b();
            int newEnd = callback.a();
            for (int m = matches.size(); m >= 0; m--) {
                int oldPos = m == 0 ? -1 : matches.get(m - 1)[0];
                int newPos = m == 0 ? -1 : matches.get(m - 1)[1];
                for (int i = oldEnd - 1; i > oldPos; i--) {
                    adapter.notifyItemRemoved(i);
                }
                for (int j = oldPos + 1; j < oldPos + 1 + (newEnd - newPos - 1); j++) {
                    adapter.notifyItemInserted(j);
                }
                if (m > 0 && !callback.a(oldPos, newPos)) {
                    adapter.notifyItemChanged(oldPos, callback.c(oldPos, newPos));
                }
                oldEnd = oldPos;
                newEnd = newPos;
            }
        }
    }

    public static b_2 a(a_2 callback, boolean detectMoves) {
        int oldSize = callback.b();
        int newSize = callback.a();
        int[][] lcs = new int[oldSize + 1][newSize + 1];
        for (int i = oldSize - 1; i >= 0; i--) {
            for (int j = newSize - 1; j >= 0; j--) {
                lcs[i][j] = callback.b(i, j) ? lcs[i + 1][j + 1] + 1 : Math.max(lcs[i + 1][j], lcs[i][j + 1]);
            }
        }
        List<int[]> matches = new ArrayList<>();
        int i = 0;
        int j = 0;
        while (i < oldSize && j < newSize) {
            if (callback.b(i, j) && lcs[i][j] == lcs[i + 1][j + 1] + 1) {
                matches.add(new int[]{i, j});
                i++;
                j++;
            } else if (lcs[i + 1][j] >= lcs[i][j + 1]) {
                i++;
            } else {
                j++;
            }
        }
        return new b_2(callback, matches);
    }
}
