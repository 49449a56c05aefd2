/*
 * Checks under Robolectric that the running application is the app's BaseApplication. It also
 * checks that a string stored with putString2 reads back unchanged through getString2 from that
 * same context.
 */
package com.sollavex.pumpkinpy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import app.util.PrefsUtil;
import com.sollavex.pumpkinpy.base.BaseApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PrefsUtilTest {

    @Test
    public void storesAndReadsThroughTheAppContext() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof BaseApplication);
        PrefsUtil.putString2(context, "userId", "u1");
        assertEquals("u1", PrefsUtil.getString2(context, "userId", ""));
    }
}
