/*
 * Walks the check-out flow end to end: a signed-in worker checks in from the first To-do card,
 * then works through the check-out screen that starts. On that screen the worker sets each task's
 * status and photos, signs, and then either skips the new start or picks one. The helpers chain
 * openCheckOut, checkOutUntilPhotos and checkOutUntilReschedule, each taking the same screen one
 * step further, so the tests share one order of clicks. Photos come from a simulated camera that
 * writes a file under the shadowed external storage. Results are checked in the backend's rows and
 * stored objects, or, with the backend stopped, in the offline store.
 */
package com.renvetor.workman.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonObject;
import com.renvetor.workman.BackendTest;
import com.renvetor.workman.R;
import com.renvetor.workman.api.offline_mode.OfflineCheckOut;
import com.renvetor.workman.ui.fragments.NewsfeedTodoFragment;
import com.renvetor.workman.utils.OfflineStorage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CheckOutTest extends BackendTest {

    /** the host's storage: one folder for the run, since the photo step keeps its folder in a constant */
    private static Path storage;
    /**
     * The check-out screen the helpers act on; openCheckOut sets it, and click(int), takePhoto,
     * text and deny read it.
     */
    private CheckOutActivity activity;

    @Before
    public void storage() throws IOException {
        // The folder is made once and kept in the static field, then set on the shadow before
        // every test so each test writes to the same folder.
        if (storage == null) storage = Files.createTempDirectory("storage");
        ShadowEnvironment.setExternalStorageDirectory(storage);
    }

    private void click(View view) {
        view.performClick();
        // The looper is idled after every click so work the click posted runs before the next
        // step.
        idle();
    }

    private void click(int id) {
        click(activity.findViewById(id));
    }

    private RecyclerView todo(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Returns null until the To-do tab has a view, which lets callers poll this helper
            // inside await.
            if (fragment instanceof NewsfeedTodoFragment && fragment.getView() != null) return fragment.getView().findViewById(R.id.feed_list);
        }
        return null;
    }

    private TextView checkIn(MainActivity main) {
        Fragment card = main.getSupportFragmentManager().findFragmentByTag("fragment_task");
        // Returns null while the card is absent or has no view yet, so it can also be polled.
        return card == null || card.getView() == null ? null : (TextView) card.getView().findViewById(R.id.check_in_button);
    }

    /** the host's camera: writes a small image where the app asked and returns RESULT_OK */
    private void takePhoto() throws IOException {
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The image is written under the external storage root, named after the last segment of
        // the URI the app passed in EXTRA_OUTPUT.
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg",
                new File(Environment.getExternalStorageDirectory(), output.getLastPathSegment()));
        // RESULT_OK comes with no data intent, since the picture was already written to the
        // requested output.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** the first To-do row's card, checked in, hands its tasks to the check-out: its first step */
    private void openCheckOut() throws IOException {
        signedIn("5550100");
        // the seed's inspection in progress would refuse the check-in
        backend.find("tasks", "task_id", 31).addProperty("task_status", "PENDING");
        // These four permissions are granted up front; the denial test later takes some of them
        // back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> todo(main) != null && todo(main).findViewHolderForAdapterPosition(0) != null);
        click(todo(main).findViewHolderForAdapterPosition(0).itemView);
        await(() -> checkIn(main) != null);
        // One button first checks in; once it reads Check out, the second click starts the
        // check-out screen.
        click(checkIn(main));
        await(() -> "Check out".equals(checkIn(main).getText().toString()));
        click(checkIn(main));
        // The intent the main screen recorded is replayed into the check-out activity.
        activity = Robolectric.buildActivity(CheckOutActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
    }

    /** every step up to the first task's photos: closed */
    private void checkOutUntilPhotos() throws IOException {
        openCheckOut();
        // The first step only lists the tasks handed over; the second sets the first task to
        // closed.
        click(R.id.next_button);
        click(R.id.status_closed);
        click(R.id.next_button);
    }

    /** every step up to the new start */
    private void checkOutUntilReschedule() throws IOException {
        checkOutUntilPhotos();
        // first task: one photo
        takePhoto();
        click(R.id.next_button);
        // second task: pending, two photos and one of them deleted
        click(R.id.status_pending);
        click(R.id.next_button);
        takePhoto();
        click(R.id.add_photo_button);
        takePhoto();
        RecyclerView photos = activity.findViewById(R.id.photos_list);
        // Two thumbnails are shown before the second one is deleted.
        assertEquals(2, photos.getChildCount());
        click(photos.getChildAt(1).findViewById(R.id.delete_photo));
        click(R.id.next_button);
        // the signature
        View dialog = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("fragment_signature")).getView();
        View pad = ((ViewGroup) dialog.findViewById(R.id.signature_layout)).getChildAt(0);
        // Down, move and up events at 0, 10 and 20 ms draw one stroke from (10,10) through (60,40)
        // to (90,20), so the pad has a stroke to save.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 90, 20, 0));
        click(dialog.findViewById(R.id.next_button));
    }

    private JsonObject row(String table, String key, int id) {
        return backend.find(table, key, id);
    }

    @Test
    public void checksOutTheTasksWithTheirPhotosThenTheAppointmentWithTheSignature() throws IOException {
        // the media store keeps no copy of the first photo: the grid shows the photo's own file
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), new OutputStream() {
                    // Bytes written are dropped; only closing fails.
                    @Override
                    public void write(int b) {
                    }

                    @Override
                    public void close() throws IOException {
                        throw new IOException("no space left");
                    }
                });
        checkOutUntilReschedule();
        // Skip leaves the start as it was and finishes the check-out.
        click(R.id.skip_button);
        await(activity::isFinishing);

        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The main screen is asked to open tab 1.
        assertEquals(1, main.getIntExtra(MainActivity.EXTRA_TAB, 0));
        assertEquals("CLOSED", row("tasks", "task_id", 1).get("task_status").getAsString());
        // Each task keeps one photo: the first took one, and the second took two and deleted one.
        assertEquals(1, row("tasks", "task_id", 1).getAsJsonArray("photos").size());
        assertEquals("PENDING", row("tasks", "task_id", 2).get("task_status").getAsString());
        assertEquals(1, row("tasks", "task_id", 2).getAsJsonArray("photos").size());
        JsonObject appointment = row("appointments", "id", 1);
        assertEquals("CLOSED", appointment.get("status").getAsString());
        // each photo name sent is a file in the store
        assertTrue(backend.objects.containsKey("workman/tasks/2/" + row("tasks", "task_id", 2).getAsJsonArray("photos").get(0).getAsString()));
        // The signature's name is also a key under the appointment's folder in the store.
        assertTrue(backend.objects.containsKey("workman/appointments/1/" + appointment.get("signature").getAsString()));
    }

    @Test
    public void aTakenTimeBringsTheServersOptionsAndTheChosenOneMovesTheAppointment() throws IOException {
        checkOutUntilReschedule();
        TimePicker time = activity.findViewById(R.id.time_picker);
        // 14:30 is asked for; the first of the server's options is expected to move the start to
        // 15:30.
        time.setHour(14);
        time.setMinute(0);
        time.setMinute(2);  // the wheel's third label, 30
        click(((RecyclerView) activity.findViewById(R.id.calendar_view)).getChildAt(0));  // then the day: today, at that time
        click(R.id.next_button);
        await(() -> activity.findViewById(R.id.time_options) != null);

        // Next with no option chosen only shows a toast.
        click(R.id.next_button);
        assertEquals(activity.getString(R.string.no_time_selected), ShadowToast.getTextOfLatestToast());

        RecyclerView options = activity.findViewById(R.id.time_options);
        // The server returns three options.
        assertEquals(3, options.getAdapter().getItemCount());
        click(options.getChildAt(0));
        click(R.id.next_button);
        await(activity::isFinishing);

        // The start is read in the JVM's default zone, not the user's zone the display tests use.
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(row("appointments", "id", 1).get("startTime").getAsLong() * 1000);
        assertEquals(15, start.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, start.get(Calendar.MINUTE));
    }

    @Test
    public void theStartShowsTheDayPeriodOfTheDevicesLanguage() throws IOException {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("es"));  // a. m. and p. m.
        try {
            openCheckOut();
            // The pipe separates the hour from the day period, matching how the test joins the two
            // views; hh gives a 12-hour clock.
            SimpleDateFormat start = new SimpleDateFormat("hh:mm |aa");
            start.setTimeZone(TimeZone.getTimeZone(row("users", "id", 1).get("timezone").getAsString()));
            assertEquals(start.format(new Date(row("appointments", "id", 1).get("startTime").getAsLong() * 1000)),
                    text(R.id.hour) + "|" + text(R.id.meridian));
        } finally {
            // The default locale is restored so later tests format in it again.
            Locale.setDefault(locale);
        }
    }

    /** the user denies what the photo step asked for last: it is not asked again, and no capture starts */
    private void deny() {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Earlier started activities are cleared so that any capture found afterwards comes from
        // this answer.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // The same request object is still the last one, so no new request followed the denial.
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    @Test
    public void aDeniedCameraOrStorageEndsThePhotoRequest() throws IOException {
        checkOutUntilPhotos(); // the camera starts, with every permission granted
        ShadowApplication device = shadowOf(RuntimeEnvironment.getApplication());
        // The camera alone is denied first, then storage alone; each is followed by an add-photo
        // tap whose request is refused.
        device.denyPermissions(Manifest.permission.CAMERA);
        click(R.id.add_photo_button);
        deny();
        device.grantPermissions(Manifest.permission.CAMERA);
        device.denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.add_photo_button);
        deny();
    }

    @Test
    public void withTheNetworkDownTheCheckOutIsKeptForTheFeed() throws IOException {
        checkOutUntilReschedule();
        // With the backend stopped, the skip cannot reach it, and the check-out is expected to be
        // kept on the device.
        backend.stop();
        click(R.id.skip_button);
        await(activity::isFinishing);

        // The saved check-out is read back from the app's preferences file.
        OfflineCheckOut saved = OfflineStorage.load(RuntimeEnvironment.getApplication()
                .getSharedPreferences("workman_works.app_preferences", Context.MODE_PRIVATE));
        // Two tasks are saved: the first closed, the second with its one kept photo, and the
        // signature file still on disk.
        assertEquals(2, saved.getTasks().size());
        assertEquals("CLOSED", saved.getTasks().get(0).getStatus());
        assertEquals(1, saved.getTasks().get(1).getPhotos().size());
        assertEquals(1, saved.getAppointment().getAppointmentID());
        assertTrue(saved.getAppointment().getSignatureFile().exists());
    }
}
