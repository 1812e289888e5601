/*
 * Checks that the manifest's Application is XjApp and that its wiring works. A headset-plug
 * broadcast with state 1 sets the Profile flag, and ProfileApp.isVip follows the key_is_vip value
 * in the profile preferences.
 */
package com.xj.tool.trans.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.xj.tool.trans.data.sp.Profile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XjAppTest {

    @Test
    public void startsFromManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof XjApp);

        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // The broadcast is delivered on the main looper, so the looper is idled before the flag is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Profile.get(app).getHeadSetConnect());

        app.getSharedPreferences("profile", Context.MODE_PRIVATE).edit().putInt("key_is_vip", 1).commit();
        assertTrue(ProfileApp.getInstance().isVip());
    }
}
