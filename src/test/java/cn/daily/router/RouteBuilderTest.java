/*
 * The test routes from a bare activity and reads the started intent back from its shadow. A
 * declared path must return true and start an intent for MainActivity, with the https host and the
 * path as its data and the app's own package set. An undeclared path and an empty string must both
 * return false and start nothing.
 */
package cn.daily.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drabetro.qjwb.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Routes resolve through the manifest: a path on ROUTER_HOST opens the activity whose intent-filter takes it; a
 * path that no screen declares opens nothing and tells the caller so.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteBuilderTest {

    @Test
    public void declaredPathOpensItsScreenAndUnknownPathOpensNothing() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(RouteBuilder.from(from).routeTo("/main/melrotix/plaza"));
        Intent started = shadowOf(from).getNextStartedActivity();
        // An implicit intent has no component, so the target is found by resolving it against the
        // manifest.
        assertEquals(MainActivity.class.getName(), started.getComponent() != null
                ? started.getComponent().getClassName()
                : from.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertEquals("https://qjwb.app/main/melrotix/plaza", started.getDataString());
        assertEquals(from.getPackageName(), started.getPackage());

        assertFalse(RouteBuilder.from(from).routeTo("/propagator.html"));
        assertFalse(RouteBuilder.from(from).open(""));
        // A single null check covers both failed calls, since either one would have queued an
        // intent.
        assertNull(shadowOf(from).getNextStartedActivity());
    }
}
