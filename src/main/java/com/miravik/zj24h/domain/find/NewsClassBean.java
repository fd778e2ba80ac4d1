/*
 * Navigation class whose name is set to 新闻 when constructed.
 */
package com.miravik.zj24h.domain.find;

/**
 * 新闻频道
 */
public class NewsClassBean extends NavClassBean {

    public NewsClassBean() {
        super();
        setName("新闻");
    }
}
