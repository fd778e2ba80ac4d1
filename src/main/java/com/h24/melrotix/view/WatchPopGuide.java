/*
 * A FrameLayout that looks up its child with id iv_arrow and keeps it in arrowView. It logs that
 * lookup and the horizontal bounds of each layout pass. The lookup runs from the constructors and
 * again once inflation completes.
 */
package com.h24.melrotix.view;

import android.content.Context;
import android.os.Build;
import androidx.annotation.RequiresApi;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.drabetro.qjwb.R;

public class WatchPopGuide extends FrameLayout {
	
	/**
	 * Each constructor chains to the next one, so initView runs once per construction path.
	 */
	public WatchPopGuide(Context context) {
		this(context, null);
	}
	
	public WatchPopGuide(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public WatchPopGuide(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView();
	}
	
	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	public WatchPopGuide(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		initView();
	}
	
	View arrowView;
	
	/**
	 * arrowView stays null if no child with id iv_arrow is attached when this runs.
	 */
	private void initView() {
		arrowView = findViewById(R.id.iv_arrow);
		Log.e("TAG", "init: " + arrowView);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// onFinishInflate runs after the inflater has added the child views from the XML. The
		// lookup repeated here can therefore find iv_arrow when the child comes from the layout.
		initView();
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Log.e("TAG", "onLayout: " + left + " - " + right);
	}
}
