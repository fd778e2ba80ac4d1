package com.drabetro.qjwb.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start command (README): runs the app in Robolectric, its host. The Application comes up, then the
 * launcher activity that the manifest names (or -Dactivity=class with -Dextras=...), and each activity that
 * one starts in turn; -Dtap=a,b taps the views of those ids or texts as they show, as a user would. At the
 * end it prints the view tree of the screen with its texts and writes target/screen.png and
 * target/screen.txt. The API server's stand-in (started by TestApp) runs on this machine meanwhile.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, name);
            Screens.putExtras(intent, System.getProperty("extras", ""));
        }
        long settle = Long.getLong("settle", 6000);
        Activity top = Screens.start(intent);
        for (String tap : System.getProperty("tap", "").split(",")) {
            boolean tapped = tap.isEmpty();
            // while the view is waited for, the activities that start meanwhile come up, as on a device
            for (long t = 0; t <= settle && !tapped; t += 200) {
                top = Screens.follow(top, 200);
                View view = Screens.find(tap);
                if (view != null) {
                    view.performClick();
                    Screens.idle(500);
                    tapped = true;
                }
            }
            if (!tapped) {
                System.out.println("not shown, not tapped: " + tap);
            }
            top = Screens.follow(top, tap.isEmpty() ? settle : 1000);
        }
        top = Screens.follow(top, settle);
        String tree = Screens.tree();
        System.out.println("== " + top.getClass().getName());
        System.out.println(tree);
        File dir = new File("target");
        Files.write(new File(dir, "screen.txt").toPath(), tree.getBytes(StandardCharsets.UTF_8));
        Screens.screenshot(new File(dir, "screen.png"));
        System.out.println("screenshot: target/screen.png");
    }
}
