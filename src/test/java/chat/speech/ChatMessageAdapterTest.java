/*
 * A ChatMessageAdapter is put behind a RecyclerView on a tall xhdpi screen, so every row in these
 * short lists lays out at once. The tests check two things: which texts become visible, and the
 * state the adapter writes back into the AnswerBean objects it was handed. The first test adds a
 * user's question through addMessage and expects an earlier article's answer-allowed flag to turn
 * off. The second saves two voice messages through the repository and waits until the adapter has
 * filled in a local file for each.
 */
package chat.speech;

import static org.junit.Assert.assertEquals;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import chat.factory.AnswerBeanFactory;
import chat.repository.AnswerBeanRepository;

/**
 * The chat list of the assistant screen: each kind of message gets its row, and an article that
 * came before a message still waiting for its answer can no longer be answered from.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp-xhdpi")
public class ChatMessageAdapterTest {

    /**
     * Builds a message with user id 0, unlike the 7 set on the question below. The title repeats
     * the content, so a row showing either one still shows the searched text. The date is the
     * current time.
     */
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
        // Image and speech rows get empty content; they make the adapter build those row kinds but
        // are never looked up by text.
        messages.add(received("image", ""));
        messages.add(received("speech", ""));
        ChatMessageAdapter adapter = new ChatMessageAdapter(messages);
        list.setAdapter(adapter);
        Screens.idle(300);
        // Before any question is added, the article still allows a message to be sent from it.
        assertTrue(article.isInterationAllowedToSendMsg());

        // The question arrives through addMessage, not the starting list. The flag must then
        // change on the same article object the test holds.
        AnswerBean question = AnswerBeanFactory.createTextMessage("今天有什么新闻");
        question.setUserId(7);
        adapter.addMessage(question);
        // Each text is awaited for up to 5000 ms, so the list has time to bind the added row.
        assertNotNull(Screens.await("你好，我是新闻小助手", 5000));
        assertNotNull(Screens.await("今天有什么新闻", 5000));
        assertFalse(article.isInterationAllowedToSendMsg());
    }

    /** Two voice messages of the same second, shown together, each get their own clip downloaded. */
    @Test
    public void eachShownSpeechGetsItsOwnClip() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);

        // The two URLs are served from files under stubs/server/data, whose lengths the checks
        // below compare against.
        String server = System.getProperty("qjwb.server");
        AnswerBean first = received("speech", "");
        first.setSpeechUrl(server + "/static/audio/news.wav");
        AnswerBean second = received("speech", "");
        second.setSpeechUrl(server + "/static/download/guide.txt");
        // With equal dates the two messages share the same second, yet each must still end up with
        // its own clip. The length checks below tell this apart.
        second.setDate(first.getDate());
        List<AnswerBean> messages = new ArrayList<>();
        messages.add(first);
        messages.add(second);
        new AnswerBeanRepository().saveMessages(messages);
        list.setAdapter(new ChatMessageAdapter(messages));
        // Polls every 100 ms for up to 5000 ms until both local paths are set; if time runs out,
        // the asserts that follow fail.
        Screens.waitFor(() -> first.getSpeechLocalUrl() != null && second.getSpeechLocalUrl() != null, 5000, 100);
        assertNotNull(first.getSpeechLocalUrl());
        assertNotNull(second.getSpeechLocalUrl());
        assertEquals(new File("stubs/server/data/static/audio/news.wav").length(), new File(first.getSpeechLocalUrl()).length());
        // A text file serves as the second clip. Only the byte length is compared, so its content
        // type plays no part in this check.
        assertEquals(new File("stubs/server/data/static/download/guide.txt").length(), new File(second.getSpeechLocalUrl()).length());
    }
}
