package com.h24.comment;

import static org.junit.Assert.assertNotNull;

import com.drabetro.qjwb.start.Screens;
import com.h24.comment.bean.CommentInfo;
import com.h24.detail.bean.DraftDetailBean;
import com.h24.me.bean.MsgCommentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Replying to a comment message (the mine tab's comment messages): the reply under the comment it answers; a tap on the bar opens the reply box addressed to the commenter. */
@RunWith(RobolectricTestRunner.class)
public class ReplyCommentActivityTest {

    public static MsgCommentBean message() {
        CommentInfo parent = new CommentInfo();
        parent.setId(9100);
        parent.setContent("希望能尽快落实。");
        parent.setCommentUserNickName("小城故事");
        CommentInfo reply = new CommentInfo();
        reply.setId(9101);
        reply.setContent("已经在落实了");
        reply.setCommentUserNickName("江边的风");
        reply.setCommentUserId(501);
        DraftDetailBean article = new DraftDetailBean();
        article.setId(1001);
        article.setTitle("城区新增十条公交线路 方便市民出行");
        MsgCommentBean message = new MsgCommentBean();
        message.setComment(reply);
        message.setParentComment(parent);
        message.setArticle(article);
        return message;
    }

    @Test
    public void showsTheReplyAndOpensTheReplyBox() throws Exception {
        Screens.start(ReplyCommentActivity.createIntent(message()));
        assertNotNull(Screens.await("已经在落实了", 30000));
        Screens.find("comment_bar").performClick();
        assertNotNull(Screens.await("回复 江边的风：", 3000));
    }
}
