package com.duowan.gamebox.app;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.duowan.gamebox.stubs.StubServer;
import com.duowan.gamebox.stubs.UdbServer;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start (README "Start"), run through JUnitCore: starts the stand-in servers, fires the
 * manifest's LAUNCHER intent under Robolectric, runs the app until it settles, prints the activity
 * shown and writes a PNG of its window to target/start.png. Not a test: surefire does not pick it
 * up by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer.start();
        UdbServer.start();
        // The device grants the app the phone-state permission its manifest asks for (the report SDK reads the device id).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity shown = AppHost.follow(AppHost.start(AppHost.launcherIntent()), 30);
        System.out.println("Activity shown: " + shown.getClass().getName());
        View decor = shown.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        OutputStream out = new FileOutputStream(png);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        System.out.println("Window written to " + png.getPath());
    }
}
