package com.fenmenix.noorspace.bustracking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmenix.noorspace.bustracking.features.splash.view.SplashActivity;
import com.fenmenix.noorspace.bustracking.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.SchoolServer;

/**
 * The start, not a test: Robolectric is the app's device here. Starts the stub school server from
 * stubs/, points the app at it, launches SplashActivity as the launcher does and follows the
 * activities the app starts; each screen's activity and visible texts are printed and a picture of
 * it is written under target/screens/. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SchoolServer server = new SchoolServer();
        AppConstants.BASE_URL = server.start(0);
        System.out.println("School server (stubs/) at " + AppConstants.BASE_URL);

        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.fenmenix.noorspace.bustracking", SplashActivity.class.getName());
        File folder = new File("target/screens");
        folder.mkdirs();
        for (int screen = 1; intent != null; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            // Let delayed work and the server's answers arrive, as the screen would on a device; the
            // picture is the screen's last look before it closes.
            for (int i = 0; i < 40 && !activity.isFinishing(); i++) {
                root.draw(new Canvas(bitmap));
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(50);
            }
            System.out.println("Screen " + screen + ": " + type.getSimpleName());
            printTexts(root);
            File file = new File(folder, screen + "-" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  picture: " + file.getPath());
            intent = shadowOf(activity).getNextStartedActivity();
        }
        server.stop();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("  " + shown);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
