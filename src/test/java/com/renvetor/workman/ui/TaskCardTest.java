package com.renvetor.workman.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.renvetor.workman.BackendTest;
import com.renvetor.workman.R;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.ui.fragments.NewsfeedTodoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A 1000dp tall screen keeps the rows the tests use laid out. findViewHolderForAdapterPosition
 * gives null for a row that has no view.
 */
@Config(qualifiers = "h1000dp")
public class TaskCardTest extends BackendTest {

    private MainActivity main;

    private RecyclerView todo() {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Only a To-do fragment whose view exists counts. Until then this gives null, which
            // the wait in open allows for.
            if (fragment instanceof NewsfeedTodoFragment && fragment.getView() != null) return fragment.getView().findViewById(R.id.feed_list);
        }
        return null;
    }

    private Fragment card() {
        // Null while no card is open, which is how the tests see the card close.
        return main.getSupportFragmentManager().findFragmentByTag("fragment_task");
    }

    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String status(int row) {
        // Throws if the row is not laid out, since its view holder is then null.
        return text(todo().findViewHolderForAdapterPosition(row).itemView, R.id.task_status);
    }

    private void click(View view, int id) {
        view.findViewById(id).performClick();
        idle();
    }

    /** Nina's main screen with the card of one of her To-do rows open */
    private View open(int row) throws Exception {
        signedIn("5550111");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> todo() != null && todo().getAdapter() != null && todo().findViewHolderForAdapterPosition(row) != null);
        todo().findViewHolderForAdapterPosition(row).itemView.performClick();
        // The check-in button being present means the card's layout is in place, not just the
        // fragment added.
        await(() -> card() != null && card().getView().findViewById(R.id.check_in_button) != null);
        return card().getView();
    }

    /** the scanner, another app, answers with this code */
    private void scan(String code) {
        // Takes the pending request that started the scanner; it must target the barcode library's
        // CaptureActivity.
        ShadowActivity.IntentForResult scanner = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // Delivers RESULT_OK with the scanned text to the main activity, as the scanner would.
        shadowOf(main).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        idle();
    }

    @Test
    public void theCardShowsTheTaskAndTheButtonsItsStatusAllows() throws Exception {
        View card = open(0);
        assertEquals("Replace the boiler\n", text(card, R.id.task_title));
        assertEquals("$450", text(card, R.id.task_price));
        assertEquals("PENDING", text(card, R.id.task_status));
        assertEquals("Check in", text(card, R.id.check_in_button));
        assertEquals(View.VISIBLE, card.findViewById(R.id.no_access_button).getVisibility());
        assertEquals(1, ((ViewPager) card.findViewById(R.id.task_images)).getAdapter().getCount());
    }

    @Test
    public void checkingInPutsTheAppointmentInProgressAndTheCardGoesOnToCheckOut() throws Exception {
        click(open(1), R.id.check_in_button);
        await(() -> "Check out".equals(text(card().getView(), R.id.check_in_button)) && "WIP".equals(status(1)));
        // Row 1 is task 7, whose status must change in the backend too, not only on screen.
        assertEquals("WIP", backend.find("tasks", "task_id", 7).get("task_status").getAsString());

        click(card().getView(), R.id.check_in_button);
        // A second click on the same button, which now reads Check out, starts CheckOutActivity
        // with task 7 first in its extras.
        Intent checkOut = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckOutActivity.class.getName(), checkOut.getComponent().getClassName());
        assertEquals(7, checkOut.<TaskDAO>getParcelableArrayListExtra("extra_tasks").get(0).getTaskID());
    }

    @Test
    public void aQrCodeChecksInOnlyWhenItIsTheUnits() throws Exception {
        View card = open(0);
        // Unlike row 1, row 0's check-in goes through the scanner, and scan asserts that the
        // scanner was started.
        click(card, R.id.check_in_button);
        // A code that is not the unit's gives this toast and leaves task 6 PENDING.
        scan("99");
        assertEquals("This QR code does not match the unit.", ShadowToast.getTextOfLatestToast());
        assertEquals("PENDING", backend.find("tasks", "task_id", 6).get("task_status").getAsString());

        click(card, R.id.check_in_button);
        scan("19");
        await(() -> "WIP".equals(status(0)));
        assertEquals("WIP", backend.find("tasks", "task_id", 6).get("task_status").getAsString());
    }

    @Test
    public void aCheckInWhileAnotherAppointmentIsInProgressShowsThatOneOnToDo() throws Exception {
        // Task 6 is marked WIP in the backend's state before the screen loads, so an appointment
        // is already in progress.
        backend.find("tasks", "task_id", 6).addProperty("task_status", "WIP");
        click(open(1), R.id.check_in_button);
        await(() -> card() == null);
        assertEquals("Please check out of the appointment in progress first", ShadowToast.getTextOfLatestToast());
        // The card closes and the main pager moves to item 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("PENDING", backend.find("tasks", "task_id", 7).get("task_status").getAsString());
    }

    @Test
    public void reportingNoAccessClosesTheCardAndTheTaskShowsNoAccess() throws Exception {
        click(open(1), R.id.no_access_button);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> card() == null && "NO ACCESS".equals(status(1)));
    }

    @Test
    public void suggestedMaterialsOpenOnTheTasksMaterials() throws Exception {
        click(open(0), R.id.suggested_materials_button);
        // Waits until the materials list has bound its second row, so both names can be read.
        await(() -> card().getView().findViewById(R.id.materials_list) != null
                && ((RecyclerView) card().getView().findViewById(R.id.materials_list)).findViewHolderForAdapterPosition(1) != null);
        RecyclerView materials = card().getView().findViewById(R.id.materials_list);
        assertEquals("Acme Boiler 200", text(materials.findViewHolderForAdapterPosition(0).itemView, R.id.material_name));
        assertEquals("Acme Valve 3", text(materials.findViewHolderForAdapterPosition(1).itemView, R.id.material_name));
    }

    @Test
    public void callingTheTenantOpensTheDiallerWithTheirNumber() throws Exception {
        click(open(0), R.id.call_button);
        // peek leaves the intent queued, so the wait does not consume the intent read next.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550400", dial.getDataString());
    }
}
