/*
 * Pairs a DraftDetailBean with an int position. The constructor always replaces the -1 default,
 * and both values stay mutable through setters.
 */
package com.h24.detail.bean;

public class DraftHolder {
	private int position = -1;
	private DraftDetailBean draft;

	public DraftHolder(int position, DraftDetailBean draft) {
		super();
		this.position = position;
		this.draft = draft;
	}

	public DraftDetailBean getDraft() {
		return draft;
	}

	public int getPosition() {
		return position;
	}

	public void setDraft(DraftDetailBean draft) {
		this.draft = draft;
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
