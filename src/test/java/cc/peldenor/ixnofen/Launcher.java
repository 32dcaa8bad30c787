/*
 * Runs the app headless in a fixed order: the server address goes into a system property first,
 * the two services are bound through Robolectric shadows, and the activity is built and settled by
 * idling the main looper. Then the window is rendered to a file and its texts are dumped, and the
 * server is stopped whether or not any of this throws.
 */
package cc.peldenor.ixnofen;

import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.peldenor.ixnofen.service.DownloadService;
import cc.peldenor.ixnofen.service.UploadService;

import drive.DriveServer;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start (README): the host's part only. Starts the stand-in drive server, points the app's server
 * setting at it, runs MainActivity under Robolectric, saves the window to target/screen.png and
 * prints the texts on screen. Surefire runs it only when named (-Dtest=Launcher).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class Launcher {

    @Test
    public void start() throws Exception {
        // DriveServer.start returns the address the property takes; it is set before the services
        // and activity below are created, so they see it.
        System.setProperty("ixnofen.server", DriveServer.start());
        try {
            // The host binds the app's services for the screens that ask for them.
            Application app = RuntimeEnvironment.getApplication();
            for (Class<? extends Service> service : java.util.List.of(DownloadService.class, UploadService.class)) {
                // Each service is created once and its binder registered, so a bindService for
                // that intent connects to it.
                Shadows.shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, service),
                        new ComponentName(app, service), Robolectric.setupService(service).onBind(new Intent()));
            }
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            // Thirty rounds of idling with 100 ms sleeps, about three seconds, let work posted to
            // the main looper, including work other threads post during the sleeps, run before
            // drawing.
            for (int i = 0; i < 30; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }
            View root = activity.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size; a size of zero would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            printTexts(root);
        } finally {
            DriveServer.stop();
        }
    }

    /**
     * Depth-first walk in child order printing each non-empty text; returning on a hidden view
     * skips its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
