/*
 * Shows short toasts through the application context: plain text, or a custom centred layout with
 * an icon above the message.
 */
package com.pelvivel.lw.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvivel.lw.LwVideoApp;

/**
 * Toast 工具
 */
public class ToastUtils {

    public static void show(String msg) {
        show(LwVideoApp.getContext(), msg);
    }

    public static void show(Context context, String msg) {
        // Using the application context keeps the toast independent of the caller's activity.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 带图标的提示，图标在文字上方
     */
    public static void showWithIcon(String msg, int iconResId) {
        Context context = LwVideoApp.getContext();
        // makeText only supplies the toast and its duration here, because setView later replaces
        // its default view with the custom layout.
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        LinearLayout layout = new LinearLayout(context);
        // A vertical layout with centred gravity puts the icon above the text, both centred
        // horizontally.
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconResId);
        layout.addView(icon);
        TextView text = new TextView(context);
        text.setText(msg);
        layout.addView(text);
        toast.setView(layout);
        // The toast is placed in the centre of the screen, not at the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
