/*
 * The start command's host, not part of the app: runs the app under Robolectric against the
 * backend replacement started from stubs/backend/seed.json on a free loopback port and the
 * Text-to-Speech stand-in, prints what each screen shows and reads simple commands from standard
 * input. It does the device's, the system's and the user's part: it grants the permissions that
 * the manifest asks for, has a last known location, answers the camera with a small image, and
 * hands a finished screen's result to the screen that asked for it. The main looper's clock moves
 * on with the real time that passes.
 *   type <hint>=<text>   types into the field that shows this hint
 *   tap <text>           taps the button, row or image that shows this text or description
 *                        (any run of white space as one space); "tap <text> #2" the second of
 *                        several equal texts
 *   enter <hint>         presses Enter in the field that shows this hint
 *   say <words>          holds the microphone button, and the speech recogniser hears these words
 *   scan <code>          the open QR scanner reads this code
 *   sign                 draws a stroke on the signature pad
 *   time <h>:<mm>        turns the time picker's wheels; "time <h>:<mm> #2" the second picker
 *   date <yyyy-mm-dd>    turns the date picker's wheels; "#2" likewise
 *   back | quit          (an empty line shows the screen again)
 */
package com.renvetor.workman.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.SpeechRecognizer;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.zxing.client.android.Intents;
import com.renvetor.workman.R;
import com.renvetor.workman.backend.Backend;
import com.renvetor.workman.tts.TtsStandIn;
import com.renvetor.workman.ui.SplashScreen;
import com.renvetor.workman.utils.Signature;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class StartApp {

    /** kept, so that the quieter level is not lost with a collected logger */
    private static final Logger OKHTTP = Logger.getLogger("okhttp3.OkHttpClient");

    private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
    /** the screens that were started for a result, and who asked */
    private final Map<Activity, Request> requests = new HashMap<>();
    /** the QR scanner while it is open */
    private Request scanner;
    private String toast;
    private long clock = System.nanoTime();

    /** an activity that was started for a result, and the screen that asked */
    private static class Request {
        final Intent intent;
        final Activity from;

        Request(Intent intent, Activity from) {
            this.intent = intent;
            this.from = from;
        }
    }

    @Test
    public void start() throws Exception {
        Backend backend = Backend.start(0, new String(Files.readAllBytes(Paths.get("stubs/backend/seed.json")), StandardCharsets.UTF_8));
        System.setProperty("workman.server", backend.url());
        // Adam's spoken replies: the Text-to-Speech stand-in, and the player's media info as the host's
        TtsStandIn tts = TtsStandIn.start(0);
        System.setProperty("workman.tts", tts.address());
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        OKHTTP.setLevel(Level.WARNING);
        // the user allows what the manifest asks for, and the device knows where it is
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(40.7128);
        location.setLongitude(-74.006);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
        screens.push(Robolectric.buildActivity(SplashScreen.class).setup());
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

    private Activity top() {
        return screens.peek().get();
    }

    private void run(String line) throws Exception {
        String arg = line.contains(" ") ? line.substring(line.indexOf(' ') + 1).trim() : "";
        if (line.startsWith("type ") && line.contains("=")) {
            String hint = arg.substring(0, arg.indexOf('=')).trim();
            View field = find(hint, field(hint));
            if (field != null) ((EditText) field).setText(arg.substring(arg.indexOf('=') + 1).trim());
            else System.out.println("no field " + hint);
        } else if (line.startsWith("tap ")) {
            View view = find(arg, view(arg));
            if (view != null && view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                list.performItemClick(view, list.getPositionForView(view), 0);
                return;
            }
            while (view != null && !view.isClickable()) view = view.getParent() instanceof View ? (View) view.getParent() : null;
            if (view != null) view.performClick();
            else System.out.println("nothing to tap: " + arg);
        } else if (line.startsWith("enter ")) {
            View field = find(arg, field(arg));
            if (field == null) System.out.println("no field " + arg);
            else for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) field.dispatchKeyEvent(new KeyEvent(action, KeyEvent.KEYCODE_ENTER));
        } else if (line.startsWith("say ")) {
            View microphone = find("", view -> view.getId() == R.id.microphone_button || view.getId() == R.id.microphoneButton);
            if (microphone == null) {
                System.out.println("no microphone here");
                return;
            }
            microphone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            microphone.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
            Bundle heard = new Bundle();
            heard.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(arg)));
            shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(heard);
        } else if (line.startsWith("scan ")) {
            if (scanner == null) System.out.println("the QR scanner is not open");
            else answer(scanner, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, arg));
        } else if (line.equals("sign")) {
            View pad = find("", view -> view instanceof Signature);
            if (pad == null) System.out.println("no signature pad here");
            else for (float[] point : new float[][]{{MotionEvent.ACTION_DOWN, 10, 10}, {MotionEvent.ACTION_MOVE, 60, 40}, {MotionEvent.ACTION_UP, 90, 20}}) {
                pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, (int) point[0], point[1], point[2], 0));
            }
        } else if (line.startsWith("time ") && arg.contains(":")) {
            TimePicker picker = (TimePicker) find(arg, view -> view instanceof TimePicker);
            String[] time = plain(bare(arg)).split(":");
            // a minute wheel that shows its own labels reports the position of the label
            NumberPicker minutes = picker == null ? null : picker.findViewById(Resources.getSystem().getIdentifier("minute", "id", "android"));
            int minute = minutes == null || minutes.getDisplayedValues() == null ? Integer.parseInt(time[1])
                    : Arrays.asList(minutes.getDisplayedValues()).indexOf(time[1]);
            if (picker == null || minute < 0) {
                System.out.println("no such time picker or minute: " + arg);
                return;
            }
            picker.setHour(Integer.parseInt(time[0]));
            picker.setMinute(minute);
        } else if (line.startsWith("date ")) {
            DatePicker picker = (DatePicker) find(arg, view -> view instanceof DatePicker);
            String[] date = plain(bare(arg)).split("-");
            if (picker == null) System.out.println("no date picker here");
            else picker.updateDate(Integer.parseInt(date[0]), Integer.parseInt(date[1]) - 1, Integer.parseInt(date[2]));
        } else if (line.equals("back")) {
            if (scanner != null) answer(scanner, Activity.RESULT_CANCELED, null);
            else if (dialog() != null) dialog().onBackPressed();
            else top().onBackPressed();
        } else if (!line.isEmpty()) {
            System.out.println("commands: type <hint>=<text>, tap <text> [#n], enter <hint>, say <words>, scan <code>, sign, "
                    + "time <h>:<mm> [#n], date <yyyy-mm-dd> [#n], back, quit");
        }
    }

    /** hands a result to the screen that asked for it */
    private void answer(Request request, int resultCode, Intent data) {
        if (request == scanner) scanner = null;
        shadowOf(request.from).receiveResult(request.intent, resultCode, data);
    }

    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // a dialog of a screen underneath stays behind the top screen
        return dialog != null && dialog.isShowing() && (dialog.getOwnerActivity() == null || dialog.getOwnerActivity() == top()) ? dialog : null;
    }

    /** what the user sees: the open dialog, else the top screen */
    private View window() {
        return dialog() != null ? dialog().getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** lets the app's requests come back, with the clock moving on, then follows the screens it opened and closed */
    private boolean show() throws Exception {
        for (boolean changed = true; changed; ) {
            for (int i = 0; i < 20; i++) {
                long now = System.nanoTime();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofNanos(now - clock));
                clock = now;
                // the device's frames: a pager's scroll to its page comes to its end
                for (View pager : all(top().getWindow().getDecorView(), view -> view instanceof ViewPager)) pager.computeScroll();
                Thread.sleep(50);
            }
            changed = follow();
            if (screens.isEmpty()) {
                System.out.println("(the app is closed)");
                return false;
            }
        }
        System.out.println("== " + top().getClass().getSimpleName() + (dialog() != null ? ", a dialog" : "")
                + (scanner != null ? ", the QR scanner is open (scan <code>, or back)" : ""));
        print(window());
        CharSequence latest = ShadowToast.getTextOfLatestToast();
        if (latest != null && !latest.toString().equals(toast)) System.out.println("message: " + latest);
        toast = latest == null ? null : latest.toString();
        return true;
    }

    /** opens the screens the app started, answers the camera, closes the finished screens and hands on their results */
    private boolean follow() throws Exception {
        boolean changed = false;
        for (ShadowActivity.IntentForResult started; !screens.isEmpty() && (started = shadowOf(top()).getNextStartedActivityForResult()) != null; changed = true) {
            Intent intent = started.intent;
            Request request = new Request(intent, top());
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(intent.getAction())) {
                // the camera app: a small plain image where the app asked
                try (OutputStream out = top().getContentResolver().openOutputStream((Uri) intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
                    ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", out);
                }
                answer(request, Activity.RESULT_OK, null);
            } else if (Intents.Scan.ACTION.equals(intent.getAction())) {
                scanner = request;
            } else if (intent.getComponent() == null) {
                System.out.println("(opens " + intent.getAction() + " " + intent.getDataString() + ")");
            } else {
                open(intent, started.requestCode >= 0 ? request : null);
            }
        }
        for (Iterator<ActivityController<? extends Activity>> i = screens.iterator(); i.hasNext(); ) {
            Activity screen = i.next().get();
            if (!screen.isFinishing()) continue;
            i.remove();
            changed = true;
            Request request = requests.remove(screen);
            if (request != null && !request.from.isFinishing()) answer(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        }
        return changed;
    }

    private void open(Intent intent, Request request) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) screens.clear();
        for (ActivityController<? extends Activity> screen : screens) {
            // an open screen that is asked for again on top of those above it
            if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) == 0 || !screen.get().getClass().getName().equals(intent.getComponent().getClassName())) continue;
            while (screens.peek() != screen) screens.pop().get().finish();
            screen.newIntent(intent);
            return;
        }
        try {
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
            if (request != null) {
                shadowOf(screen.get()).setCallingActivity(request.from.getComponentName());
                requests.put(screen.get(), request);
            }
            screens.push(screen.setup());
        } catch (ClassNotFoundException e) {
            System.out.println("(" + intent.getComponent().getShortClassName() + " is not built yet)");
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** shown, and of a pager's pages only the one in view */
    private static boolean seen(View view) {
        return view.isShown() && !(view.getParent() instanceof ViewPager && view.getLeft() != ((ViewPager) view.getParent()).getScrollX());
    }

    private void print(View view) {
        if (!seen(view)) return;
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

    /** any run of white space, of any kind, as one space */
    private static String plain(CharSequence text) {
        return text == null ? null : text.toString().replaceAll("[\\s\\p{Z}]+", " ").trim();
    }

    private static boolean same(String text, CharSequence shown) {
        return shown != null && plain(text).equalsIgnoreCase(plain(shown));
    }

    /** the argument without its "#n" */
    private static String bare(String arg) {
        return arg.replaceFirst("\\s#\\d+$", "");
    }

    private static Predicate<View> field(String arg) {
        return view -> view instanceof EditText && same(bare(arg), ((EditText) view).getHint());
    }

    /** a view that shows this text or description */
    private static Predicate<View> view(String arg) {
        return view -> !(view instanceof EditText) && (view instanceof TextView && same(bare(arg), ((TextView) view).getText())
                || same(bare(arg), view.getContentDescription()));
    }

    /** the n-th shown view that matches, n from the argument's "#n" (the first without it) */
    private View find(String arg, Predicate<View> match) {
        List<View> found = all(window(), match);
        int n = bare(arg).equals(arg) ? 1 : Integer.parseInt(arg.substring(arg.lastIndexOf('#') + 1));
        return n <= found.size() ? found.get(n - 1) : null;
    }

    /** the views in view that match, in the order they are drawn */
    private static List<View> all(View view, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (!seen(view)) return found;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(all(((ViewGroup) view).getChildAt(i), match));
        }
        return found;
    }
}
