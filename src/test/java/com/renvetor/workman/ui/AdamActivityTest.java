/*
 * Robolectric tests of the Adam chat screen against the backend that BackendTest starts, with
 * TtsRule answering and recording speech requests. Each test signs a user in, opens the screen and
 * drives it with clicks, key events, touch events and faked speech-recognition results. It then
 * waits with await for the reply text that shows the server has answered. Some tests also read the
 * backend's tables and stored objects to check what the app sent. The tap helpers scroll a
 * RecyclerView first so that the row's view holder exists before it is clicked.
 */
package com.renvetor.workman.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.speech.SpeechRecognizer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvetor.workman.BackendTest;
import com.renvetor.workman.R;
import com.renvetor.workman.TtsRule;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import org.robolectric.shadows.ShadowToast;

/** on a common phone screen: Robolectric's default one is too small for a reply with cards */
@Config(qualifiers = "w360dp-h640dp")
public class AdamActivityTest extends BackendTest {
    @Rule
    public final TtsRule tts = new TtsRule();

    private AdamActivity activity;

    /** Sam signed in earlier; the main screen kept who he is */
    private <T extends Activity> ActivityController<T> signedIn(Class<T> screen) throws Exception {
        // Stores the token, then user id 1 and the user's name, in the preferences file the app
        // reads, so the screen opens as signed in without the main screen. The activity is only
        // built here; the caller runs setup.
        signedIn("5550100");
        RuntimeEnvironment.getApplication().getSharedPreferences("workman_works.app_preferences", Context.MODE_PRIVATE)
                .edit().putInt(AdamActivity.USER_ID, 1).putString(AdamActivity.USER_NAME, "Sam Field").commit();
        return Robolectric.buildActivity(screen);
    }

    private void askAdam() throws Exception {
        // setup takes the activity through create, start and resume. Every test that calls this
        // starts from the greeting reply.
        activity = signedIn(AdamActivity.class).setup().get();
        activity.findViewById(R.id.ask_adam_button).performClick();
        awaitReply("Hello Sam, what can I do for you?");
    }

    /** waits for the reply that starts with the text */
    private void awaitReply(String text) {
        // The reply view does not exist until the first response arrives, hence the null check.
        // startsWith lets callers match a reply whose end varies, such as one containing a date.
        await(() -> activity.findViewById(R.id.adam_response) != null
                && ((TextView) activity.findViewById(R.id.adam_response)).getText().toString().startsWith(text));
    }

    private void tap(int list, int i) {
        tap(activity.getWindow().getDecorView(), list, i);
    }

    /** taps row i of a reply's list (its item text where the row has one) */
    private void tap(View parent, int list, int i) {
        RecyclerView rows = parent.findViewById(list);
        // Scrolling and then idling lays the row out; without this,
        // findViewHolderForAdapterPosition gives null for a row that is off screen.
        rows.scrollToPosition(i);
        idle();
        View row = rows.findViewHolderForAdapterPosition(i).itemView;
        (row.findViewById(R.id.item_name) != null ? row.findViewById(R.id.item_name) : row).performClick();
    }

    private View row(int list, int i) {
        idle();
        // Returns the laid-out row i, so that a list nested inside it can be tapped with the
        // View-taking tap.
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(i).itemView;
    }

    private void hold(View button, String... heard) {
        // The down and up events press and release the button. The heard strings then reach the
        // latest SpeechRecognizer as if recognition had ended, best guess first.
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        Bundle results = new Bundle();
        results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(Arrays.asList(heard)));
        shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).triggerOnResults(results);
    }

    @Test
    public void theMainScreenOpensAdamAndAskAdamGetsTheHomeReply() throws Exception {
        signedIn("5550100");
        // The Adam button is clicked only after the current user has loaded, which happens
        // asynchronously.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getCurrentUser() != null);
        main.findViewById(R.id.adam_button).performClick();
        // The Adam screen is built from the intent the main screen started, just as the app opens
        // it.
        activity = Robolectric.buildActivity(AdamActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.ask_adam_button).performClick();
        awaitReply("Hello Sam, what can I do for you?");
        // The greeting offers five suggestions, and the server's chat holds two messages after
        // this first exchange.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.suggestions_list)).getAdapter().getItemCount());
        assertEquals(2, backend.table("chats").get(0).getAsJsonObject().getAsJsonArray("messages").size());
    }

    @Test
    public void typedMessageIsSentAndAnswered() throws Exception {
        askAdam();
        // The keyboard button brings up the text field, and Enter sends what it holds.
        activity.findViewById(R.id.keyboardButton).performClick();
        EditText text = activity.findViewById(R.id.helperText);
        text.setText("Workers");
        text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        awaitReply("Pick a worker to see when they are free.");
        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.simple_list)).getAdapter().getItemCount());
    }

    @Test
    public void spokenMessageIsSentLikeTypedText() throws Exception {
        askAdam();
        // The permission must be granted before the hold; otherwise the microphone only asks for
        // it, as the next test shows.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        hold(activity.findViewById(R.id.microphoneButton), "free slots Nina", "free slot Nina");
        awaitReply("These times are free. Pick one to book it.");
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.list_appointment_card)).getAdapter().getItemCount());
    }

    @Test
    public void microphoneWithoutPermissionAsksForIt() throws Exception {
        askAdam();
        activity.findViewById(R.id.microphoneButton).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Without RECORD_AUDIO the touch only requests the permission, so no recognizer intent has
        // been started.
        assertEquals(null, shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer()).getLastRecognizerIntent());
    }

    @Test
    public void repliesAreSpokenOffTheScreensThreadUntilVoiceIsTurnedOff() throws Exception {
        // Replaces the rule's create listener but still fills tts.players, and also records the
        // thread that created each player.
        List<Thread> speakers = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            tts.players.add(player);
            speakers.add(Thread.currentThread());
        });
        askAdam();
        // spoken() joins the speak threads, so the first request and its player exist before the
        // checks.
        tts.spoken();
        assertEquals("Hello Sam, what can I do for you?", tts.standIn.requests.get(0).getInput().getText());
        // The player was created on a thread other than the main one.
        assertNotSame(Looper.getMainLooper().getThread(), speakers.get(0));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(tts.players.get(0)).getState());
        // spoken, the player is released
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(tts.players.get(0)).getState());
        // With voice turned off, the Help reply that follows adds no speech request, so the count
        // stays at one.
        activity.findViewById(R.id.voiceButton).performClick();
        tap(R.id.suggestions_list, 4);
        awaitReply("This is what I can do.");
        tts.spoken();
        assertEquals(1, tts.standIn.requests.size());
    }

    @Test
    public void cardsAndListsSendTheirActions() throws Exception {
        askAdam();
        tap(R.id.suggestions_list, 4); // Help
        awaitReply("This is what I can do.");
        tap(R.id.carousel_list, 2); // the Workers card
        awaitReply("Pick a worker to see when they are free.");
        tap(R.id.simple_list, 1); // Nina
        awaitReply("These times are free. Pick one to book it.");
        // The first appointment card holds its own list of slots; tapping its first slot books it.
        tap(row(R.id.list_appointment_card, 0), R.id.appointment_card_items, 0); // her first slot
        awaitReply("Done, you are booked with Nina New.");
        tap(R.id.cards_list_items, 0); // the booking card: my bookings
        awaitReply("Here are your bookings.");
        View card = activity.findViewById(R.id.appointment_card);
        RecyclerView slots = card.findViewById(R.id.appointment_card_items);
        // Tapping a slot in the bookings card cancels that booking, and the slot leaves the card
        // before the server replies.
        tap(card, R.id.appointment_card_items, 0); // cancel it: the slot leaves the card
        assertEquals(0, slots.getAdapter().getItemCount());
        // Only the prefix is matched because the rest of the reply varies; the server's bookings
        // table is empty afterwards.
        awaitReply("Your booking on ");
        assertEquals(0, backend.table("bookings").size());
        activity.findViewById(R.id.homeButton).performClick();
        awaitReply("Hello Sam");
        tap(R.id.suggestions_list, 3); // My tasks: a big list, on the To-do tab
        // My tasks finishes the Adam screen and starts the main screen. That intent builds it, and
        // the pager shows page index 1.
        await(activity::isFinishing);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        await(() -> main.getCurrentUser() != null);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void aTakenSlotShowsTheServersError() throws Exception {
        askAdam();
        tap(R.id.suggestions_list, 0); // Free slots
        awaitReply("These times are free. Pick one to book it.");
        // Another user's booking (user 2, worker 1) at the first offered start is added to the
        // server, so booking that slot fails. The start is read from stored message index 3, the
        // free-slots reply that follows the two greeting messages.
        JsonObject taken = new JsonObject();
        taken.addProperty("id", 7);
        taken.addProperty("user_id", 2);
        taken.addProperty("worker_id", 1);
        taken.add("start", backend.table("chats").get(0).getAsJsonObject().getAsJsonArray("messages").get(3).getAsJsonObject()
                .getAsJsonArray("list_appointment_card").get(0).getAsJsonObject().getAsJsonArray("list_items").get(0)
                .getAsJsonObject().getAsJsonObject("action").getAsJsonObject("id").get("start"));
        backend.table("bookings").add(taken);
        tap(row(R.id.list_appointment_card, 0), R.id.appointment_card_items, 0);
        // The server's error text comes back as a toast.
        await(() -> "This time is taken".equals(ShadowToast.getTextOfLatestToast()));
        // the row shows the user's own message now, without the earlier reply's cards
        assertEquals(View.GONE, activity.findViewById(R.id.list_appointment_card).getVisibility());
    }

    @Test
    public void homeStartsOverAndBackLeaves() throws Exception {
        askAdam();
        tap(R.id.suggestions_list, 4);
        awaitReply("This is what I can do.");
        // Home brings back the greeting, and back then finishes the activity.
        activity.findViewById(R.id.homeButton).performClick();
        awaitReply("Hello Sam, what can I do for you?");
        activity.findViewById(R.id.backButton).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bookAJobWithAPhoto() throws Exception {
        // Starts from book_job_button rather than ask_adam_button, so no greeting is awaited.
        activity = signedIn(AdamActivity.class).setup().get();
        activity.findViewById(R.id.book_job_button).performClick();
        awaitReply("What job do you need done? Tell me, or send a photo of it.");
        ((EditText) activity.findViewById(R.id.request_text)).setText("Fix the sink");
        activity.findViewById(R.id.send_button).performClick();
        awaitReply("When should we come for \"Fix the sink\"?");

        // Camera is needed for the photo and audio for the voice request later in the test.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        activity.findViewById(R.id.camera_button).performClick();
        // The capture intent is not run. Its output Uri names the file the app expects, and the
        // test writes that file itself in external storage.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File photo = new File(Environment.getExternalStorageDirectory(), ((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        // Four bytes are written so the reply and the stored object can be checked by their size.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        // RESULT_OK makes the app upload the photo and send it to the chat.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        awaitReply("Thanks, I have your photo " + photo.getName() + " (4 bytes).");
        // The stored object holds the same four bytes, under the chat/1/ folder.
        assertEquals(4, backend.objects.get("chat/1/" + photo.getName()).length);

        // This step's microphone has the id microphone_button, not the chat's microphoneButton.
        hold(activity.findViewById(R.id.microphone_button), "my bookings");
        awaitReply("You have no bookings yet.");
    }
}
