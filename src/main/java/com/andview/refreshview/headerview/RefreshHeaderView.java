/*
 * Pull-to-refresh header that reacts to the controller's state callbacks. While pulling, it
 * rotates an indicator in step with the pull offset. In the ready and refreshing states it swaps
 * in a frame animation, and on finish it can show a result message with a scale bounce. isRotation
 * and frameAnim carry state between callbacks: onStateNormal restores rotation mode and
 * onStateRefreshing switches to frame mode, so onHeaderMove depends on which state ran last.
 */
package com.andview.refreshview.headerview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.R;
import com.andview.refreshview.callback.IHeaderCallBack;

import java.util.Random;

public class RefreshHeaderView extends LinearLayout implements IHeaderCallBack {

	private ImageView anim;
	private TextView refreshText;
	private View recommend;
	private boolean isRotation = true;// 动画是帧动画还是自转动画
	private boolean isShowCompelte;

	public RefreshHeaderView(Context context) {
		super(context);
		initView(context);
	}

	public RefreshHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	private void initView(Context context) {
		LayoutInflater.from(context).inflate(R.layout.refresh_header_view, this);
		anim = findViewById(R.id.anim);
		recommend = findViewById(R.id.recommend_tip);
		refreshText = findViewById(R.id.text_refresh);
		recommend.setVisibility(View.GONE);
		refreshText.setVisibility(View.GONE);
	}

	@Override
	public int getHeaderHeight() {
		return getMeasuredHeight();
	}

	@Override
	public void hide() {
		setVisibility(View.GONE);
	}

	@Override
	public void onHeaderMove(double offSet, int deltaY, int totalLimit) {
		if(isRotation){
			// Rotation scales linearly with the pull offset, e.g. an offSet of 0.5 gives 90
			// degrees.
			anim.setRotation((float)(offSet*180));
		}else {
			// Only onStateRefreshing sets isRotation to false, and it assigns frameAnim first, so
			// moves after that restart the loaded frame animation.
			frameAnim.start();
		}
	}

	@Override
	public void onStateFinish(boolean hide) {
		// The result message appears only after setIsShowCompelte(true); otherwise finishing
		// leaves the views unchanged.
		if(isShowCompelte) {
			anim.setVisibility(View.INVISIBLE);
			if (hide) {
				Random random = new Random();
				// The count is 12 plus 0 to 3, so the text shows 12 to 15.
				refreshText.setText("已刷新" + (12 + random.nextInt(4)) + "条新内容，下拉加载更多");
			} else {
				refreshText.setText("网络异常,数据更新失败");
			}
			recommend.setVisibility(View.VISIBLE);
			// Keyframes overshoot and settle: horizontal scale goes 0.3, 1.05, 0.9, 1 over 500 ms.
			ObjectAnimator animator1 = ObjectAnimator.ofFloat(refreshText, "scaleX",
					0.3f,1.05f,0.9f,1f);
			AnimatorSet set = new AnimatorSet();
			set.playSequentially(animator1);
			set.setDuration(500);
			set.start();
			refreshText.setVisibility(View.VISIBLE);
		}
	}

	private AnimationDrawable frameAnim;
	@Override
	public void onStateNormal() {
		anim.setVisibility(View.VISIBLE);
		Log.e("1", "onStateNormal: " );
		anim.setBackgroundResource(R.drawable.loading0005);
		isRotation = true;
		// Clearing the image drawable leaves only the static background frame, which rotates with
		// the pull.
		anim.setImageDrawable(null);
		recommend.setVisibility(View.GONE);
		refreshText.setVisibility(View.GONE);
	}

	@Override
	public void onStateReady() {
		Log.e("1", "onStateReady: " );
		if(anim.getVisibility() != View.VISIBLE){
			anim.setVisibility(View.VISIBLE);
		}
		frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.refresh_anim);
		anim.setImageDrawable(frameAnim);
		recommend.setVisibility(View.GONE);
		refreshText.setVisibility(View.GONE);
	}

	@Override
	public void onStateRefreshing() {
		Log.e("1", "onStateRefreshing: " );
		if(anim.getVisibility() != View.VISIBLE){
			anim.setVisibility(View.VISIBLE);
		}
		frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.refresh_anim);
		anim.setImageDrawable(frameAnim);
		frameAnim.start();
		isRotation = false;
		recommend.setVisibility(View.GONE);
	}

	public void setIsShowCompelte(boolean isShowCompelte){
		this.isShowCompelte = isShowCompelte;
	}

	@Override
	public void show() {
		setVisibility(View.VISIBLE);
	}

	@Override
	public void setRefreshTime(long lastRefreshTime) {
	}

}
