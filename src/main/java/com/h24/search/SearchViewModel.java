package com.h24.search;

import androidx.lifecycle.b0;
import androidx.lifecycle.r;

/**
 * Carries the latest submitted search keyword from SearchActivity to observers.
 */
public class SearchViewModel extends b0 {
  private final r<String> query = new r<>();

  public r<String> getQuery() {
    return query;
  }

  public void postQuery(String query) {
    this.query.p(query);
  }
}
