/*
 * Runnable that starts a sign-in using only the login screen's current username, with no password,
 * sending the reply to that screen's result listener.
 */
package unnamed;

import com.duowan.gamebox.app.activities.UdbLoginActivity;
import com.yy.android.udbopensdk.OpenUdbSdk;

public class UdbSimpleLoginRunnable implements Runnable{
    final UdbLoginActivity activity;

    public UdbSimpleLoginRunnable(UdbLoginActivity udbLoginActivity){
        activity=udbLoginActivity;
    }

    @Override
    public void run() {
        OpenUdbSdk.INSTANCE.staticLogin(UdbLoginActivity.getUsername(activity), activity.resultListener);
    }
}
