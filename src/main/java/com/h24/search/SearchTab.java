/*
 * Lists search categories in pager-tab order, each with its query API type code.
 */
package com.h24.search;

public enum SearchTab {
  /**
   * 按搜索页tab的顺序排列，apiType为查询接口中的类型
   */
  ARTICLE(1), VIDEO(4), FORUM(7), POST(5), COLUMN(2), AUTHOR(3), GROUP(6);

  public final int apiType;

  SearchTab(int apiType) {
    this.apiType = apiType;
  }
}
