package com.obribex.uimode;

public final class R {

    private R() {
    }

    public static final class attr {
        public static final int border_color = 0x7f03006a;
        public static final int border_width = 0x7f03006b;
        public static final int invalidate = 0x7f0301be;
        public static final int iv_useMaskColor = 0x7f0301da;
        public static final int maskColor = 0x7f030248;
        public static final int maskUnion = 0x7f030249;
        public static final int radius = 0x7f0302a6;
        public static final int radius_leftBottom = 0x7f0302a7;
        public static final int radius_leftTop = 0x7f0302a8;
        public static final int radius_oval = 0x7f0302a9;
        public static final int radius_rightBottom = 0x7f0302aa;
        public static final int radius_rightTop = 0x7f0302ab;
        public static final int ratio_w2h = 0x7f0302b0;
        public static final int uiMode_ignore = 0x7f0303a4;

        private attr() {
        }
    }

    public static final class color {
        public static final int uiMode_maskColor = 0x7f0501c2;

        private color() {
        }
    }

    public static final class id {
        public static final int tag_ui_mode = 0x7f0803f8;
        public static final int tag_ui_mode_mask_drawable = 0x7f0803f9;

        private id() {
        }
    }

    public static final class styleable {
        public static final int MaskImageView_maskColor = 0x00000000;
        public static final int MaskImageView_maskUnion = 0x00000001;
        public static final int RatioLayout_ratio_w2h = 0x00000000;
        public static final int Round_border_color = 0x00000000;
        public static final int Round_border_width = 0x00000001;
        public static final int Round_radius = 0x00000002;
        public static final int Round_radius_leftBottom = 0x00000003;
        public static final int Round_radius_leftTop = 0x00000004;
        public static final int Round_radius_oval = 0x00000005;
        public static final int Round_radius_rightBottom = 0x00000006;
        public static final int Round_radius_rightTop = 0x00000007;
        public static final int UiMode_invalidate = 0x00000000;
        public static final int UiMode_iv_useMaskColor = 0x00000001;
        public static final int UiMode_uiMode_ignore = 0x00000002;
        public static final int[] MaskImageView = { R.attr.maskColor, R.attr.maskUnion };
        public static final int[] RatioLayout = { R.attr.ratio_w2h };
        public static final int[] Round = { R.attr.border_color, R.attr.border_width, R.attr.radius, R.attr.radius_leftBottom, R.attr.radius_leftTop, R.attr.radius_oval, R.attr.radius_rightBottom, R.attr.radius_rightTop };
        public static final int[] UiMode = { R.attr.invalidate, R.attr.iv_useMaskColor, R.attr.uiMode_ignore };

        private styleable() {
        }
    }
}
