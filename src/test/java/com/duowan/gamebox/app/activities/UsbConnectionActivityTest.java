/*
 * Checks that tapping the logo on the USB connection screen closes the screen and asks for this
 * process to be killed.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.duowan.gamebox.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class UsbConnectionActivityTest {

    @Test
    public void tappingTheLogoEndsTheApp() {
        UsbConnectionActivity usb = Robolectric.buildActivity(UsbConnectionActivity.class).setup().get();
        usb.findViewById(R.id.usb_con_logoview).performClick();
        assertTrue(usb.isFinishing());
        // ShadowProcess records the kill request for this pid instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
