package com.pelvivel.lw.module.welcome;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

/**
 * 主页面：按 intent 的 "tab" 参数（tab0 首页、tab1 小视频、tab2 我的）打开对应标签页
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new FrameLayout(this));
    }
}
