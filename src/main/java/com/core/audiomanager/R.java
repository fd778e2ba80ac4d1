package com.core.audiomanager;

public final class R {
	private R() {
		
	}
	public static final class attr {
		private attr() {
			
		}
		
		public static final int leftThumbDrawable = 0x7f03022b;
		public static final int leftThumbIndex = 0x7f03022c;
		public static final int lineColor = 0x7f03022f;
		public static final int lineHeight = 0x7f030230;
		public static final int maskColor = 0x7f030248;
		public static final int midThumbDrawable = 0x7f030268;
		public static final int rightThumbDrawable = 0x7f0302bf;
		public static final int rightThumbIndex = 0x7f0302c0;
		public static final int thumbWidth = 0x7f03037a;
		public static final int tickCount = 0x7f03037e;
		
	}
	public static final class mipmap {
		private mipmap() {
			
		}
		
		public static final int ic_progress_left = 0x7f0c00df;
		public static final int ic_progress_right = 0x7f0c00e0;
		
	}
	public static final class string {
		private string() {
			
		}
		
		public static final int app_name = 0x7f0f0052;
		
	}
	
	public static final class styleable {
		private styleable() {
			
		}
		
		public static final int[] RangeSlider = { 
			0x7f03022b, 0x7f03022c, 0x7f03022f, 0x7f030230,
			0x7f030248, 0x7f030268, 0x7f0302bf, 0x7f0302c0,
			0x7f03037a, 0x7f03037e, 0x7f0303ac
		};
		public static final int RangeSlider_leftThumbDrawable = 0;
		public static final int RangeSlider_leftThumbIndex = 1;
		public static final int RangeSlider_lineColor = 2;
		public static final int RangeSlider_lineHeight = 3;
		public static final int RangeSlider_maskColor = 4;
		public static final int RangeSlider_midThumbDrawable = 5;
		public static final int RangeSlider_rightThumbDrawable = 6;
		public static final int RangeSlider_rightThumbIndex = 7;
		public static final int RangeSlider_thumbWidth = 8;
		public static final int RangeSlider_tickCount = 9;
		public static final int RangeSlider_values = 10;
		
	}
}
