/*
 * Defines three fixed feedback categories, each pairing a numeric type (0, 1 or 2) with a title
 * and a description text. getList hands them out in that order, so an index in the returned list
 * matches the type.
 */
package com.h24.me.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FeedBackPurpose implements Serializable {

	private static final long serialVersionUID = 7377948209120179747L;
	public static final FeedBackPurpose BUSSINESS = new FeedBackPurpose(0, "业务联系",
			"请简单描述一下您想要联系的业务内容");
	public static final FeedBackPurpose FEEDBACK = new FeedBackPurpose(1, "意见反馈", "请告诉我们您遇上了什么问题？同时欢迎您提出建议，谢谢！");
	public static final FeedBackPurpose ACCOUNT_ABNORMAL = new FeedBackPurpose(2, "账号异常", "请提供您的异常账号（暂只支持以手机号码注册的用户）");

	/**
	 * Builds a new list on each call, but its elements are the shared constants, so reordering the
	 * list is harmless while a setter call on an element changes that category for every caller.
	 */
	public static List<FeedBackPurpose> getList() {
		List<FeedBackPurpose> list = new ArrayList<>();
		list.add(BUSSINESS);
		list.add(FEEDBACK);
		list.add(ACCOUNT_ABNORMAL);
		return list;
	}

	private int type;
	private String title;
	private String des;

	private FeedBackPurpose(int type, String title, String des) {
		this.type = type;
		this.title = title;
		this.des = des;
	}

	public String getDes() {
		return des;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

}
