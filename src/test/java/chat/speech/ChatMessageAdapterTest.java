package chat.speech;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.start.Screens;
import com.h24.ice.bean.AnswerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import chat.factory.AnswerBeanFactory;

/**
 * The chat list of the assistant screen: each kind of message gets its row, and an article that
 * came before a message still waiting for its answer can no longer be answered from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class ChatMessageAdapterTest {

    private static AnswerBean received(String type, String content) {
        AnswerBean bean = new AnswerBean();
        bean.setType(type);
        bean.setUserId(0);
        bean.setContent(content);
        bean.setTitle(content);
        bean.setDate(System.currentTimeMillis());
        return bean;
    }

    @Test
    public void showsEachKindAndBarsAnsweringOlderArticles() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        List<AnswerBean> messages = new ArrayList<>();
        messages.add(received("text", "你好，我是新闻小助手"));
        AnswerBean article = received("article", "城区新增十条公交线路");
        messages.add(article);
        messages.add(received("image", ""));
        messages.add(received("speech", ""));
        ChatMessageAdapter adapter = new ChatMessageAdapter(messages);
        list.setAdapter(adapter);
        Screens.idle(300);
        assertTrue(article.isInterationAllowedToSendMsg());

        AnswerBean question = AnswerBeanFactory.createTextMessage("今天有什么新闻");
        question.setUserId(7);
        adapter.addMessage(question);
        assertNotNull(Screens.await("你好，我是新闻小助手", 5000));
        assertNotNull(Screens.await("今天有什么新闻", 5000));
        assertFalse(article.isInterationAllowedToSendMsg());
    }
}
