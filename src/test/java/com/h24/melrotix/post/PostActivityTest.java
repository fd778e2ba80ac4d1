package com.h24.melrotix.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.R;
import com.drabetro.qjwb.domain.LocalMediaBean;
import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.activity.MediaSelectActivity;
import com.h24.common.holder.TaggedValueHolder;
import com.h24.me.Shown;
import com.h24.melrotix.Pages;
import com.h24.melrotix.activity.GroupMainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

/** Posting from the community tab: the post goes to the group chosen, and that group's page shows it. */
@RunWith(RobolectricTestRunner.class)
public class PostActivityTest {

    @Test
    public void postReachesTheServerAndShowsInItsGroup() throws Exception {
        Activity post = Screens.start(PostActivity.newIntent(PostActivity.FROM_TYPE_GROUP));
        // No group was given: the server's default group is taken.
        assertNotNull(Pages.await(post, "发布到: 城市生活"));
        // Another group is chosen from the server's list.
        post.findViewById(R.id.tv_post_group).performClick();
        Screens.click(Screens.await("宠物之家", 10000));
        assertNotNull(Pages.await(post, "发布到: 宠物之家"));

        String title = "新帖 " + System.nanoTime();
        ((EditText) post.findViewById(R.id.et_title)).setText(title);
        ((EditText) post.findViewById(R.id.et_content)).setText("路口的红绿灯坏了");
        assertTrue(post.findViewById(R.id.tv_submit).isEnabled());
        post.findViewById(R.id.tv_submit).performClick();
        assertTrue(Pages.until(post::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(post).getResultCode());

        assertNotNull(Pages.await(Screens.start(GroupMainPageActivity.newIntent("905")), title));
    }

    /** A picture is added by tapping the chooser's 图片 option where it shows; the post goes out with it. */
    @Test
    public void postWithAPictureChosenByItsOption() throws Exception {
        Activity post = Screens.start(PostActivity.newIntent(PostActivity.FROM_TYPE_GROUP));
        RecyclerView media = pickAPicture(post);
        Screens.idle(500);
        assertTrue(Pages.until(() -> !media.getChildAt(0).findViewById(R.id.view_loading).isShown()));

        String title = "带图的帖 " + System.nanoTime();
        ((EditText) post.findViewById(R.id.et_title)).setText(title);
        ((EditText) post.findViewById(R.id.et_content)).setText("桥下的路灯不亮了");
        post.findViewById(R.id.tv_submit).performClick();
        assertTrue(Pages.until(post::isFinishing));

        View row = Pages.await(Screens.start(GroupMainPageActivity.newIntent("901")), title);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        assertTrue(row.findViewById(R.id.recycler_image).isShown());
    }

    /** A picture whose upload has ended is not sent again when the list binds its row anew. */
    @Test
    public void aPictureIsNotUploadedAgainWhenItsRowIsBoundAnew() throws Exception {
        Activity post = Screens.start(PostActivity.newIntent(PostActivity.FROM_TYPE_GROUP));
        RecyclerView media = pickAPicture(post);
        PostMediaAdapter adapter = (PostMediaAdapter) media.getAdapter();
        PostMediaAdapter.ImageUploadState state =
                (PostMediaAdapter.ImageUploadState) ((TaggedValueHolder) adapter.getData(0)).getTag();
        assertTrue(Pages.until(() -> state.getRemoteUrl() != null));
        String uploaded = state.getRemoteUrl();

        adapter.notifyItemChanged(0);
        Screens.idle(1500);
        assertEquals(uploaded, state.getRemoteUrl());
    }

    /** Opens the chooser's 图片 option on the post screen; the picker hands back a picture of the device, as it does once one is ticked. */
    private static RecyclerView pickAPicture(Activity post) throws Exception {
        assertNotNull(Pages.await(post, "发布到: 城市生活"));
        RecyclerView media = post.findViewById(R.id.recycler_image);
        Screens.touch(media.getChildAt(0));
        View image = Shown.soon("图片");
        assertNotNull(image);
        Screens.touch(image);
        Intent picker = Screens.started(MediaSelectActivity.class);
        assertNotNull(picker);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "street.png");
        Files.copy(Paths.get("src/main/res/drawable/ic_load_error.png"), picture.toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        ArrayList<LocalMediaBean> picked = new ArrayList<>();
        picked.add(new LocalMediaBean(picture.getPath(), null, null, picture.getName(), 1, picture.length()));
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putParcelableArrayListExtra(MediaSelectActivity.KEY_DATA, picked));
        return media;
    }
}
