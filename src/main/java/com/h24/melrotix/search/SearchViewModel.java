/*
 * Holds the search keyword as LiveData that the activity sets and each result tab observes.
 */
package com.h24.melrotix.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchViewModel extends ViewModel {
    private final MutableLiveData<String> keyword = new MutableLiveData<>();

    public void setKeyword(String tag) {
        keyword.setValue(tag);
    }

    public MutableLiveData<String> getKeyword() {
        return keyword;
    }
}
