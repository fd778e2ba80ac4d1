/*
 * Numbers the user home tabs: article 0, reply 1 and post 2.
 */
package com.h24.userhome.constant;

public class UserHomeTab {
    /**
     * 文章tab
     */
    public final static int ARTICLE_TAB =0;
    /**
     * 回复tab
     */
    public final static int REPLY_TAB =1;

    /**
     * 发帖tab
     */
    public final static int POST_TAB =2;
}
