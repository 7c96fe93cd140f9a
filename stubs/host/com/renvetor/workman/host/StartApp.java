/*
 * The start command's host, not part of the app: runs the app under Robolectric against the
 * backend replacement started from stubs/backend/seed.json on a free loopback port and the
 * Text-to-Speech stand-in, prints what each screen shows and reads simple commands from standard
 * input:
 *   type <hint>=<text>   types into the field that shows this hint
 *   tap <text>           taps the button, row or image that shows this text (a line break as a
 *                        space) or description
 *   back | quit
 */
package com.renvetor.workman.host;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvetor.workman.backend.Backend;
import com.renvetor.workman.tts.TtsStandIn;
import com.renvetor.workman.ui.SplashScreen;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class StartApp {

    private final Deque<Activity> screens = new ArrayDeque<>();
    private String toast;

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0, new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8));
        System.setProperty("workman.server", backend.url());
        // Adam's spoken replies: the Text-to-Speech stand-in, and the player's media info as the host's
        TtsStandIn tts = TtsStandIn.start(0);
        System.setProperty("workman.tts", tts.address());
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        Logger.getLogger("okhttp3.OkHttpClient").setLevel(Level.WARNING);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        screens.push(Robolectric.buildActivity(SplashScreen.class).setup().get());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = ""; line != null && !line.equals("quit"); line = in.readLine()) {
            run(line.trim());
            if (!show()) break;
            System.out.print("> ");
            System.out.flush();
        }
        backend.stop();
        tts.stop();
    }

    private void run(String line) {
        if (line.startsWith("type ") && line.contains("=")) {
            String hint = line.substring(5, line.indexOf('=')).trim();
            View field = find(window(), hint, true);
            if (field != null) ((EditText) field).setText(line.substring(line.indexOf('=') + 1).trim());
            else System.out.println("no field " + hint);
        } else if (line.startsWith("tap ")) {
            View view = find(window(), line.substring(4).trim(), false);
            if (view != null && view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                list.performItemClick(view, list.getPositionForView(view), 0);
                return;
            }
            while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
            if (view != null) view.performClick();
            else System.out.println("nothing to tap: " + line.substring(4));
        } else if (line.equals("back")) {
            if (dialog() != null) dialog().onBackPressed();
            else screens.peek().onBackPressed();
        } else if (!line.isEmpty()) {
            System.out.println("commands: type <hint>=<text>, tap <text>, back, quit");
        }
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // a dialog of a screen underneath stays behind the top screen
        return dialog != null && dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == screens.peek()) ? dialog : null;
    }

    /** what the user sees: the open dialog, else the top screen */
    private View window() {
        return dialog() != null ? dialog().getWindow().getDecorView() : screens.peek().getWindow().getDecorView();
    }

    /** lets the app's requests come back, then follows the screens it opened and closed */
    private boolean show() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() == null) {
                System.out.println("(opens " + intent.getAction() + " " + intent.getDataString() + ")");
                continue;
            }
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) screens.clear();
            try {
                screens.push(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
            } catch (ClassNotFoundException e) {
                System.out.println("(" + intent.getComponent().getShortClassName() + " is not built yet)");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        screens.removeIf(Activity::isFinishing);
        if (screens.isEmpty()) {
            System.out.println("(the app is closed)");
            return false;
        }
        System.out.println("== " + screens.peek().getClass().getSimpleName() + (dialog() != null ? ", a dialog" : ""));
        print(window());
        CharSequence latest = ShadowToast.getTextOfLatestToast();
        if (latest != null && !latest.toString().equals(toast)) System.out.println("message: " + latest);
        toast = latest == null ? null : latest.toString();
        return true;
    }

    private void print(View view) {
        // of a pager's pages, only the one in view
        if (!view.isShown() || view.getParent() instanceof ViewPager
                && view.getLeft() != ((ViewPager) view.getParent()).getCurrentItem() * ((ViewPager) view.getParent()).getWidth()) return;
        if (view instanceof EditText) {
            System.out.println("[" + ((EditText) view).getHint() + ": " + ((EditText) view).getText() + "]");
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(view.isClickable() ? "<" + ((TextView) view).getText() + ">" : ((TextView) view).getText());
        } else if (view instanceof ImageView && view.getContentDescription() != null) {
            System.out.println("<" + view.getContentDescription() + ">");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private View find(View view, String text, boolean field) {
        if (!view.isShown()) return null;
        if (field ? view instanceof EditText && text.equalsIgnoreCase(String.valueOf(((EditText) view).getHint()))
                : !(view instanceof EditText) && (view instanceof TextView && text.equalsIgnoreCase(((TextView) view).getText().toString().replace('\n', ' '))
                || text.equalsIgnoreCase(String.valueOf(view.getContentDescription())))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text, field);
                if (found != null) return found;
            }
        }
        return null;
    }
}
