/*
 * Implements all four Animator.AnimatorListener callbacks as empty methods, so a subclass
 * overrides only the events it needs; being abstract, it is always used through a subclass.
 */
package com.drabetro.qjwb.common.listener;

import android.animation.Animator;

/**
 * Animator.AnimatorListener with empty bodies; override only what is needed.
 */
public abstract class SimpleAnimatorListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
