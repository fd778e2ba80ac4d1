package com.drabetro.qjwb.common.base;

import android.content.type.DefaultMimeMapFactory;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.util.LruCache;
import android.view.animation.AnimationUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.startup.AppInitializer;
import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;
import app.network.request.NetworkHelper;
import app.player.orientation.FeatureFlags;
import app.push.impl.PushNotifierImpl;

import com.bumptech.glide.Glide;
import com.drabetro.qjwb.common.biz.UserBiz;
import com.drabetro.qjwb.net.request.GuestSessionRequest;
import com.drabetro.qjwb.storage.PreferencesHelper;
import com.drabetro.qjwb.utils.click.RateLimiter;
import com.h24.audio.AudioFloatManager;
import com.h24.common.activity.ActivityStack;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import butterknife.internal.DebouncingOnClickListener;

import apiserver.ApiServer;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.URLConnection;
import java.nio.ByteBuffer;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import libcore.content.type.MimeMap;

/**
 * The Application as Robolectric runs it (it takes "Test" + the manifest's application class): the app's own
 * App, pointed first at the API server's stand-in on this machine by the setting that ServerUrls reads.
 */
public class TestApp extends App {
    private static ApiServer server;

    /** The stand-in, started once for each Robolectric sandbox (each has its own copy of this class). */
    public static synchronized ApiServer server() {
        if (server == null) {
            try {
                server = ApiServer.start();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }

    @Override
    public void onCreate() {
        System.setProperty("qjwb.server", server().baseUrl());
        freshProcess();
        deviceFileTypes();
        startUpProvider();
        // Glide is set up once, here on the main thread, before App starts a thread that may first ask for it
        Glide.get(this);
        // so are the JNI classes of native graphics: their first user looks them up through a JNIEnv that each later
        // user overwrites, and a second thread at that moment (the chat's picture thread with another) aborts the JVM
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(ByteBuffer.allocate(4));
        super.onCreate();
    }

    /**
     * Each test is a new install in a new process, as on a device: Robolectric gives it a new Application,
     * preferences and clock, but keeps static fields, so the process-wide state the app keeps is cleared here.
     */
    private static void freshProcess() {
        try {
            set(PreferencesHelper.class, "instance", null);
            set(UserBiz.class, "instance", null);
            set(ActivityStack.class, "instance", null);
            set(AudioFloatManager.class, "init", false);
            set(AudioFloatManager.class, "instance", null);
            for (String flag : new String[] {"muted", "locked", "playing", "paused", "fullscreen"}) {
                set(FeatureFlags.class, flag, false);
            }
            set(FeatureFlags.class, "enabled", true);
            set(FeatureFlags.class, "visible", true);
            set(GuestSessionRequest.class, "isRequesting", false);
            set(EventBus.class, "defaultInstance", null);
            set(LocalBroadcastManager.class, "mInstance", null);
            set(RateLimiter.class, "lastCallTime", 0L);
            // each process has its own HTTP client: the calls of an earlier test may still sleep out RequestTask's
            // minimum delay, reckoned on that test's clock, which ran further than this one's; five of them held
            // all the calls to the server of the shared client's dispatcher
            set(NetworkHelper.class, "httpClient", null);
            set(DebouncingOnClickListener.class, "enabled", true);
            set(Glide.class, "isInitializing", false);
            set(PushNotifierImpl.class, "instance", null);
            set(PushNotifierImpl.class, "notificationManager", null);
            // the crash reporter of an earlier test is no handler of this process
            Thread.setDefaultUncaughtExceptionHandler(null);
            // the main thread's animation clock holds the frame times of an earlier test, whose clock ran further
            // than this one's yet: scrolls and flings would stand still until this test's clock passes them
            Field animationClock = AnimationUtils.class.getDeclaredField("sAnimationState");
            animationClock.setAccessible(true);
            ((ThreadLocal<?>) animationClock.get(null)).remove();
            Field clicks = RateLimiter.class.getDeclaredField("cache");
            clicks.setAccessible(true);
            ((LruCache<?, ?>) clicks.get(null)).evictAll();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * What a device has before the Application starts: the process is named after the package, the manifest's
     * start-up provider has set WorkManager up
     * (Robolectric creates no provider; the WorkManager of an earlier test is stopped), and the network reaches the
     * internet (validated), which WorkManager's network constraint waits for.
     */
    private void startUpProvider() {
        WorkManagerImpl earlier = WorkManagerImpl.getInstance();
        if (earlier != null) {
            ((ExecutorService) earlier.getConfiguration().getExecutor()).shutdown();
            ((ExecutorService) earlier.getConfiguration().getTaskExecutor()).shutdown();
        }
        try {
            WorkManagerImpl.setDelegate(null);
            set(WorkManagerImpl.class, "sDefaultInstance", null);
            set(AppInitializer.class, "sInstance", null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        getApplicationInfo().processName = getPackageName();
        Robolectric.setupContentProvider(InitializationProvider.class, getPackageName() + ".androidx-startup");
        ConnectivityManager network = getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), capabilities);
    }

    /**
     * URLConnection's file-name map as Android's libcore has it: the type of the extension after a name's last '.'
     * (in the last part of a path), or of the whole name when it has no '.' (a bare "png" too), from Android's MIME
     * table. The JVM's map knows only names with a '.' and answers null for a bare extension.
     */
    private static void deviceFileTypes() {
        MimeMap types = DefaultMimeMapFactory.create();
        URLConnection.setFileNameMap(name -> {
            int dot = name.lastIndexOf('.') + 1;
            return types.guessMimeTypeFromExtension(dot > name.lastIndexOf('/') ? name.substring(dot).toLowerCase(Locale.US) : "");
        });
    }

    private static void set(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
