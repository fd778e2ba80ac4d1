/*
 * Holds the current search keyword as LiveData; postQuery uses setValue, so it must run on the
 * main thread.
 */
package com.h24.search;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchViewModel extends ViewModel {
  private final MutableLiveData<String> query = new MutableLiveData<>();

  public MutableLiveData<String> getQuery() {
    return query;
  }

  public void postQuery(String query) {
    this.query.setValue(query);
  }
}
