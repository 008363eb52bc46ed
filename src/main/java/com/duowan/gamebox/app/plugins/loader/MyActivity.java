package com.duowan.gamebox.app.plugins.loader;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

/**
 * Base of the plugin screens: starts a screen by its address (an app://host page of a loaded site).
 */
public class MyActivity extends FragmentActivity {

    public void startActivity(String uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }
}
