package com.h24.common.activity.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import com.drabetro.qjwb.start.Screens;
import com.h24.common.launch.task.LaunchTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MainActivity's start-up steps (privacy, update, guide, ad window ...) run one at a time in the order added:
 * the next one only after the current step moves on (also from a background thread), a step that moves on twice
 * skips nothing, and one that never moves on holds the rest back.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupChainTest {
    private final List<String> ran = new ArrayList<>();

    class Step extends LaunchTask {
        final String name;

        Step(String name) {
            this.name = name;
        }

        @Override
        public void run() {
            ran.add(name + (getActivity() != null ? "" : " without activity"));
        }
    }

    @Test
    public void stepsRunInOrderEachAfterThePreviousMovesOn() throws InterruptedException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        StartupChain chain = new StartupChainBuilder(activity);
        Step dialog = new Step("dialog");
        Step update = new Step("update") {
            @Override
            public void run() {
                super.run();
                Thread worker = new Thread(() -> getWorker().next());
                worker.start();
            }
        };
        Step twice = new Step("twice") {
            @Override
            public void run() {
                super.run();
                getWorker().next();
                getWorker().next();
            }
        };
        Step held = new Step("held");
        Step last = new Step("last");
        chain.addTask(dialog);
        chain.addTask(update);
        chain.addTask(twice);
        chain.addTask(held);
        chain.addTask(last);
        chain.start();
        assertEquals(Arrays.asList("dialog"), ran);
        assertSame(activity, dialog.getActivity());

        dialog.getWorker().next();
        Screens.idle(200);
        assertEquals(Arrays.asList("dialog", "update", "twice", "held"), ran);

        dialog.getWorker().next();
        chain.start();
        Screens.idle(200);
        assertEquals("an old step's worker and a second start move nothing", 4, ran.size());

        held.getWorker().next();
        assertEquals(Arrays.asList("dialog", "update", "twice", "held", "last"), ran);
    }
}
