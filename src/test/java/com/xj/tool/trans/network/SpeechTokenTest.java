/*
 * Seeds the stored speech-token state so that the cached token counts as expired, then checks that
 * MainActivityViewModel.tokenConfig fetches a new token from the test backend and publishes it in
 * aliToken. The base time is set 7200000 ms back and the duration to 3600 s, so the token expired
 * 3600000 ms ago.
 */
package com.xj.tool.trans.network;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.xj.tool.trans.AppTestSupport;
import com.xj.tool.trans.data.sp.Profile;
import com.xj.tool.trans.ui.activity.main.MainActivityViewModel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class SpeechTokenTest {

    @ClassRule
    public static final TestRule BACKEND = AppTestSupport.backend();

    @Test
    public void expiredTokenIsFetchedAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Profile profile = Profile.get(app);
        profile.putAliToken("expired");
        profile.putBaseTime(System.currentTimeMillis() - 7200 * 1000L);
        profile.putTokenDuration(3600);
        profile.putTimeAdjuster(0);
        MainActivityViewModel model = new MainActivityViewModel();
        // The handler on the main looper is set before tokenConfig runs, so the model has one to
        // post its work through.
        model.setSafeHandler(new Handler(Looper.getMainLooper()));

        model.tokenConfig(app);
        // The token is awaited for up to 15000 ms because the fetch completes asynchronously.
        AppTestSupport.await("the new token", 15000, () -> model.aliToken.getValue() != null);
        assertNotEquals("expired", model.aliToken.getValue().getToken());
        // The new token must differ from the seeded one and also be one that the backend accepts
        // as valid.
        assertTrue(BackendServer.isSpeechTokenValid(model.aliToken.getValue().getToken()));
    }
}
