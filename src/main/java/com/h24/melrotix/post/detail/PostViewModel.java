/*
 * Holds two observable flags for the post page, one for loading and one for refresh, that survive
 * configuration changes. Observers get the LiveData from the getters, and the setters push new
 * values.
 */
package com.h24.melrotix.post.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * 帖子页面 View Model
 */
public class PostViewModel extends ViewModel {

    /**
     * Both flags start with no value, so observers see nothing until the first set call.
     */
    private final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();
    private final MutableLiveData<Boolean> refreshState = new MutableLiveData<>();

    public MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    public void setLoadingState(Boolean state) {
        // LiveData requires setValue to run on the main thread, so both setters must be called
        // from there.
        loadingState.setValue(state);
    }

	public MutableLiveData<Boolean> getRefreshState() {
		return refreshState;
	}

	public void setRefreshState(Boolean refresh) {
		refreshState.setValue(refresh);
	}


}
