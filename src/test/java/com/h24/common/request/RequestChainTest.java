package com.h24.common.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.CommentDetailBean;
import com.drabetro.qjwb.net.request.ArticleCommentRequest;
import com.drabetro.qjwb.net.request.CommentRefreshRequest;
import com.h24.comment.bean.CommentInfo;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.h24.news.bean.NewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.channel.request.ChannelNewsRefreshRequest;

/**
 * The request chain as the app runs it (App's ApiConfig: guest session, signing, envelope, bean), against the
 * API server's stand-in: the news list of a channel, an article's comments, and a comment the app posts, read back.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestChainTest {

    private static List<String> contents(CommentDetailBean bean) {
        List<String> texts = new ArrayList<>();
        for (CommentInfo info : bean.getComments()) {
            texts.add(info.getContent());
        }
        return texts;
    }

    @Test
    public void newsListCommentsAndPostedCommentComeFromTheServer() {
        Reply<NewsBean> news = new Reply<NewsBean>() {
        };
        new ChannelNewsRefreshRequest(news).execute(1);
        List<ArticleItemBean> articles = news.ok().getArticleList();
        assertEquals("城区新增十条公交线路 方便市民出行", articles.get(0).getListTitle());
        // the first call ran behind a guest session that the chain created on its own
        assertTrue(UserBiz.getInstance().hasSession());

        int articleId = articles.get(0).getId();
        Reply<CommentDetailBean> comments = new Reply<CommentDetailBean>() {
        };
        new CommentRefreshRequest(comments).execute(articleId);
        assertTrue(contents(comments.ok()).contains("说得好，支持！"));

        String text = "chain comment " + System.nanoTime();
        Reply<BaseInnerData> posted = new Reply<BaseInnerData>() {
        };
        new ArticleCommentRequest(posted).execute(articleId, text);
        assertNotNull(posted.ok());

        Reply<CommentDetailBean> again = new Reply<CommentDetailBean>() {
        };
        new CommentRefreshRequest(again).execute(articleId);
        assertEquals(text, contents(again.ok()).get(0));
    }
}
