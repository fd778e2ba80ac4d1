package com.h24.userhome.viewmodel;

import android.app.Application;

import androidx.annotation.g0;
import androidx.lifecycle.b;
import androidx.lifecycle.r;

/**
 * Holds five Boolean flags for the user home screen. Each getter returns the holder itself rather
 * than its current value, so every caller shares one instance per flag; setters only forward the
 * new value.
 */
public class UserHomeViewModel extends b {

    private r<Boolean> loading = new r<>();

    private r<Boolean> visible = new r<>();

    private r<Boolean> fullscreen = new r<>();

    private r<Boolean> muted = new r<>();

    private r<Boolean> guideVisible = new r<>();


    public UserHomeViewModel(@g0 Application application) {
        super(application);
    }

    public r<Boolean> getLoading() {
        return loading;
    }

    public r<Boolean> getGuideVisible() {return guideVisible;}

    public r<Boolean> getFullscreen() {
        return fullscreen;
    }

    public r<Boolean> getVisible() {
        return visible;
    }

    public r<Boolean> getMuted() {
        return muted;
    }

    public void setLoading(boolean isLoading) {
        loading.p(isLoading);
    }

    public void setGuideVisible(boolean isVisible) {
        guideVisible.p(isVisible);
    }

    public void setFullscreen(boolean isFullscreen) {
        fullscreen.p(isFullscreen);
    }

    public void setVisible(boolean isVisible) {
        visible.p(isVisible);
    }

    public void setMuted(boolean isMuted) {
        muted.p(isMuted);
    }
}
