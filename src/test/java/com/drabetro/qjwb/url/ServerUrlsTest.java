/*
 * Tests how ServerUrls picks its base URLs. When the local server system property is set, every
 * host getter answers with it. Without the property, the saved envId preference picks the
 * environment while useEnvSwitch is on, and the official URLs answer when it is off. Both tests
 * change static state (the flag and the property), which the @After method puts back so later
 * tests in the same process still reach the local test server.
 */
package com.drabetro.qjwb.url;

import static org.junit.Assert.assertEquals;

import com.drabetro.qjwb.common.base.TestApp;
import com.drabetro.qjwb.common.biz.AppEnvironment;
import com.drabetro.qjwb.constant.PrefKeys;
import com.drabetro.qjwb.storage.PreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which server the app talks to: the setting qjwb.server (this machine) first, else the environment chosen. */
@RunWith(RobolectricTestRunner.class)
public class ServerUrlsTest {
    /**
     * Read when the instance is built, before the test body runs, so the value in force at the
     * start of each test is what restore() puts back.
     */
    private final boolean envSwitch = ServerUrls.useEnvSwitch;

    @After
    public void restore() {
        ServerUrls.useEnvSwitch = envSwitch;
        // The property is set again, not restored, so it points at the test server even after a
        // test has cleared it.
        System.setProperty(ServerUrls.LOCAL_SERVER_PROPERTY, TestApp.server().baseUrl());
    }

    @Test
    public void theLocalServerSettingAnswersForEveryHost() {
        String local = TestApp.server().baseUrl();
        ServerUrls.useEnvSwitch = true;
        // A non-default environment is saved so the checks show the property wins over a saved
        // choice, not only over the default.
        PreferencesHelper.getInstance().putValue(PrefKeys.envId, EnvironmentConfig.ENV_PRE).apply();
        assertEquals(local, ServerUrls.getHostUrl());
        assertEquals(local, ServerUrls.getOfficialUrl());
        assertEquals(local, ServerUrls.getShareUrl());
        assertEquals(local, ServerUrls.getCityUrl());
        assertEquals(local, ServerUrls.getJcUrl());
        // Only the API base and the rules URL add a path to the host, and the API base ends in the
        // app version.
        assertEquals(local + "/h24/app/" + AppEnvironment.getAppVersion(), ServerUrls.getApiBaseUrl());
        assertEquals(local + "/rules.html", ServerUrls.getRulesUrl());
    }

    @Test
    public void withoutItTheSavedEnvironmentChoosesAndOnlyWhenSwitchingIsOn() {
        // Cleared so the environment logic is reached at all.
        System.clearProperty(ServerUrls.LOCAL_SERVER_PROPERTY);
        ServerUrls.useEnvSwitch = true;
        // No envId has been saved yet in this test, so this is the default case.
        assertEquals(EnvironmentConfig.TEST_URL, ServerUrls.getHostUrl());
        PreferencesHelper.getInstance().putValue(PrefKeys.envId, EnvironmentConfig.ENV_PRE).apply();
        assertEquals(EnvironmentConfig.PRE_URL, ServerUrls.getHostUrl());
        assertEquals(EnvironmentConfig.PRE_CITY_URL, ServerUrls.getCityUrl());
        // An id that matches no listed environment, here 9, is expected to fall back to the dev
        // URL.
        PreferencesHelper.getInstance().putValue(PrefKeys.envId, 9).apply();
        assertEquals(EnvironmentConfig.DEV_URL, ServerUrls.getHostUrl());

        // The saved id (still 9) is ignored once switching is off.
        ServerUrls.useEnvSwitch = false;
        assertEquals(EnvironmentConfig.OFFICIAL_URL, ServerUrls.getHostUrl());
        assertEquals(EnvironmentConfig.OFFICIAL_SHARE_URL, ServerUrls.getShareUrl());
    }
}
