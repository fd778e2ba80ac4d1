/*
 * Keeps five independent Boolean flags for a screen (loading, visibility, fullscreen, mute, guide
 * visibility) as LiveData for observers. Each flag starts with no value, so getValue() returns
 * null until its setter runs. Setters use setValue, which LiveData only allows on the main thread,
 * and observers get the new value right away.
 */
package com.h24.userhome.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

public class UserHomeViewModel extends AndroidViewModel {

    private MutableLiveData<Boolean> loading = new MutableLiveData<>();

    private MutableLiveData<Boolean> visible = new MutableLiveData<>();

    private MutableLiveData<Boolean> fullscreen = new MutableLiveData<>();

    private MutableLiveData<Boolean> muted = new MutableLiveData<>();

    private MutableLiveData<Boolean> guideVisible = new MutableLiveData<>();


    public UserHomeViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * The getters return the MutableLiveData itself, so holders can also write through it and
     * bypass the setters.
     */
    public MutableLiveData<Boolean> getLoading() {
        return loading;
    }

    public MutableLiveData<Boolean> getGuideVisible() {return guideVisible;}

    public MutableLiveData<Boolean> getFullscreen() {
        return fullscreen;
    }

    public MutableLiveData<Boolean> getVisible() {
        return visible;
    }

    public MutableLiveData<Boolean> getMuted() {
        return muted;
    }

    public void setLoading(boolean isLoading) {
        loading.setValue(isLoading);
    }

    public void setGuideVisible(boolean isVisible) {
        guideVisible.setValue(isVisible);
    }

    public void setFullscreen(boolean isFullscreen) {
        fullscreen.setValue(isFullscreen);
    }

    public void setVisible(boolean isVisible) {
        visible.setValue(isVisible);
    }

    public void setMuted(boolean isMuted) {
        muted.setValue(isMuted);
    }
}
