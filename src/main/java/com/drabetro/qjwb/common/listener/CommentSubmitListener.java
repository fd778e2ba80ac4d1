package com.drabetro.qjwb.common.listener;

/**
 * The comment dialog hands the typed text to its host.
 */
public interface CommentSubmitListener {
    void submit(String content);
}
