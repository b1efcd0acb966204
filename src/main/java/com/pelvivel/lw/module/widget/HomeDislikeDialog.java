/*
 * Dialog listing an ad's filter words as tappable rows. The rows are built in code in onCreate
 * from the list given to the constructor. Tapping a row passes that FilterWord to the
 * OnDislikeItemClick listener, if one is set, and then dismisses the dialog. Set the listener
 * before showing so the first tap is not lost.
 */
package com.pelvivel.lw.module.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.FilterWord;

import java.util.List;

/**
 * 广告"不感兴趣"弹窗：列出广告的屏蔽理由，选中一项即回调并关闭
 */
public class HomeDislikeDialog extends Dialog {

    private final List<FilterWord> words;
    private OnDislikeItemClick onDislikeItemClick;

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public HomeDislikeDialog(Context context, List<FilterWord> words) {
        super(context);
        // The list is kept as passed and read only when onCreate builds the rows, so it must not
        // be null by then.
        this.words = words;
    }

    public void setOnDislikeItemClick(OnDislikeItemClick listener) {
        onDislikeItemClick = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("不感兴趣的原因");
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // 12 dp converted to pixels. Example: at density 3.0 that is 36 px vertically and 72 px
        // horizontally.
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        for (final FilterWord word : words) {
            TextView item = new TextView(getContext());
            item.setText(word.getName());
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(padding * 2, padding, padding * 2, padding);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap just closes the dialog.
                    if (onDislikeItemClick != null) {
                        onDislikeItemClick.onItemClick(word);
                    }
                    dismiss();
                }
            });
            list.addView(item);
        }
        // The content is replaced with the built list, so no layout resource is needed.
        setContentView(list);
    }
}
