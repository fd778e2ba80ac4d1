package com.h24.common.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.domain.CommentDetailBean;
import com.drabetro.qjwb.domain.SendcodeBean;
import com.drabetro.qjwb.net.request.ArticleCommentRequest;
import com.drabetro.qjwb.net.request.CommentRefreshRequest;
import com.drabetro.qjwb.net.request.PhoneSendCodeRequest;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.widget.load.LoadLayout;
import com.drabetro.qjwb.url.ServerUrls;
import com.h24.common.api.base.ApiErrorMessages.ErrorCode;
import com.h24.comment.bean.CommentInfo;
import com.h24.common.bean.ArticleItemBean;
import com.h24.common.bean.BaseInnerData;
import com.h24.news.bean.NewsBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import app.channel.request.ChannelNewsRefreshRequest;

/**
 * The request chain as the app runs it (App's ApiConfig: guest session, signing, envelope, bean), against the
 * API server's stand-in: the news list of a channel, an article's comments, and a comment the app posts, read back;
 * the server's refusal and an unreachable server end in the callback's error, and the load view's reload sends again.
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

    @Test
    public void serverErrorCodeAndNetworkFailureReachTheCallbackAndReloadSendsAgain() throws IOException {
        // the stand-in refuses a code for a malformed phone number with its own code: the callback gets it as an error, not data
        Reply<SendcodeBean> refused = new Reply<SendcodeBean>() {
        };
        new PhoneSendCodeRequest(refused).execute("1380000");
        assertEquals(ErrorCode.ERROR_CODE_85310505, refused.await().code);

        int port;
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(page);
        View list = new View(page);
        parent.addView(list);
        page.setContentView(parent);

        Reply<NewsBean> news = new Reply<NewsBean>() {
        };
        String server = System.getProperty(ServerUrls.LOCAL_SERVER_PROPERTY);
        System.setProperty(ServerUrls.LOCAL_SERVER_PROPERTY, "http://127.0.0.1:" + port);
        try {
            new ChannelNewsRefreshRequest(news).setListener(new LoadLayout(list)).execute(1);
            assertEquals(ErrorCode.NETWORK_FAILED, news.await().code);
        } finally {
            System.setProperty(ServerUrls.LOCAL_SERVER_PROPERTY, server);
        }

        // the network is back: the reload button of the failed page sends the same request again, and its answer
        // reaches the callback that already heard the failure
        page.findViewById(R.id.fl_reload).performClick();
        for (int t = 0; t < 10000 && news.data == null; t += 100) {
            Screens.idle(100);
        }
        assertEquals("城区新增十条公交线路 方便市民出行", news.data.getArticleList().get(0).getListTitle());
        assertEquals(parent, list.getParent());
    }

    @Test
    public void aFailureWhileTheLoadingPageFadesOutShowsTheReloadButton() {
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(page);
        View list = new View(page);
        parent.addView(list);
        page.setContentView(parent);
        LoadLayout load = new LoadLayout(list);

        // an answer came and the loading page fades out; the next request fails before the fade ends
        load.onStart();
        load.onSuccess(null);
        load.onError("网络错误", ErrorCode.NETWORK_FAILED);
        Screens.idle(1000);

        View reload = page.findViewById(R.id.fl_reload);
        assertNotNull(reload);
        assertTrue(reload.isShown());
    }
}
