package com.h24.comment.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One entry of a comment list's ids: a comment id and the ids of the comments it replies to (its
 * floors). The comment itself is looked up in the comment cache by id. expanded is the list's own
 * state of the hidden floors, not sent by the server.
 */
public class Floor implements Serializable {
    private int id;
    private List<Integer> commentTrace;
    private transient boolean expanded;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<Integer> getCommentTrace() {
        return commentTrace;
    }

    public void setCommentTrace(List<Integer> commentTrace) {
        this.commentTrace = commentTrace;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
