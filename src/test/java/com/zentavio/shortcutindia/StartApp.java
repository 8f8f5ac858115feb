/*
 * Finds the activity that the package's MAIN/LAUNCHER intent resolves to first and loads its class
 * by name through reflection. It creates and shows that activity with the same intent, then draws
 * the window's decor view into a bitmap and saves it as a PNG. Native graphics mode makes the
 * Canvas draw with real rendering, which the screenshot depends on.
 */
package com.zentavio.shortcutindia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Starts the app as the launcher would, under Robolectric: `mvn -q test -Dtest=StartApp`. It opens
 * the manifest's MAIN/LAUNCHER activity and writes its screenshot to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws ClassNotFoundException, IOException {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0);
        // asSubclass throws ClassCastException at once if the launcher class is not an Activity.
        Class<? extends Activity> screen = Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // visible() attaches the window so the decor view gets laid out. A zero width or height
        // below would make createBitmap throw.
        Activity activity = Robolectric.buildActivity(screen, main).setup().visible().get();

        View window = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        // The path is resolved against the working directory, and the target folder must already
        // exist or the stream throws FileNotFoundException.
        File png = new File("target/start.png").getAbsoluteFile();
        try (OutputStream out = new FileOutputStream(png)) {
            // The quality argument does not matter for PNG, which is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + screen.getName() + "; screenshot: " + png);
    }
}
