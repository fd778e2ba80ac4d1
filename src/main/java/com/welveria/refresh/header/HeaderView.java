/*
 * Base for refresh headers as a FrameLayout. Every callback does nothing except onFinish, which
 * moves the header up by the hover offset set through setHoverOffset.
 */
package com.welveria.refresh.header;

import android.content.Context;
import android.widget.FrameLayout;

import com.welveria.refresh.callback.RefreshHeader;

public abstract class HeaderView extends FrameLayout implements RefreshHeader {
	protected int hoverOffset;
	
	public HeaderView(Context context) {
		super(context);
	}
	
	@Override
	public void onRefresh() {
	
	}
	
	@Override
	public void onPull(float progress) {
	
	}
	
	@Override
	public void onRelease() {
	
	}
	
	@Override
	public void onReset() {
	
	}
	
	@Override
	public void onFinish() {
		applyHoverOffset();
	}
	
	/**
	 * 按悬停偏移量上移header
	 */
	private void applyHoverOffset() {
		// A zero or negative offset leaves the layout untouched.
		if (hoverOffset > 0) {
			// The header must already be attached, with MarginLayoutParams from its parent.
			MarginLayoutParams layoutParams = (MarginLayoutParams) getLayoutParams();
			// Each finish subtracts again, so an offset of 50 applied twice lowers topMargin by
			// 100.
			layoutParams.topMargin -= hoverOffset;
			setLayoutParams(layoutParams);
		}
	}
	
	public void setHoverOffset(int hoverOffset) {
		this.hoverOffset = hoverOffset;
	}
}
