package com.dorralor.weighvision;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.zhy.http.okhttp.utils.PreferenceUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part of running the app under Robolectric, as Android's activity manager would do
 * it: start the launcher activity the manifest names (Robolectric has already created the
 * Application), let the main looper run, start each activity the app starts and destroy each one
 * the app finishes. No app logic lives here.
 */
public class AppHost {
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    private final Set<Activity> stopped = new HashSet<>();

    public Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts the activity that the manifest names for MAIN / LAUNCHER. */
    public Activity launch() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(main, 0);
        return start(main.setClassName(app(), info.activityInfo.name));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            running.add(controller);
            controller.setup().visible();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Lets the main looper run for the given (looper) time, in steps, following the app's
     * navigation; each step also gives the app's network threads some real time.
     */
    public Activity run(long millis) {
        for (long t = 0; t <= millis; t += 100) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Intent next;
            while ((next = shadowOf(app()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app().getPackageName())) {
                    start(next);
                }
            }
            for (ActivityController<? extends Activity> c : new ArrayList<>(running)) {
                if (c.get().isFinishing()) {
                    running.remove(c);
                    (stopped.remove(c.get()) ? c : c.pause().stop()).destroy();
                }
            }
            // a screen covered by another is paused and stopped; uncovered, restarted and resumed
            for (int i = 0; i < running.size(); i++) {
                ActivityController<? extends Activity> c = running.get(i);
                if (i < running.size() - 1 && stopped.add(c.get())) {
                    c.pause().stop();
                } else if (i == running.size() - 1 && stopped.remove(c.get())) {
                    c.restart().resume();
                }
            }
        }
        return top();
    }

    /** Ends every running activity, as leaving the app for good would. */
    public void finishAll() {
        for (ActivityController<? extends Activity> c : running) {
            c.get().finish();
        }
        run(0);
    }

    /** The user leaves the app (home button): the screen in front is paused and stopped. */
    public void leave() {
        running.get(running.size() - 1).pause().stop();
        run(500);
    }

    /** The user comes back to the app left with leave(). */
    public Activity comeBack() {
        running.get(running.size() - 1).restart().resume();
        return run(1500);
    }

    /** The activity in front, or null when the app has none left. */
    public Activity top() {
        return running.isEmpty() ? null : running.get(running.size() - 1).get();
    }

    /**
     * A user's way in from the app's start: the consent given earlier, the launcher activity,
     * then the login screen filled in and sent. Returns the screen reached.
     */
    public Activity login(String phone, String password) {
        PreferenceUtils.setPrefString(app(), "one", "1");
        launch();
        Activity login = run(1500);
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(password);
        ((CheckBox) login.findViewById(R.id.radioBtn)).setChecked(true);
        login.findViewById(R.id.tv_login).performClick();
        return run(3000);
    }

    /** Waits, letting the app run, until the screen in front is of the given class. */
    public <A extends Activity> A await(Class<A> type, long millis) {
        for (long t = 0; t < millis && !type.isInstance(top()); t += 200) {
            run(200);
        }
        return type.cast(top());
    }

    /** The dialog in front of the screen, if one shows. */
    public static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The texts of the screen in front and of its showing dialog. */
    public List<String> texts() {
        List<String> out = new ArrayList<>();
        if (top() != null) {
            collect(top().getWindow().getDecorView(), out);
        }
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence s = ((TextView) v).getText();
            if (s != null && s.toString().trim().length() > 0) {
                out.add(s.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Draws the screen in front, and its dialog over it, into a PNG (needs native graphics). */
    public void shot(String path) throws IOException {
        View decor = top().getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        decor.draw(canvas);
        if (dialog() != null) {
            View d = dialog().getWindow().getDecorView();
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((b.getWidth() - d.getWidth()) / 2f, (b.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
