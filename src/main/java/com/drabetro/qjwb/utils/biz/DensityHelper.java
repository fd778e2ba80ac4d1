/*
 * Derives a density and dpi that make the screen's shorter side exactly 360 dp in either
 * orientation, and returns both in an immutable DpiEntity.
 */
package com.drabetro.qjwb.utils.biz;

import android.util.DisplayMetrics;

/**
 * "big" 渠道的屏幕适配：按屏幕短边等于 360dp 计算密度
 */
public final class DensityHelper {

    /** 设计稿宽度（dp） */
    private static final float DESIGN_WIDTH_DP = 360f;

    private DensityHelper() {
    }

    /**
     * @param width  屏幕宽（px）
     * @param height 屏幕高（px）
     */
    public static DpiEntity getDpiEntity(int width, int height) {
        int shortSide = Math.min(width, height);
        float density = shortSide / DESIGN_WIDTH_DP;
        // For example, a 1080x2340 screen gives density 1080 / 360 = 3.0, and dpi round(3.0 * 160)
        // = 480.
        int dpi = Math.round(density * DisplayMetrics.DENSITY_DEFAULT);
        return new DpiEntity(dpi, density);
    }

    public static final class DpiEntity {
        private final int dpi;
        private final float density;

        DpiEntity(int dpi, float density) {
            this.dpi = dpi;
            this.density = density;
        }

        public int getDpi() {
            return dpi;
        }

        public float getDensity() {
            return density;
        }
    }
}
