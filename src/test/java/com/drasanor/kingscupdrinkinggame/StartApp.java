/*
 * The launcher class comes by reflection from the launch intent's component rather than being
 * named, so the test follows whatever the manifest declares. NATIVE graphics mode is what makes
 * draw() render real pixels into the bitmap.
 */
package com.drasanor.kingscupdrinkinggame;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a phone's home screen does (the package's launch intent), prints the texts
 * the launcher shows and writes a screenshot to target/launcher.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
  /**
   * A depth-first walk in child order. isShown skips text views that are hidden, whether directly
   * or under a hidden ancestor, so only on-screen text is printed.
   */
  private static void printTexts(View view)
  {
    if (view instanceof TextView && view.isShown()) {
      System.out.println(((TextView)view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++) {
        printTexts(((ViewGroup)view).getChildAt(i));
      }
    }
  }

  @Test
  public void start() throws Exception
  {
    Application app = RuntimeEnvironment.getApplication();
    Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // asSubclass throws ClassCastException if the declared launcher is not an Activity. A package
    // with no launch intent leaves launch null and fails on the line before.
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    // Running the queued main-thread work lets layout finish, so the decor view has its size
    // before the bitmap is made.
    shadowOf(Looper.getMainLooper()).idle();
    View root = activity.getWindow().getDecorView();
    printTexts(root);
    // createBitmap throws IllegalArgumentException if the width or height is still zero.
    Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(shot));
    // The path is relative to the working directory, and the target folder must already exist. PNG
    // is lossless, so the quality value of 100 has no effect.
    try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
