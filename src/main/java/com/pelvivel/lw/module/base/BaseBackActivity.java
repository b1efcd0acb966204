package com.pelvivel.lw.module.base;

import android.app.Activity;

/**
 * 带返回按钮的二级页面的基类；系统返回键关闭页面
 */
public class BaseBackActivity extends Activity {
}
