/*
 * Tests the Leads tab of the main screen and the bid screen it leads to, checking both the views
 * and the backend tables the app writes to. leadCard signs in and opens MainActivity. It then
 * moves the pager to page 2 and opens the first lead's card, which is the "fragment_task" dialog.
 * bidScreen builds on that: it picks the card's first preferred time and follows the bid button
 * into BidActivity. The field main is set only by leadCard, so the feed helper needs leadCard to
 * have run first.
 */
package com.renvetor.workman.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renvetor.workman.BackendTest;
import com.renvetor.workman.R;
import com.renvetor.workman.ui.fragments.DialogMyFragment;
import com.renvetor.workman.ui.fragments.NewsfeedLeadsFragment;
import com.renvetor.workman.ui.fragments.NewsfeedTodoFragment;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen lets the lists lay out more rows. findViewHolderForAdapterPosition returns null
 * for any row that is not laid out.
 */
@Config(qualifiers = "h1100dp")
public class LeadsTest extends BackendTest {

    /**
     * Set by leadCard and read by feed and by the started-intent checks.
     */
    private MainActivity main;

    /**
     * Returns the feed_list of the first fragment of the given class that already has a view, or
     * null otherwise. The null lets the await conditions in leadCard keep retrying instead of
     * throwing.
     */
    private RecyclerView feed(Class<? extends Fragment> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment) && fragment.getView() != null) return fragment.getView().findViewById(R.id.feed_list);
        }
        return null;
    }

    /**
     * Throws a NullPointerException when the row is not laid out, so every caller first checks
     * that the holder exists.
     */
    private String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private void click(View view) {
        view.performClick();
        // Runs the work the click posted before the next assertion reads the screen.
        idle();
    }

    private void tap(RecyclerView list, int row) {
        // The adapter can still be filling, so the row's holder must exist before its view is
        // clicked.
        await(() -> list.findViewHolderForAdapterPosition(row) != null);
        click(list.findViewHolderForAdapterPosition(row).itemView);
    }

    /** the main screen on the Leads tab, the first lead's card open with its images and times */
    private View leadCard() throws Exception {
        signedIn("5550100");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> main.getCurrentUser() != null);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The && chain short-circuits, so text is only read once the Leads list exists and row 0
        // is laid out.
        await(() -> feed(NewsfeedLeadsFragment.class) != null && feed(NewsfeedLeadsFragment.class).findViewHolderForAdapterPosition(0) != null
                && "Roof repair".equals(text(feed(NewsfeedLeadsFragment.class), 0, R.id.task_description)));
        tap(feed(NewsfeedLeadsFragment.class), 0);
        // Other tests use this tag's absence to see that the card has closed.
        DialogMyFragment dialog = (DialogMyFragment) main.getSupportFragmentManager().findFragmentByTag("fragment_task");
        // The two radio buttons must be present before a test clicks view id 1, which is the first
        // preferred time. A bid later sends preferred_time_id 1.
        await(() -> dialog.getView().findViewById(R.id.preferred_times) != null
                && ((ViewPager) dialog.getView().findViewById(R.id.lead_images)).getAdapter() != null
                && ((RadioGroup) dialog.getView().findViewById(R.id.preferred_times)).getChildCount() == 2);
        return dialog.getView();
    }

    /** the bid screen as the card opens it, the card's first time chosen */
    private BidActivity bidScreen() throws Exception {
        View card = leadCard();
        click(card.findViewById(1));
        click(card.findViewById(R.id.bid_button));
        // Built from the intent main started, so BidActivity gets whatever extras the card put
        // into it.
        return Robolectric.buildActivity(BidActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /**
     * The first lead row's broadcast object, where the tests read the lead's status.
     */
    private JsonObject broadcast() {
        return backend.table("leads").get(0).getAsJsonObject().getAsJsonObject("broadcast");
    }

    @Test
    public void aLeadsCardShowsItsImagesTasksAndPreferredTimes() throws Exception {
        View card = leadCard();
        assertEquals(2, ((ViewPager) card.findViewById(R.id.lead_images)).getAdapter().getCount());
        assertEquals("5 Oak Ave", ((TextView) card.findViewById(R.id.lead_address)).getText().toString());
        RecyclerView tasks = card.findViewById(R.id.lead_tasks);
        // The nested task list lays out after the card, so row 1 is awaited before either title is
        // read.
        await(() -> tasks.findViewHolderForAdapterPosition(1) != null);
        assertEquals("Roof repair", text(tasks, 0, R.id.lead_title));
        assertEquals("Chimney sweep", text(tasks, 1, R.id.lead_title));
    }

    @Test
    public void acceptingALeadAtAChosenTimeClosesTheCardAndPutsItsAppointmentOnToDo() throws Exception {
        View card = leadCard();
        // Accepting with no time chosen only shows a toast and leaves the card open.
        click(card.findViewById(R.id.accept_button));
        await(() -> "Please choose a preferred time".equals(ShadowToast.getTextOfLatestToast()));

        click(card.findViewById(1));
        click(card.findViewById(R.id.accept_button));
        await(() -> main.getSupportFragmentManager().findFragmentByTag("fragment_task") == null);
        await(() -> "ACCEPTED".equals(text(feed(NewsfeedLeadsFragment.class), 0, R.id.task_status)));
        RecyclerView todo = feed(NewsfeedTodoFragment.class);
        // Accepting adds a fourth To Do row at position 3. The holder check keeps text from
        // reading a row that is not yet laid out.
        await(() -> todo.getAdapter().getItemCount() == 4 && todo.findViewHolderForAdapterPosition(3) != null);
        assertEquals("Sam Field (2 tasks)", text(todo, 3, R.id.task_description));
        assertEquals("5 Oak Ave 2A", text(todo, 3, R.id.task_location));
    }

    @Test
    public void rejectingALeadRemovesItFromTheTab() throws Exception {
        View card = leadCard();
        click(card.findViewById(R.id.reject_button));
        await(() -> feed(NewsfeedLeadsFragment.class).getAdapter().getItemCount() == 0);
        assertNull(main.getSupportFragmentManager().findFragmentByTag("fragment_task"));
        // The tab empties, yet the backend leads table still holds its one row.
        assertEquals(1, backend.table("leads").size());
    }

    @Test
    public void theLeadLeftAfterARejectShowsNoTaskOfTheRejectedOne() throws Exception {
        // The copy differs only in broadcast id 32 and work id 302. After the reject it is row 0,
        // and its description must be empty rather than the rejected lead's "Roof repair".
        JsonObject withoutTasks = backend.table("leads").get(0).getAsJsonObject().deepCopy();
        withoutTasks.getAsJsonObject("broadcast").addProperty("id", 32);
        withoutTasks.getAsJsonObject("broadcast").getAsJsonObject("work").addProperty("id", 302);
        backend.table("leads").add(withoutTasks);
        View card = leadCard();
        click(card.findViewById(R.id.reject_button));
        await(() -> feed(NewsfeedLeadsFragment.class).getAdapter().getItemCount() == 1
                && feed(NewsfeedLeadsFragment.class).findViewHolderForAdapterPosition(0) != null);
        assertEquals("", text(feed(NewsfeedLeadsFragment.class), 0, R.id.task_description));
    }

    @Test
    public void aBidSendsTheChosenBidsAmountForEachTaskAndNeedsABidChosen() throws Exception {
        BidActivity bid = bidScreen();
        LinearLayout amounts = bid.findViewById(R.id.bid_amounts);
        ((EditText) amounts.getChildAt(0)).setText("120");
        ((EditText) amounts.getChildAt(1)).setText("80");
        // Next moves on to the bid list. The two amounts are entered in the order of the lead's
        // tasks.
        click(bid.findViewById(R.id.bid_next_button));

        RecyclerView bids = bid.findViewById(R.id.view_bid_list);
        tap(bids, 1);
        RecyclerView details = (RecyclerView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.custom)).getChildAt(0);
        await(() -> details.findViewHolderForAdapterPosition(1) != null);
        assertEquals("$80", ((TextView) details.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.bid_total_value)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        click(bid.findViewById(R.id.next_button));

        // Next before a bid is chosen
        click(bid.findViewById(R.id.next_button));
        assertEquals("Please select a bid.", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.table("bids").size() == 0);

        // The list is read again after the earlier steps.
        RecyclerView choice = bid.findViewById(R.id.view_bid_list);
        await(() -> choice.findViewHolderForAdapterPosition(1) != null);
        View yours = choice.findViewHolderForAdapterPosition(1).itemView;
        // Row 0 is clicked without idle, and row 1 is clicked through the view captured before
        // that. The second tap therefore lands before any relayout, and row 1 then shows 120 + 80
        // = "$200.0".
        choice.findViewHolderForAdapterPosition(0).itemView.performClick();
        click(yours); // right after the first tap, before the list is laid out again
        assertEquals("$200.0", text(choice, 1, R.id.bid_value));
        click(bid.findViewById(R.id.next_button));
        await(() -> "Your bid was sent.".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject sent = backend.table("bids").get(0).getAsJsonObject();
        // Preferred time 1 is the time bidScreen chose on the card.
        assertEquals(1, sent.get("preferred_time_id").getAsInt());
        // The amounts are keyed by task id: 120 for task 33 and 80 for task 35, in field order.
        assertEquals(120, sent.getAsJsonObject("amounts").get("33").getAsInt());
        assertEquals(80, sent.getAsJsonObject("amounts").get("35").getAsInt());
        // Sending a bid moves the lead's broadcast to BID.
        assertEquals("BID", broadcast().get("status").getAsString());
    }

    @Test
    public void anAddedPreferredTimeIsListedAndChosen() throws Exception {
        BidActivity bid = bidScreen();
        // The time is tomorrow from 16:00 to 18:00, which gives a range of 7200 seconds.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) bid.findViewById(R.id.bid_date)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        ((TimePicker) bid.findViewById(R.id.bid_start)).setCurrentHour(16);
        ((TimePicker) bid.findViewById(R.id.bid_start)).setCurrentMinute(0);
        ((TimePicker) bid.findViewById(R.id.bid_end)).setCurrentHour(18);
        ((TimePicker) bid.findViewById(R.id.bid_end)).setCurrentMinute(0);
        click(bid.findViewById(R.id.add_time_button));

        RadioGroup times = bid.findViewById(R.id.bid_times);
        // The group grows from the card's two times to three. The new button's id, 3, matches the
        // id of the new preferred_times row.
        await(() -> times.getChildCount() == 3);
        assertEquals(3, times.getCheckedRadioButtonId());
        JsonObject added = backend.find("preferred_times", "id", 3);
        // The new time belongs to project 700.
        assertEquals(700, added.get("project_id").getAsInt());
        assertEquals(2 * 60 * 60, added.get("end").getAsLong() - added.get("start").getAsLong());
        tomorrow.set(Calendar.HOUR_OF_DAY, 16);
        tomorrow.set(Calendar.MINUTE, 0);
        // MILLISECOND is left as Calendar.getInstance set it. The integer division below drops it,
        // giving whole seconds like the stored start.
        tomorrow.set(Calendar.SECOND, 0);
        assertEquals(tomorrow.getTimeInMillis() / 1000, added.get("start").getAsLong());
    }

    @Test
    public void acceptingFromTheBidScreenReturnsToTheMainScreen() throws Exception {
        BidActivity bid = bidScreen();
        click(bid.findViewById(R.id.bid_accept_button));
        // Accepting finishes the bid screen.
        await(bid::isFinishing);
        Intent next = shadowOf(bid).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // MainActivity is started with FLAG_ACTIVITY_CLEAR_TASK set.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("ACCEPTED", broadcast().get("status").getAsString());
        JsonArray appointments = backend.table("appointments");
        // The newest appointment starts at the start of preferred time 1, the time chosen on the
        // card.
        assertEquals(backend.find("preferred_times", "id", 1).get("start"), appointments.get(appointments.size() - 1).getAsJsonObject().get("startTime"));
    }
}
