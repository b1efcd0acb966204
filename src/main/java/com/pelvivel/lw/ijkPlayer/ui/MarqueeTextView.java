/*
 * Text view whose only change from AppCompatTextView is the focus override below. The three
 * constructors pass their arguments to the matching parent constructors, so the view can be built
 * in code or inflated from XML.
 */
package com.pelvivel.lw.ijkPlayer.ui;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {

    /**
     * 始终视为已获得焦点，使跑马灯持续滚动
     */
    @Override
    public boolean isFocused() {
        return true;
    }

    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
