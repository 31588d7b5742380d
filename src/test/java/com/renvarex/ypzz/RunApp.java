/*
 * Runs the app under Robolectric as a user would open it. It starts the stub server and brings up
 * LaunchActivity. For each screen it prints the text of every visible TextView and saves a PNG of
 * the drawn window. It then taps btn_guide_enter and repeats the same steps for whichever activity
 * that tap starts.
 */
package com.renvarex.ypzz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stubserver.StubServer;

/**
 * The run example (README): Robolectric is the app's host here. Starts the stub server, then the app as a user
 * starts it, from LaunchActivity; prints what each screen shows and saves a PNG of it under target/; taps enter
 * and does the same for the screen that opens. Run with: mvn -B -ntp test -Dtest=RunApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

    @Test
    public void run() throws Exception {
        StubServer.start();
        // setup() drives the activity through create, start and resume, so its views exist before
        // anything is read.
        Activity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        show(launch, "launch");
        launch.findViewById(R.id.btn_guide_enter).performClick();
        // The click only records the intent in the shadow. Nothing starts by itself, so the next
        // screen is built here from the intent's component class name, and the intent is passed in
        // so the screen sees its extras.
        Intent next = shadowOf(launch).getNextStartedActivity();
        Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        show(opened, "next");
    }

    private static void show(Activity activity, String name) throws Exception {
        // Draining the main looper first lets posted work and layout finish, so the printed text
        // and the picture show the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:");
        print(root);
        // Each size is raised to at least 1, because Bitmap.createBitmap rejects a zero width or
        // height, which a root that was never laid out would have.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the files land in target/ under the
        // directory the build runs from.
        File png = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }

    private static void print(View view) {
        // The whole subtree of a view that is not VISIBLE is skipped, including any visible
        // children it has.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
