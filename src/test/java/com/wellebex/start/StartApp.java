/*
 * Launches the app's launcher activity under Robolectric and follows the chain of activities it
 * starts, up to five screens. Each screen is set up, its looper is idled for three seconds, and
 * then it is inspected. Its visible texts are printed, and its decor view and any latest dialog
 * still showing are rendered to PNGs under target/screens. The next intent is read from the
 * application shadow only after settling, so an activity that starts another during that time
 * moves the loop on. A null intent ends the loop.
 */
package com.wellebex.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.testing.AppTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README): plays the host's part. Starts the stand-in server, launches the manifest's launcher
 * intent, runs the main looper until the screen settles, follows the activities the app starts, prints each with
 * the texts it shows and writes a PNG of each under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        // This is null when the manifest declares no launcher activity; the loop then never runs
        // and only the final line prints.
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        File dir = new File("target/screens");
        dir.mkdirs();
        List<Activity> reached = new ArrayList<>();
        // n starts at 1 and stops after 5, so activities that keep starting each other yield at
        // most five screens; n also prefixes each file name so the files sort in visit order.
        for (int n = 1; intent != null && n <= 5; n++) {
            // The class comes from the intent's explicit component, and asSubclass throws a
            // ClassCastException if it names something that is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start, resume and making it visible
            // before the settle loop runs.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            reached.add(activity);
            settle();
            // Read after settle() so activities started by posted or background work are counted;
            // each call consumes the entry it returns.
            intent = shadowOf(app()).getNextStartedActivity();
            View root = activity.getWindow().getDecorView();
            // "(finished)" marks a screen that called finish, as one that only forwards to the
            // next activity does.
            System.out.println("== " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
            System.out.println("   texts: " + texts(root, new ArrayList<>()));
            shot(root, new File(dir, n + "-" + type.getSimpleName() + ".png"));
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                View dv = dialog.getWindow().getDecorView();
                System.out.println("   dialog: " + texts(dv, new ArrayList<>()));
                shot(dv, new File(dir, n + "-" + type.getSimpleName() + "-dialog.png"));
            }
        }
        System.out.println("screens written to " + dir.getAbsolutePath());
    }

    /**
     * Idles the main looper for three seconds of wall time with 50 ms sleeps between passes, about
     * sixty passes, so callbacks posted from other threads (such as network replies) get run; an
     * interrupt ends it early.
     */
    private static void settle() {
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /**
     * Walks the tree depth first, skipping any view that is not VISIBLE together with all its
     * children, and adding the text of every TextView (buttons and edit fields included) that is
     * not empty; it returns out so calls can be chained.
     */
    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), out);
            }
        }
        return out;
    }

    private static void shot(View root, File file) throws Exception {
        // A view never laid out has zero size, so it is measured exactly 360 px wide and at most
        // 640 px high, then laid out at its measured size.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.AT_MOST));
            root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // A fresh ARGB_8888 bitmap is fully transparent; erasing to white makes unpainted areas
        // show white in the PNG.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
