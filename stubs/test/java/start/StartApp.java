package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.prefs.PrefsStore;

import com.syrovik.app.App;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import webapi.WebApiServer;

/**
 * Start glue (host side): runs the app as a user starts it. The replacement web API starts, its
 * address becomes the main-host preference before App.onCreate, and the manifest's launcher
 * activity runs under Robolectric; each screen the app reaches is drawn to a PNG under
 * target/screens/ (NATIVE graphics) and its texts are printed. The first run shows the agreement,
 * agrees, and goes on to the main screen; a later run, with the agreement stored, opens the main
 * screen at once. Run: mvn -B verify -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 * (its name keeps it out of the default test run; the PNGs land in target/screens/).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.HostedApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /** The app itself, pointed at the replacement server, as a fresh process: its singletons start empty. */
    public static class HostedApp extends App {
        @Override
        public void onCreate() {
            try {
                String[][] singletons = {{"app.ads.AdManager", "instance"}, {"app.ads.InterstitialManager", "instance"},
                        {"account.AccountManager", "instance"}, {"com.squareup.picasso.Picasso", "singleton"},
                        {"app.emojiinput.EmojiInputHelper", "instance"}};
                for (String[] singleton : singletons) {
                    // A renamed class or field makes this throw, which ends up as the
                    // IllegalStateException below and stops the app from starting.
                    Field instance = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
                    instance.setAccessible(true);
                    instance.set(null, null);
                }
                // A click debouncer stays shut until the main looper runs its reset; a test that ended
                // right after a click would leave every click of the next test dead.
                String[][] debouncers = {{"app.binding.DebounceClickListener", "clickEnabled"},
                        {"butterknife.internal.DebouncingOnClickListener", "enabled"}};
                for (String[] debouncer : debouncers) {
                    Field enabled = Class.forName(debouncer[0]).getDeclaredField(debouncer[1]);
                    enabled.setAccessible(true);
                    enabled.set(null, true);
                }
                // commit() writes at once rather than in the background, so the host is stored
                // before super.onCreate runs.
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("preferences.main.host", WebApiServer.shared().url()).commit();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            super.onCreate();
        }
    }

    @Test
    public void firstRun() throws Exception {
        show("1-agreement", launch(launcherIntent()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(com.fcm.R.id.checkbox_agree));
        click(dialog.findViewById(com.fcm.R.id.button_agree));
        show("2-home", launch(nextStarted()));
    }

    @Test
    public void laterRun() throws Exception {
        show("3-home-later-run", startAgreed());
    }

    public static Intent launcherIntent() {
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A run with the agreement already stored: the launcher goes on to the main screen, which this returns. */
    public static Activity startAgreed() {
        PrefsStore.saveUsersContentAgreement(true);
        launch(launcherIntent());
        return launch(nextStarted());
    }

    /** Starts the activity the intent names and runs the app until its screen settles. */
    public static Activity launch(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Lets the main thread and the network calls it waits on run until nothing is left for a while. */
    public static void settle() {
        // The loop ends after five rounds in a row that began idle, or after 100 rounds; each
        // round moves the looper clock 200 ms and sleeps 50 ms, so 100 rounds give 20 s of looper
        // time.
        for (int quiet = 0, round = 0; quiet < 5 && round < 100; round++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    public static void click(View view) {
        view.performClick();
        settle();
    }

    /** Draws the activity with its open dialog on top to target/screens/NAME.png and prints the texts shown. */
    public static void show(String name, Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, as for a window not yet laid out,
        // hence the minimum of 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        List<String> texts = new ArrayList<>();
        collect(decor, texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            View top = dialog.getWindow().getDecorView();
            canvas.translate((bitmap.getWidth() - top.getWidth()) / 2f, (bitmap.getHeight() - top.getHeight()) / 2f);
            top.draw(canvas);
            collect(top, texts);
        }
        // The build's output folder (target/ by default) holds test-classes/com/android/tools/test_config.properties.
        File config = new File(StartApp.class.getClassLoader().getResource("com/android/tools/test_config.properties").toURI());
        // Five steps up from the file pass tools, android, com and test-classes and reach the
        // build folder.
        File dir = new File(config.getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(), "screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ", " + dir + "/" + name + ".png): " + String.join(" | ", texts));
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
