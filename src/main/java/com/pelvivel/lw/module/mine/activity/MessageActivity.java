/*
 * Notice list screen: onCreate wires a RecyclerView over mMsgList, a pull-to-refresh view and an
 * empty view, then requests the user's notices straight away. The refresh listener and
 * MessageCallback both receive this activity. getMessageData, stopRefresh and showEmpty are
 * package-visible so that helpers holding the activity can reload the list, end the refresh
 * animation and update the empty view. The adapter reads mMsgList directly on each call, so
 * whoever fills the list must also notify the adapter.
 */
package com.pelvivel.lw.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.headerview.RefreshHeaderView;
import com.pelvivel.lw.constants.RequestConstants;
import com.pelvivel.lw.module.base.BaseBackActivity;
import com.pelvivel.lw.module.business.BusinessRequest;
import com.pelvivel.lw.module.mine.model.MessageBean;
import com.pelvivel.lw.user.UserHelper;
import com.pelvivel.mitang.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息：系统通知列表，下拉刷新
 */
public class MessageActivity extends BaseBackActivity {
    static final String TAG = MessageActivity.class.getSimpleName();

    /**
     * Final and read by the adapter: change it in place rather than replacing it, and follow each
     * change with a notify call so the RecyclerView redraws.
     */
    final List<MessageBean> mMsgList = new ArrayList<>();
    RecyclerView mMsgRecycleView;
    private XRefreshView refreshView;
    private View emptyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        mMsgRecycleView = findViewById(R.id.msg_list);
        refreshView = findViewById(R.id.msg_refresh);
        emptyView = findViewById(R.id.msg_empty);
        mMsgRecycleView.setLayoutManager(new LinearLayoutManager(this));
        mMsgRecycleView.setAdapter(new MessageAdapter());
        refreshView.setCustomHeaderView(new RefreshHeaderView(this));
        refreshView.setXRefreshViewListener(new MessageRefreshListener(this));
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The first load runs right away, without waiting for a pull gesture.
        getMessageData();
    }

    void getMessageData() {
        Map<String, Object> params = new HashMap<>();
        params.put("uid", UserHelper.getUserId());
        // Only the user id is sent, and no page index.
        BusinessRequest.request(RequestConstants.MINE_NOTICE_MSG, params, new MessageCallback(this));
    }

    void stopRefresh() {
        refreshView.stopRefresh();
    }

    void showEmpty() {
        // Depends only on the list size; the list view itself is left as it is.
        emptyView.setVisibility(mMsgList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * A non-static inner class, so it reads the activity's mMsgList on every call instead of
     * holding its own copy.
     */
    private class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {
        @Override
        public int getItemCount() {
            return mMsgList.size();
        }

        @Override
        public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
        }

        @Override
        public void onBindViewHolder(MessageHolder holder, int position) {
            // The position stays in range as long as mMsgList only changes together with a notify
            // call.
            MessageBean message = mMsgList.get(position);
            holder.title.setText(message.getTitle());
            holder.content.setText(message.getContent());
            holder.time.setText(message.getCreateTime());
        }
    }

    /**
     * Looks up the three text views once per inflated row, so binding only sets text.
     */
    private static class MessageHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final TextView time;

        MessageHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.msg_title);
            content = itemView.findViewById(R.id.msg_content);
            time = itemView.findViewById(R.id.msg_time);
        }
    }
}
