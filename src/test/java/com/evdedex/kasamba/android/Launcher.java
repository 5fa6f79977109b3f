package com.evdedex.kasamba.android;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.evdedex.kasamba.android.ui.MainActivity;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start command (see README): starts the stand-ins and the app from its launcher, lets it reach its first
 * screen, prints that screen's texts and writes its picture to ${build.dir}/screenshot.png. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    @Test
    public void start() throws Exception {
        MainActivity main = TestApp.start();
        View screen = main.getWindow().getDecorView();
        System.out.println("First screen: " + TestApp.screen(main).getClass().getSimpleName());
        for (String text : TestApp.texts(screen)) System.out.println("  " + text);
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        String file = System.getProperty("tls.dir") + "/../screenshot.png";
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + new java.io.File(file).getCanonicalPath());
    }
}
