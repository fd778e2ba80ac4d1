package com.h24.ice.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drabetro.qjwb.start.Screens;
import com.drabetro.qjwb.ui.activity.LocalImages;
import com.drabetro.qjwb.ui.activity.MediaSelectActivity;
import com.drabetro.qjwb.ui.activity.MediaSelectActivityTest;
import com.h24.me.Shown;
import com.h24.ice.bean.AnswerBean;
import com.h24.me.SignIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import chat.speech.ChatMessageAdapter;

@RunWith(RobolectricTestRunner.class)
public class MicroActivityTest {

    /** The first visit greets from the stand-in and opens the guide; a sent line is answered with the articles whose
     * words it names, a line that names none with the editors' note. */
    @Test
    public void greetsThenAnswersASentLine() throws Exception {
        Activity chat = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MicroActivity.class));
        Screens.idle(1500);
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MicroGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertNotNull(Screens.find("你好，我是新闻小助手，想聊点什么？"));

        send(chat, "最近有公交的消息吗 " + System.nanoTime());
        assertNotNull(Screens.find("城区新增十条公交线路 方便市民出行"));
        assertNull(Screens.find("收到你的留言啦，稍后会有编辑查看。"));

        String line = "随便聊聊 " + System.nanoTime();
        send(chat, line);
        assertNotNull(Screens.find(line));
        assertNotNull(Screens.find("收到你的留言啦，稍后会有编辑查看。"));
    }

    private static void send(Activity chat, String line) {
        ((EditText) chat.findViewById(com.drabetro.qjwb.R.id.input_chat)).setText(line);
        Screens.idle(300);
        assertTrue(Screens.tap("btn_send", 1000));
        Screens.idle(2000);
    }

    /** The guide opens on the first visit only; what was said shows again on the next visit. */
    @Test
    public void nextVisitKeepsTheChatWithoutTheGuide() throws Exception {
        Activity chat = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MicroActivity.class));
        Screens.idle(1500);
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        String line = "在吗 " + System.nanoTime();
        ((EditText) chat.findViewById(com.drabetro.qjwb.R.id.input_chat)).setText(line);
        Screens.idle(300);
        assertTrue(Screens.tap("btn_send", 1000));
        assertNotNull(Screens.await(line, 3000));

        Activity again = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MicroActivity.class));
        Screens.idle(1500);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(shows(again.getWindow().getDecorView(), line));
    }

    /** A signed-in user's picture from + and 相册 shows in the conversation, is sent and is answered (the chat decodes
     * it for real in native graphics, as a device does; legacy graphics only pretends to). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sentPictureShowsAndIsAnswered() throws Exception {
        SignIn.as("13912346868");
        LocalImages.installPictures(2);
        Activity chat = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MicroActivity.class));
        assertNotNull(Shown.soon("你好，我是新闻小助手，想聊点什么？"));
        Shown.click("btn_plus");
        Shown.click("func_gallery");
        Intent pick = Screens.started(MediaSelectActivity.class);
        // the picker sets the picture's uri on its own intent, which would then no longer match the request
        Activity picker = Screens.start(new Intent(pick));
        Screens.idle(1000);
        MediaSelectActivityTest.tick(picker, 1);
        Shown.click("btn_send");
        shadowOf(chat).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertNotNull(Shown.soon("iv_item_chat_picture"));
        assertNotNull(Shown.within("收到你的留言啦，稍后会有编辑查看。", 5000));
        assertNull(Screens.find("iv_item_chat_retry"));
    }

    /** A line sent while a picture is still being made ready goes as a line, and the picture is sent and answered. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void lineSentWhileAPictureIsMadeReadyLeavesThePictureItsOwn() throws Exception {
        SignIn.as("13912346868");
        MicroActivity chat = (MicroActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MicroActivity.class));
        assertNotNull(Shown.soon("你好，我是新闻小助手，想聊点什么？"));
        File picture = new File(chat.getCacheDir(), "picture.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        chat.onImageSend(picture.getPath());
        chat.onTextSend("在吗 " + System.nanoTime());
        Screens.idle(3000);
        ChatMessageAdapter adapter = (ChatMessageAdapter) ((RecyclerView) chat.findViewById(com.drabetro.qjwb.R.id.recycler_chat)).getAdapter();
        int pictures = 0;
        for (AnswerBean message : adapter.getData()) {
            if (message.getImageUrl() != null && message.getImageUrl().equals(picture.getPath())) {
                pictures++;
                assertFalse(message.isMessageSending());
            } else {
                assertNull(message.getBase64Image());
            }
        }
        assertEquals(1, pictures);
    }

    /** A speech released and pressed again at once, while the first press's timer still sleeps, is as long in the
     * chat as it was held: one timer counts it, not two. */
    @Test
    public void quickSecondPressTimesTheSpeechOnce() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MicroActivity chat = (MicroActivity) Screens.start(new Intent(RuntimeEnvironment.getApplication(), MicroActivity.class));
        Screens.idle(1500);
        assertTrue(Screens.tap("btn_voice", 1000));
        View recorder = chat.findViewById(com.drabetro.qjwb.R.id.btn_recorder);
        assertEquals(View.VISIBLE, recorder.getVisibility());
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        press(recorder, MotionEvent.ACTION_DOWN);
        main.idle();
        // the first timer has just ticked, so it sleeps through the release and the next press
        for (long until = System.currentTimeMillis() + 2000; main.isIdle() && System.currentTimeMillis() < until; ) {
            Thread.sleep(1);
        }
        assertFalse(main.isIdle());
        press(recorder, MotionEvent.ACTION_UP);
        main.idle();
        long held = System.nanoTime();
        press(recorder, MotionEvent.ACTION_DOWN);
        main.idle();
        Thread.sleep(2000);
        main.idle();
        long heldMillis = (System.nanoTime() - held) / 1000000;
        press(recorder, MotionEvent.ACTION_UP);
        main.idle();
        ChatMessageAdapter adapter = (ChatMessageAdapter) ((RecyclerView) chat.findViewById(com.drabetro.qjwb.R.id.recycler_chat)).getAdapter();
        AnswerBean speech = adapter.getData().get(adapter.getData().size() - 1);
        assertNotNull(speech.getSpeechLocalUrl());
        assertTrue(speech.getSpeechDuration() + " ms counted in " + heldMillis + " ms held",
                speech.getSpeechDuration() >= 1000 && speech.getSpeechDuration() <= heldMillis);
    }

    private static void press(View view, int action) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Voice input with the microphone refused for good ("don't ask again") stays off and says what it needs. */
    @Test
    public void voiceStaysOffWhenTheMicrophoneIsRefusedForGood() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity chat = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MicroActivity.class));
        Screens.idle(1500);
        Screens.click(chat.findViewById(com.drabetro.qjwb.R.id.btn_voice));
        Intent ask = shadowOf(chat).getNextStartedActivityForResult().intent;
        Intent answer = new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, new String[] {Manifest.permission.RECORD_AUDIO})
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[] {PackageManager.PERMISSION_DENIED});
        shadowOf(chat).receiveResult(ask, Activity.RESULT_OK, answer);
        Screens.idle(500);
        assertNotEquals(View.VISIBLE, chat.findViewById(com.drabetro.qjwb.R.id.btn_recorder).getVisibility());
        assertNotNull(Screens.find("需要开启录音权限才能使用语音功能"));
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
