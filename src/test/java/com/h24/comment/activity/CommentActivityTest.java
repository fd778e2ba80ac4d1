package com.h24.comment.activity;

import static org.junit.Assert.assertNotNull;

import android.widget.EditText;

import com.drabetro.qjwb.start.Screens;
import com.h24.common.bean.ArticleItemBean;
import com.h24.me.activity.txz.ZBLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.channel.HomeChannelFragmentTest;

/** An article's comments (from a list item's comment count): the server's comments; a guest's comment asks
 * for sign-in first. */
@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {

    @Test
    public void listsTheCommentsAndAGuestIsAskedToSignIn() throws Exception {
        ArticleItemBean item = new ArticleItemBean();
        item.setId(1001);
        item.setTitle("城区新增十条公交线路 方便市民出行");
        item.setDocType(1);
        Screens.start(HomeChannelFragmentTest.startFrom(host -> CommentActivity.start(host, item), CommentActivity.class));
        assertNotNull(Screens.await("这个消息太及时了。", 8000));
        HomeChannelFragmentTest.click(Screens.find("我说两句..."));
        ((EditText) Screens.await("et_input_comment", 3000)).setText("公交线路很实用");
        HomeChannelFragmentTest.click(Screens.find("bt_send"));
        assertNotNull(HomeChannelFragmentTest.started(ZBLoginActivity.class));
    }
}
