/*
 * Draws ViewPager pages as a stack of cards. The selected page stays on top, and each following
 * page is pulled back behind it, shrunk, offset by fixed spacing and faded, while the page leaving
 * to the left may rotate. Builder holds the tuning values. attachTo caps the offscreen limit,
 * gives that limit to the pager and returns a transformer that reads the same values on each
 * transformPage call.
 */
package com.h24.city_calendar.widget;

import android.annotation.TargetApi;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class StackCardPageTransformer implements ViewPager.PageTransformer {
    private Builder builder;
    private final String tag = StackCardPageTransformer.class.getSimpleName();

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void transformPage(@NonNull View view, float position) {
        transformPageSafely(view, position);
    }

    @TargetApi(21)
    private void transformPageSafely(View page, float position) {
        if (page == null) {
            return;
        }
        applyTransform(page, position);
    }

    /**
     * Position 0 is the selected page and 1 the next, with fractions mid-swipe. With the defaults
     * (spacing 40, depth 10, limit 3, decay 0.5) and a 1000px page, position 1 gives translationX
     * -1000+40+40 = -920, scaleX 0.96 and alpha 0.5. Position 2 gives -2000+80+80-20 = -1860 and
     * alpha 0.25. The visible offsets are 80 and then 140, so the gap narrows with depth.
     */
    private void applyTransform(View page, float position) {
        if (position >= 0) {
            if (position <= builder.getOffscreenLimit() - 1) {
                //limited visual cards
                page.setTranslationX(-page.getWidth() * position + builder.getYSpacing() * position + builder.getXSpacing() * position - builder.getStackDepth() * position * (position - 1));
                // A width or height of 0, as before layout, would divide by zero, so the scale
                // falls to 0 instead.
                page.setScaleX(page.getWidth() <= 0 ? 0 : (page.getWidth() - builder.getXSpacing() * position) / page.getWidth());
                page.setScaleY(page.getHeight() <= 0 ? 0 : (page.getHeight() - builder.getVerticalSpacing() * 2 * position) / page.getHeight());
                page.setAlpha((float) Math.pow(builder.getAlphaDecay(), position));
            } else if (position <= builder.getOffscreenLimit()) {
                //card visible - just before fading
                page.setTranslationX(-page.getWidth() * position + builder.getYSpacing() * (builder.getOffscreenLimit() - 1) + builder.getXSpacing() * (builder.getOffscreenLimit() - 1) - builder.getStackDepth() * (builder.getOffscreenLimit() - 1) * (builder.getOffscreenLimit() - 2));
                page.setScaleX(page.getWidth() <= 0 ? 0 : (page.getWidth() - builder.getXSpacing() * position) / page.getWidth());
                page.setScaleY(page.getHeight() <= 0 ? 0 : (page.getHeight() - builder.getVerticalSpacing() * 2 * position) / page.getHeight());
                // Past offscreenLimit-1 the offsets stay at that card's values and alpha falls
                // linearly to 0. With the defaults, position 2.5 gives 0.25 * (3-2.5) = 0.125, and
                // both formulas give the same values at position 2.
                page.setAlpha((float) Math.pow(builder.getAlphaDecay(), builder.getOffscreenLimit() - 1) * (builder.getOffscreenLimit() - position));
            } else {
                //card gone - full fade
                page.setAlpha(0);
            }
        } else if (position >= -1) {
            // Only the page leaving to the left (-1 to 0) rotates, in step with its progress; the
            // default maxRotation of 0 leaves it flat.
            page.setRotation(builder.getMaxRotation() * position);
        }

        // This is an exact float comparison, so only a page settled at 0 takes clicks and stacked
        // or mid-swipe cards cannot be tapped.
        if (position == 0) {
            // Active view
            page.setClickable(true);
        } else {
            // Inactive view
            page.setClickable(false);
        }
    }

    private StackCardPageTransformer(Builder builder) {
        this.builder = builder;
    }

    public static class Builder {

        private ViewPager viewPager;
        private float xSpacing = 40, ySpacing = 40, verticalSpacing = 40, stackDepth = 10f, alphaDecay = 0.5f, maxRotation = 0;
        private int offscreenLimit = 3;

        /**
         * The cap reads ySpacing and stackDepth as they stand at this call. With 40 and 10,
         * ceil(40/10) = 4 lets a limit of 3 through but cuts 6 to 4. A depth of 0 or less skips
         * the cap and its division.
         */
        public Builder setOffscreenLimit(int offscreenLimit) {
            if (getStackDepth() <= 0) {
                this.offscreenLimit = offscreenLimit;
                return this;
            }

            this.offscreenLimit = Math.min(offscreenLimit, (int) Math.ceil(getYSpacing() / getStackDepth()));
            return this;
        }

        public Builder setXSpacing(float xSpacing) {
            this.xSpacing = xSpacing;
            return this;
        }

        public Builder setYSpacing(float ySpacing) {
            this.ySpacing = ySpacing;
            return this;
        }

        public Builder setVerticalSpacing(float spacing) {
            this.verticalSpacing = spacing;
            return this;
        }

        public Builder setStackDepth(float stackDepth) {
            this.stackDepth = stackDepth;
            return this;
        }

        public Builder setAlphaDecay(float alphaDecay) {
            this.alphaDecay = alphaDecay;
            return this;
        }

        public Builder setMaxRotation(float maxRotation) {
            this.maxRotation = maxRotation;
            return this;
        }

        public float getXSpacing() {
            return xSpacing;
        }

        public float getYSpacing() {
            return ySpacing;
        }

        public float getVerticalSpacing() {
            return verticalSpacing;
        }

        public float getStackDepth() {
            return stackDepth;
        }


        public float getAlphaDecay() {
            return alphaDecay;
        }

        public float getMaxRotation() {
            return maxRotation;
        }

        public int getOffscreenLimit() {
            return offscreenLimit;
        }


        public ViewPager getViewPager() {
            return viewPager;
        }

        /**
         * Reapplying the stored limit recomputes the cap with the final spacing and depth, since
         * those setters may have run after setOffscreenLimit. A null pager gets no limit but still
         * yields a transformer.
         */
        public ViewPager.PageTransformer attachTo(ViewPager viewPager) {
            this.viewPager = viewPager;
            if (this.viewPager != null) {
                setOffscreenLimit(getOffscreenLimit());
                this.viewPager.setOffscreenPageLimit(getOffscreenLimit());
            }
            return new StackCardPageTransformer(this);
        }
    }
}
