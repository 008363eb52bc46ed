/*
 * Runnable that starts a sign-in with the login screen's current username and password, sending
 * the reply to that screen's result listener.
 */
package unnamed;

import com.duowan.gamebox.app.activities.UdbLoginActivity;
import com.yy.android.udbopensdk.OpenUdbSdk;

public class UdbAutoLoginRunnable implements Runnable{
    final UdbLoginActivity activity;

    public UdbAutoLoginRunnable(UdbLoginActivity a_activity){
        activity=a_activity;
    }

    @Override
    public void run() {
        OpenUdbSdk.INSTANCE.staticLogin(UdbLoginActivity.getUsername(activity),
                UdbLoginActivity.getPassword(activity), 
            activity.resultListener);
    }
}
