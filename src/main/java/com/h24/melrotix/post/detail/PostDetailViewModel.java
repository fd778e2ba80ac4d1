/*
 * Activity-scoped state shared by the post detail rows and the screen: a string event channel,
 * whether the header's avatar is visible, and the follow state pushed from the follow button. Each
 * setter uses setValue, so it must be called on the main thread.
 */
package com.h24.melrotix.post.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PostDetailViewModel extends ViewModel {
    /**
     * Event names posted through setEvent; setting the same name twice still notifies observers
     * again.
     */
    public static final String EVENT_REFRESH_COMMENT = "refresh_comment";
    public static final String EVENT_CLICK_SOFA = "click_sofa";
    public static final String EVENT_SCROLL_LATEST_COMMENT = "scroll_latest_comment";
    /**
     * Public and mutable, so writes can bypass setTopVisible.
     */
    public final MutableLiveData<Boolean> topVisible = new MutableLiveData<>();
    private final MutableLiveData<String> event = new MutableLiveData<>();

    public final MutableLiveData<Boolean> subscribed = new MutableLiveData<>();

    public MutableLiveData<String> getEvent() {
        return event;
    }

    public void setEvent(String s) {
        event.setValue(s);
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed.setValue(subscribed);
    }

    public void setTopVisible(Boolean visible) {
        this.topVisible.setValue(visible);
    }

}
