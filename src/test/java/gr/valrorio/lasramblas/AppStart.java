package gr.valrorio.lasramblas;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The app's start, as a phone does it: MainActivity through its launcher intent. It prints the
 * texts on the screen and saves a screenshot as target/start.png. Not part of the test run:
 * started by the README's command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    Context context = Phone.setUp();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // With the launcher intent, MainActivity gets the intent a tap on the app icon gives;
    // visible() attaches the window, so the decor view gets a size.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().visible().get();
    // Gives the start-up work four seconds before the screen is read.
    Phone.runFor(4000);

    View screen = activity.getWindow().getDecorView();
    System.out.println("== On the screen:");
    for (String text : Phone.texts(screen)) System.out.println(text);
    // Bitmap.createBitmap throws when the width or height is 0, so this needs the window laid out
    // by visible().
    Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(shot));
    // The target directory must exist; FileOutputStream does not make it.
    try (OutputStream out = new FileOutputStream("target/start.png")) {
      shot.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("== Screenshot: target/start.png");
  }
}
