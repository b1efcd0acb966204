/*
 * Collection list adapter with an edit mode. The selection is a set of row positions: setEditMode
 * and selectAll reset it, and tapping a row toggles it while editing. Outside edit mode a tap goes
 * to the item click listener. getSelectedPositions returns the positions sorted ascending, and
 * removeItems deletes such positions from the shared list and clears the selection. Callers should
 * read the positions and remove them with no list change in between.
 */
package com.pelvivel.lw.module.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvivel.lw.module.mine.model.MyCollectionBean;
import com.pelvivel.mitang.R;
import com.pelvivel.lw.util.ImageLoadUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我的收藏列表：每行封面与标题；编辑模式下显示勾选框，点击行切换勾选
 */
public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.Holder> {

    /**
     * Held by reference and also returned by getData, so outside changes show once notify is
     * called.
     */
    private final List<MyCollectionBean.DataBean> list;
    private final Context context;
    /**
     * Stores positions, not items: any change to the list's order or size makes them point at
     * other rows, which is why every method that edits the list or mode clears the set.
     */
    private final Set<Integer> selected = new HashSet<>();
    private boolean editMode;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public CollectionAdapter(List<MyCollectionBean.DataBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public MyCollectionBean.DataBean getItem(int position) {
        // Returns null for an out-of-range position instead of throwing.
        return position >= 0 && position < list.size() ? list.get(position) : null;
    }

    public List<MyCollectionBean.DataBean> getData() {
        return list;
    }

    public List<Integer> getSelectedPositions() {
        // A new list, so later selection changes do not affect it; e.g. a set {4, 0, 2} comes back
        // as [0, 2, 4].
        List<Integer> positions = new ArrayList<>(selected);
        Collections.sort(positions);
        return positions;
    }

    /**
     * 按位置删除，从后往前删以免位置错位
     */
    public void removeItems(List<Integer> positions) {
        List<Integer> sorted = new ArrayList<>(positions);
        // Descending order keeps earlier indexes valid: removing [1, 3] as 3 then 1 deletes the
        // intended rows, while 1 then 3 would shift old row 3 down to index 2.
        Collections.sort(sorted, Collections.<Integer>reverseOrder());
        for (int position : sorted) {
            if (position >= 0 && position < list.size()) {
                // The Integer is unboxed to int, so List.remove removes by index rather than by
                // value.
                list.remove(position);
            }
        }
        selected.clear();
        notifyDataSetChanged();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // Entering or leaving edit mode always starts with nothing checked.
        selected.clear();
        notifyDataSetChanged();
    }

    public void selectAll(boolean all) {
        selected.clear();
        if (all) {
            // true selects every current index from 0 to size-1; false leaves the selection empty.
            for (int i = 0; i < list.size(); i++) {
                selected.add(i);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, final int position) {
        MyCollectionBean.DataBean item = list.get(position);
        holder.title.setText(item.getTitle());
        ImageLoadUtils.loadWithPlaceholder(context, item.getCoverImage(), holder.cover);
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Set on every bind because a recycled holder keeps the checkbox state of the row it
        // showed before.
        holder.check.setChecked(selected.contains(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    // Set.remove returns false when the position is absent, so this one line
                    // toggles it: present is removed, absent is added.
                    if (!selected.remove(position)) {
                        selected.add(position);
                    }
                    // Only this row's checkbox is updated, with no full notify.
                    holder.check.setChecked(selected.contains(position));
                } else if (onItemClickListener != null) {
                    // Passes the position captured when the row was bound.
                    onItemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox check;
        final ImageView cover;
        final TextView title;

        Holder(View itemView) {
            super(itemView);
            check = itemView.findViewById(R.id.collection_check);
            cover = itemView.findViewById(R.id.collection_cover);
            title = itemView.findViewById(R.id.collection_title);
        }
    }
}
