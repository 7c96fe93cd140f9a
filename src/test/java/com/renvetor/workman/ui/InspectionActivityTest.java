/*
 * Exercises InspectionActivity against the test backend: opening an inspection from a To-do row,
 * walking its sections and rooms, and answering rows with dimensions and condition buttons. It
 * also follows a row's photos, the notes of a section and of a row, and the follow-up chat. Each
 * test starts with open, which signs in, clicks a To-do row and rebuilds the started intent from a
 * parcel. screen keeps the controller so recreate can rebuild the activity, while activity is
 * reset by both to the current instance that the click, text and row helpers read. Results are
 * read back from the backend's JSON tables, mostly through section, which finds a section by its
 * task_inspection_id across all tasks.
 */
package com.renvetor.workman.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.renvetor.workman.BackendTest;
import com.renvetor.workman.R;
import com.renvetor.workman.TtsRule;
import com.renvetor.workman.ui.fragments.DialogNotes;
import com.renvetor.workman.ui.fragments.NewsfeedTodoFragment;
import com.renvetor.workman.ui.fragments.DialogTakePhotos;
import com.renvetor.workman.ui.fragments.InspectionsRoomSummaryFragment;

import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The 2000dp-tall screen gives the lists room for the rows the tests reach by adapter position.
 */
@Config(qualifiers = "h2000dp")
public class InspectionActivityTest extends BackendTest {
    /** the follow-up task's chat speaks its replies */
    @Rule
    public final TtsRule tts = new TtsRule();
    /**
     * Kept so recreate can rebuild the screen; activity then points at the new instance.
     */
    private ActivityController<InspectionActivity> screen;
    private InspectionActivity activity;

    /** opens the inspection of a row of the main screen's To-do tab (1: task 31, 2: task 32, closed) */
    private void open(int row) throws IOException {
        signedIn("5550100");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The wait is for the wanted row's view holder, not just the list.
        await(() -> todo(main) != null && todo(main).findViewHolderForAdapterPosition(row) != null);
        todo(main).findViewHolderForAdapterPosition(row).itemView.performClick();
        Intent inspection = shadowOf(main).getNextStartedActivity();
        shadowOf(main).clearNextStartedActivities(); // the main screen's request for the location permission
        // the system hands the task on in a parcel
        Parcel parcel = Parcel.obtain();
        inspection.writeToParcel(parcel, 0);
        // The parcel is rewound before reading, since writing leaves its position at the end.
        parcel.setDataPosition(0);
        // The controller is kept in screen so the activity can be recreated later.
        screen = Robolectric.buildActivity(InspectionActivity.class, Intent.CREATOR.createFromParcel(parcel)).setup();
        activity = screen.get();
    }

    /** the system recreates the screen, e.g. on rotation */
    private void recreate() {
        activity = screen.recreate().get();
        idle();
    }

    private RecyclerView todo(MainActivity main) {
        for (Fragment tab : main.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NewsfeedTodoFragment && tab.getView() != null) return tab.getView().findViewById(R.id.feed_list);
        }
        return null;
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        // The main looper advances by 100 ms, so work posted with a short delay also runs.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private View row(int list, int position) {
        // findViewHolderForAdapterPosition is null for a row not yet bound, and the itemView
        // access would then throw.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return ((RecyclerView) activity.findViewById(list)).findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void theToDoRowOpensTheInspectionsSummary() throws IOException {
        open(1);
        Date start = new Date(backend.find("appointments", "id", 11).get("startTime").getAsLong() * 1000);
        // The header splits hour, meridian and date into three views; the pattern joins them in
        // that order with no separators, in the seed user's zone.
        SimpleDateFormat time = new SimpleDateFormat("hh:mm aaEEE, MMM dd");
        time.setTimeZone(TimeZone.getTimeZone(backend.find("users", "id", 1).get("timezone").getAsString()));
        // startTime is in seconds, hence the factor of 1000 at the Date above.
        assertEquals(time.format(start), text(R.id.hour) + text(R.id.meridian) + text(R.id.date));
        assertEquals("Elm House 4B", text(R.id.address));
        assertEquals("Move-out check", text(R.id.task_description));
        // Task 31 opens as WIP.
        assertEquals("WIP", text(R.id.task_status));
    }

    @Test
    public void aNoAccessInspectionKeepsItsStatus() throws IOException {
        // A NO ACCESS appointment status on the task row is shown instead of WIP.
        backend.find("tasks", "task_id", 31).addProperty("appointment_status", "NO ACCESS");
        open(1);
        assertEquals("NO ACCESS", text(R.id.task_status));
    }

    @Test
    public void walksTheSectionsThroughRecreations() throws IOException {
        open(1);
        // A recreation at the summary and another at the room list must keep the step reached.
        recreate();
        assertEquals("Elm House 4B", text(R.id.address));
        click(R.id.next_button);
        recreate();
        assertEquals("Kitchen", ((TextView) row(R.id.list, 0).findViewById(R.id.task_description)).getText().toString());
        click(R.id.next_button);
        assertEquals("Kitchen", text(R.id.room_name));
        assertEquals("Window", ((TextView) row(R.id.room_object_list, 2).findViewById(R.id.object_name)).getText().toString());
        // Answering the kitchen moves on to the hall.
        answerTheRoom();
        await(() -> "Hall".equals(text(R.id.room_name)));
    }

    private void openRoom() throws IOException {
        // Steps past the summary and the room list to the first room's objects.
        open(1);
        click(R.id.next_button);
        click(R.id.next_button);
    }

    /** dimensions (height, width, length) typed into a row, then one of its condition buttons */
    private void answer(int position, int button, String... dimensions) {
        View row = row(R.id.room_object_list, position);
        int[] fields = {R.id.height, R.id.width, R.id.length};
        // Only as many fields are filled as values are given, so answer(1, ...) fills none.
        for (int i = 0; i < dimensions.length; i++) ((EditText) row.findViewById(fields[i])).setText(dimensions[i]);
        row.findViewById(button).performClick();
        // Idle so the answer's posted work runs before the next row is read.
        idle();
    }

    /** passes the room and its sink, escalates its window, with the room's and the window's dimensions */
    private void answerTheRoom() {
        // Row 0 is the room itself: height 3, width 4 and length 5.
        answer(0, R.id.good_button, "3", "4", "5");
        answer(1, R.id.good_button);
        // Row 2, the window: height 1, width 2 and length 3.
        answer(2, R.id.escalate_button, "1", "2", "3");
        click(R.id.next_button);
    }

    private JsonObject section(int taskInspectionId) {
        // Scans every task's section array and returns the first match, or null if no section has
        // that id.
        for (JsonElement task : backend.table("tasks")) {
            for (JsonElement section : task.getAsJsonObject().getAsJsonArray("section")) {
                if (section.getAsJsonObject().get("task_inspection_id").getAsInt() == taskInspectionId) return section.getAsJsonObject();
            }
        }
        return null;
    }

    private String condition(JsonObject entity, int index) {
        JsonElement condition = entity.getAsJsonArray("inputMethods").get(index).getAsJsonObject().get("inputMethodCondition");
        // Returns null while the entry has no condition yet, which keeps the await below waiting.
        return condition == null ? null : condition.getAsJsonObject().get("value").getAsString();
    }

    @Test
    public void sendsTheRowsOfACompletedRoomOnly() throws IOException {
        openRoom();
        // Next before any answer shows the completion error dialog instead of moving on.
        click(R.id.next_button);
        assertEquals(activity.getString(R.string.inspection_completion_error), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        ((EditText) row(R.id.room_object_list, 0).findViewById(R.id.length)).setText("."); // a length as it is begun
        // answerTheRoom overwrites the lone dot in the room's length with 5.
        answerTheRoom();
        JsonObject section = section(71);
        JsonObject sink = section.getAsJsonArray("subSections").get(0).getAsJsonObject();
        JsonObject window = section.getAsJsonArray("subSections").get(1).getAsJsonObject();
        // The sink's second input method is sent with quantity 0.
        JsonObject sinkConfirmation = sink.getAsJsonArray("inputMethods").get(1).getAsJsonObject();
        await(() -> "good".equals(condition(section, 0)) && "good".equals(condition(sink, 0)) && "escalate".equals(condition(window, 0))
                && window.has("objectSize") && section.getAsJsonArray("roomSizes").size() > 0 && sinkConfirmation.has("quantity"));
        assertEquals(0, sinkConfirmation.get("quantity").getAsInt());
        // The typed 3, 4, 5 come out as length 5, width 4, height 3, under id 1.
        assertEquals("{\"id\":1,\"length\":5,\"width\":4,\"height\":3}", section.getAsJsonArray("roomSizes").get(0).toString());
        // The window's typed 1, 2, 3 come out as length 3, width 2, height 1.
        assertEquals("{\"length\":3,\"width\":2,\"height\":1}", window.get("objectSize").toString());
    }

    @Test
    public void showsTheAnswersKeptAndChecksTheInspectionOut() throws IOException {
        section(73).remove("roomSizes"); // the hall comes without its room sizes
        openRoom();
        answerTheRoom();
        await(() -> "Hall".equals(text(R.id.room_name)));
        // The hall's first row is passed before moving to the summaries.
        answer(0, R.id.good_button);
        click(R.id.next_button);
        // After the last room, the summary fragment takes the checkout container.
        await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.checkout_container) instanceof InspectionsRoomSummaryFragment);
        View room = row(R.id.room_object_list, 0);
        // Chosen buttons show at full alpha 255 on the summary.
        assertEquals(255, ((ImageView) room.findViewById(R.id.good_button)).getImageAlpha());
        // The kitchen's length of 5 is shown back in the summary.
        assertEquals("5", ((EditText) room.findViewById(R.id.length)).getText().toString());
        assertEquals(255, ((ImageView) row(R.id.room_object_list, 2).findViewById(R.id.escalate_button)).getImageAlpha());

        click(R.id.next_button); // the hall's summary
        // The last next checks out, so both the task and the appointment are expected to read
        // CLOSED.
        click(R.id.next_button);
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("CLOSED", backend.find("tasks", "task_id", 31).get("task_status").getAsString());
        assertEquals("CLOSED", backend.find("appointments", "id", 11).get("status").getAsString());
    }

    @Test
    public void countsAndMeasuresATappedRoom() throws IOException {
        open(1);
        click(R.id.next_button);
        // Tapping the kitchen row opens that room under the task's address.
        row(R.id.list, 0).performClick();
        assertEquals("Kitchen", text(R.id.room_name));
        assertEquals("Elm House 4B", text(R.id.address));
        // No, as the first answer, moves on too
        click(R.id.no_button);
        click(R.id.next_button);
        assertEquals("Dimensions", text(R.id.dimensions_text));
        // Back from the dimensions step, then OK, leads to the quantity field.
        activity.onBackPressed();
        idle();
        click(R.id.ok_button);
        EditText quantity = activity.findViewById(R.id.quantity);
        quantity.setText("25");
        // Deleting the character at 1 to 2 turns 25 into 2, the quantity expected in the sizes
        // below.
        quantity.getText().delete(1, 2); // a digit taken back
        click(R.id.next_button);
        assertEquals("Kitchen", text(R.id.room_name));
        ((EditText) activity.findViewById(R.id.height)).setText("3");
        ((EditText) activity.findViewById(R.id.length)).setText("5");
        EditText width = activity.findViewById(R.id.width);
        width.setText("40");
        // Likewise 40 becomes 4, the width.
        width.getText().delete(1, 2);
        click(R.id.next_button);

        assertEquals("Window", ((TextView) row(R.id.room_object_list, 2).findViewById(R.id.object_name)).getText().toString());
        JsonArray sizes = section(71).getAsJsonArray("roomSizes");
        // Two room sizes are expected, and the first gains its height once the typed sizes are
        // sent.
        await(() -> sizes.size() == 2 && sizes.get(0).getAsJsonObject().has("height"));
        // This checks length 5, width 4, height 3 and quantity 2 for room 101.
        assertEquals("{\"id\":1,\"room_id\":101,\"length\":5,\"width\":4,\"height\":3,\"quantity\":2}", sizes.get(0).toString());
    }

    @Test
    public void reviewsAClosedInspectionReadOnly() throws IOException {
        // Row 2 is task 32, which is closed.
        open(2);
        click(R.id.next_button);
        click(R.id.next_button);
        assertEquals("Bathroom", text(R.id.room_name));
        View room = row(R.id.room_object_list, 0);
        // Row 0's action button shows at full alpha, with the length 4 kept.
        assertEquals(255, ((ImageView) room.findViewById(R.id.action_button)).getImageAlpha());
        assertEquals("4", ((EditText) room.findViewById(R.id.length)).getText().toString());
        assertEquals(255, ((ImageView) row(R.id.room_object_list, 1).findViewById(R.id.good_button)).getImageAlpha());

        click(R.id.next_button);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Appointment 12 never gains a status, so leaving a closed inspection sends no check-out.
        assertFalse(backend.find("appointments", "id", 12).has("status")); // nothing checked out
    }

    @Test
    public void storesAndRegistersARowsPhoto() throws IOException {
        openRoom();
        // The window row's take_photo opens the photos dialog, and the dialog's own take_photo
        // starts the capture.
        row(R.id.room_object_list, 2).findViewById(R.id.take_photo).performClick();
        idle();
        DialogTakePhotos dialog = (DialogTakePhotos) activity.getSupportFragmentManager().findFragmentByTag("fragment_take_photos");
        dialog.getView().findViewById(R.id.take_photo).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the host's camera writes the picture where it was asked to
        try (OutputStream out = activity.getContentResolver().openOutputStream((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // The four bytes written here are the length checked against the stored object at the
            // end.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);

        // One file row is registered, for sub-section 122, the window's row.
        await(() -> backend.table("files").size() == 1);
        JsonObject file = backend.table("files").get(0).getAsJsonObject();
        assertEquals("122", file.get("type_id").getAsString());
        assertEquals("sub_section", file.get("type_entity").getAsString());
        // The object key is the task's folder plus the registered filename.
        assertEquals(4, backend.objects.get("workman/tasks/31/" + file.get("filename").getAsString()).length);
    }

    /** the note dialog a room's or a row's note button opens, once it lists that many notes */
    private View notes(View button, int count) {
        button.performClick();
        idle();
        View dialog = ((DialogNotes) activity.getSupportFragmentManager().findFragmentByTag("fragment_note")).getView();
        // The wait is for the given count, since the dialog can show before its list holds the
        // notes.
        await(() -> ((RecyclerView) dialog.findViewById(R.id.notes_list)).getAdapter().getItemCount() == count);
        return dialog;
    }

    private String note(View dialog, int position) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        View row = ((RecyclerView) dialog.findViewById(R.id.notes_list)).findViewHolderForAdapterPosition(position).itemView;
        // Text and info are joined by " / ", which write splits back apart.
        return ((TextView) row.findViewById(R.id.note_text)).getText() + " / " + ((TextView) row.findViewById(R.id.note_info)).getText();
    }

    /** writes a note, and closes the dialog once it lists that many */
    private void write(View dialog, String text, int count) {
        ((EditText) dialog.findViewById(R.id.new_note)).setText(text);
        dialog.findViewById(R.id.send_button).performClick();
        await(() -> ((RecyclerView) dialog.findViewById(R.id.notes_list)).getAdapter().getItemCount() == count);
        // The newest note is expected last in the list.
        assertEquals(text, note(dialog, count - 1).split(" / ")[0]);
        closeNotes();
    }

    private void closeNotes() {
        ((DialogNotes) activity.getSupportFragmentManager().findFragmentByTag("fragment_note")).dismiss();
        idle();
    }

    @Test
    public void readsTheNotesOfASection() throws IOException {
        openRoom();
        View dialog = notes(activity.findViewById(R.id.take_notes), 1);
        // The info pairs the author with today's date in dd.MM.yyyy.
        assertEquals("Tap drips / Sam Field - " + new SimpleDateFormat("dd.MM.yyyy").format(new Date()), note(dialog, 0));
    }

    @Test
    public void writesNotesOfASectionAndOfASubSectionApart() throws IOException {
        openRoom();
        View dialog = notes(activity.findViewById(R.id.take_notes), 1);
        dialog.findViewById(R.id.send_button).performClick(); // an empty note is not sent
        write(dialog, "Grease on the hob", 2);
        // Reopening lists the note just written before a third is added.
        write(notes(activity.findViewById(R.id.take_notes), 2), "Grout cracked", 3);
        // Three notes remain after the dialog closes and reopens.
        notes(activity.findViewById(R.id.take_notes), 3);
        closeNotes();

        // the window's notes start empty (204) and keep their own
        write(notes(row(R.id.room_object_list, 2).findViewById(R.id.take_notes), 0), "Cracked pane", 1);
        notes(row(R.id.room_object_list, 2).findViewById(R.id.take_notes), 1);
        // The fourth notes row, at index 3, is the window's note: section 61 and sub-section 122.
        JsonObject written = backend.table("notes").get(3).getAsJsonObject();
        assertEquals(61, written.get("section_id").getAsInt());
        assertEquals(122, written.get("sub_section_id").getAsInt());
    }

    @Test
    public void listsTheFollowUpTaskTheChatCreatesUnderTheRow() throws IOException {
        openRoom();
        // Row 1's action button starts the chat for a result.
        row(R.id.room_object_list, 1).findViewById(R.id.action_button).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult chat = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AdamDialogActivity.class.getName(), chat.intent.getComponent().getClassName());

        // the host starts the chat for the room's result
        ActivityController<AdamDialogActivity> controller = Robolectric.buildActivity(AdamDialogActivity.class, chat.intent);
        // The chat gets the inspection as its calling activity.
        shadowOf(controller.get()).setCallingActivity(activity.getComponentName());
        AdamDialogActivity adam = controller.setup().get();
        await(() -> adam.findViewById(R.id.suggestions_list) != null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        ((RecyclerView) adam.findViewById(R.id.suggestions_list)).findViewHolderForAdapterPosition(2).itemView.performClick();
        await(adam::isFinishing);
        // The chat's result code and intent are handed back to the inspection by hand.
        shadowOf(activity).receiveResult(chat.intent, shadowOf(adam).getResultCode(), shadowOf(adam).getResultIntent());

        RecyclerView tasks = row(R.id.room_object_list, 1).findViewById(R.id.tasks_created);
        await(() -> tasks.getAdapter() != null);
        assertEquals("Plumbing", ((TextView) row(R.id.room_object_list, 1).findViewById(R.id.tasks_created)
                .findViewById(R.id.object)).getText().toString());
        // The created task is tied to sub-section 121, row 1.
        assertEquals(121, backend.table("inspection_tasks").get(0).getAsJsonObject().get("sub_section_id").getAsInt());
    }
}
