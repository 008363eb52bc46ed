/*
 * Checks that the K-bean exchange screen opens with its title, user info and four amount buttons,
 * and survives a click on each. Also checks that the wxapi callback activity is declared exported
 * and finishes during setup without starting anything.
 */
package com.duowan.gamebox.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.widget.Button;
import android.widget.TextView;

import com.duowan.gamebox.app.R;
import com.duowan.gamebox.app.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExchangeKDouActivityTest {

    @Test
    public void exchangeScreenShowsItsFourAmounts() {
        // the hall's panel starts it with a plain intent
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeKDouActivity.class);
        ExchangeKDouActivity activity = Robolectric.buildActivity(ExchangeKDouActivity.class, intent).setup().get();
        assertEquals("K豆兑换", activity.getSupportActionBar().getTitle());
        assertTrue(((TextView) activity.findViewById(R.id.user_info_txt)).getText().length() > 0);
        // ids and amounts are parallel arrays: button i's label must contain amounts[i].
        int[] ids = {R.id.exchange_10_btn, R.id.exchange_30_btn, R.id.exchange_50_btn, R.id.exchange_100_btn};
        String[] amounts = {"10", "30", "50", "100"};
        for (int i = 0; i < ids.length; i++) {
            Button button = (Button) activity.findViewById(ids[i]);
            assertTrue(button.getText().toString().contains(amounts[i]));
            // Each button is clicked in turn. The single isFinishing check after the loop requires
            // that none of the four clicks closed the screen.
            button.performClick();
        }
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void weChatCallbackIsTheExportedEntryUnderWxapi() throws Exception {
        // WeChat answers an app by starting <package>.wxapi.WXEntryActivity
        String name = RuntimeEnvironment.getApplication().getPackageName() + ".wxapi.WXEntryActivity";
        // Looks the component up in the manifest by its full name. An undeclared activity throws
        // NameNotFoundException, which fails the test through its throws clause.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(
                new android.content.ComponentName(RuntimeEnvironment.getApplication(), name), 0);
        assertTrue(info.exported);
        WXEntryActivity activity = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // The activity is already finishing right after setup, and the null next intent shows it
        // started nothing on the way out.
        assertTrue(activity.isFinishing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
