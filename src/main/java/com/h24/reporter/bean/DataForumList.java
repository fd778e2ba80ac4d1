/*
 * Plain data holder for a list of posts under the name forumList; DataReportListBean extends it to
 * add further lists.
 */
package com.h24.reporter.bean;

import com.h24.melrotix.bean.PostBean;
import com.h24.common.bean.BaseInnerData;

import java.util.List;

public class DataForumList extends BaseInnerData {

	private List<PostBean> forumList;

	public List<PostBean> getForumList() {
		return forumList;
	}

	public void setForumList(List<PostBean> forumList) {
		this.forumList = forumList;
	}


}
