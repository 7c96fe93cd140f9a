/*
 * Tests the path from the company choice in TutorialActivity to MainActivity, then the main
 * screen's tabs, buttons and start-up work, checked against the backend tables and the stored
 * preferences. companyChoice signs in, grants fine location and waits for two companies.
 * mainScreen taps the first company, continues, and builds MainActivity from the intent the
 * tutorial started. feed and loaded find a tab's list by fragment class, and loaded waits for an
 * exact row count. HostGeocoder takes effect only in the test that names it in @Config.
 */
package com.renvetor.workman.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renvetor.workman.BackendTest;
import com.renvetor.workman.R;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.api.offline_mode.OfflineCheckOut;
import com.renvetor.workman.api.offline_mode.OfflineCheckOutAppointment;
import com.renvetor.workman.api.offline_mode.OfflineCheckOutTask;
import com.renvetor.workman.push.PushService;
import com.renvetor.workman.ui.fragments.NewsfeedLeadsFragment;
import com.renvetor.workman.ui.fragments.NewsfeedTodoFragment;
import com.renvetor.workman.utils.OfflineStorage;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@Config(qualifiers = "h1000dp") // room for every row
public class MainScreenTest extends BackendTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The preferences file where the tests read stored keys and tokens and where they plant an
     * offline check-out.
     */
    private final SharedPreferences preferences = app.getSharedPreferences("workman_works.app_preferences", Context.MODE_PRIVATE);

    /** the host's geocoder: every place is on Elm Street */
    @Implements(Geocoder.class)
    public static class HostGeocoder {
        /**
         * Returns the same single address whatever coordinates or maxResults are passed.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            Address address = new Address(Locale.US);
            address.setAddressLine(0, "12 Elm St");
            return Collections.singletonList(address);
        }
    }

    private void tap(RecyclerView list, int row) {
        await(() -> list.findViewHolderForAdapterPosition(row) != null);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Runs the work the click posted before the caller checks the result.
        idle();
    }

    private String text(RecyclerView list, int row, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    private TutorialActivity companyChoice() throws Exception {
        signedIn("5550100");
        // Fine location is granted before the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        TutorialActivity tutorial = Robolectric.buildActivity(TutorialActivity.class).setup().get();
        RecyclerView companies = tutorial.findViewById(R.id.companies_list);
        // The signed-in user's two companies must be listed before a test taps one.
        await(() -> companies.getAdapter().getItemCount() == 2);
        return tutorial;
    }

    /** the main screen as the company choice opens it, with the first company */
    private MainActivity mainScreen() throws Exception {
        TutorialActivity tutorial = companyChoice();
        // Taps the first company and keeps the default language.
        tap(tutorial.findViewById(R.id.companies_list), 0);
        tutorial.findViewById(R.id.continue_button).performClick();
        await(tutorial::isFinishing);
        // Built from the intent the tutorial started, so MainActivity gets its extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(tutorial).getNextStartedActivity()).setup().get();
        await(() -> main.getCurrentUser() != null);
        return main;
    }

    private RecyclerView feed(MainActivity main, Class<? extends Fragment> tab) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            // Throws AssertionError when no fragment of that class exists. That surfaces a missing
            // tab directly instead of as a null list.
            if (tab.isInstance(fragment)) return fragment.getView().findViewById(R.id.feed_list);
        }
        throw new AssertionError("no " + tab.getSimpleName());
    }

    private RecyclerView loaded(MainActivity main, Class<? extends Fragment> tab, int rows) {
        await(() -> {
            RecyclerView list = feed(main, tab);
            // Requires an adapter, exactly rows items and a laid-out row 0. The list is then
            // fetched again so the caller gets the current view.
            return list.getAdapter() != null && list.getAdapter().getItemCount() == rows && list.findViewHolderForAdapterPosition(0) != null;
        });
        return feed(main, tab);
    }

    @Test
    public void theChosenCompanyAndLanguageOpenTheMainScreen() throws Exception {
        TutorialActivity tutorial = companyChoice();
        // Row 1 is the company with id 20, and language row 1 is the one whose code is "es".
        tap(tutorial.findViewById(R.id.companies_list), 1);
        tap(tutorial.findViewById(R.id.languages_list), 1);
        tutorial.findViewById(R.id.continue_button).performClick();
        await(tutorial::isFinishing);
        Intent main = shadowOf(tutorial).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(20, backend.find("users", "id", 1).get("company_id").getAsInt());
        assertEquals("es", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void continuingWithoutACompanyShowsTheServersMessage() throws Exception {
        TutorialActivity tutorial = companyChoice();
        tutorial.findViewById(R.id.continue_button).performClick();
        await(() -> "Please choose one of your companies".equals(ShadowToast.getTextOfLatestToast()));
        // The tutorial stays open when no company is tapped.
        assertFalse(tutorial.isFinishing());
    }

    @Test
    @Config(shadows = HostGeocoder.class)
    public void theMainScreenLoadsTheUserTheConfigRegistersTheDeviceAndReportsTheLocation() throws Exception {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(40.7);
        location.setLongitude(-74.0);
        // The last known GPS fix is set before the screen opens.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);

        MainActivity main = mainScreen();
        assertEquals("Sam Field", ((TextView) main.findViewById(R.id.user_name)).getText().toString());
        // The three start-up effects finish independently, so all are awaited together: the stored
        // amazon_secret, one device row and the user's location.
        await(() -> preferences.contains("amazon_secret") && backend.table("devices").size() == 1
                && backend.find("users", "id", 1).has("location"));
        assertEquals("workman-key", preferences.getString("amazon_key", null));
        assertEquals(PushService.getToken(app), backend.table("devices").get(0).getAsJsonObject().get("firebase_token").getAsString());
        JsonObject reported = backend.find("users", "id", 1).getAsJsonObject("location");
        // The coordinates are compared with a tolerance of 0.0001.
        assertEquals(40.7, reported.get("latitude").getAsDouble(), 0.0001);
        assertEquals(-74.0, reported.get("longitude").getAsDouble(), 0.0001);
        // The address comes from HostGeocoder, not from the coordinates.
        assertEquals("12 Elm St", reported.get("address").getAsString());
    }

    @Test
    public void todaysAppointmentsShowOnAllAndToDoAndARowOpensItsCard() throws Exception {
        MainActivity main = mainScreen();
        // Three appointments are expected on To Do. The first row shows the user's name with its
        // task count and location.
        RecyclerView todo = loaded(main, NewsfeedTodoFragment.class, 3);
        assertEquals("Sam Field (2 tasks)", text(todo, 0, R.id.task_description));
        assertEquals("Elm House 4B", text(todo, 0, R.id.task_location));
        assertEquals("WIP", text(todo, 1, R.id.task_status));
        // Tab 0's title counts the rows, here "All(3)".
        await(() -> "All(3)".equals(((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).getText().toString()));

        // the inspection row starts its own task's inspection, not the task card
        tap(todo, 1);
        // Row 1 starts an activity whose TaskDAO extra carries task 31, and no card is opened.
        assertEquals(31, ((TaskDAO) shadowOf(main).getNextStartedActivity().getParcelableExtra(InspectionActivity.EXTRA_TASK)).getTaskID());
        assertNull(main.getSupportFragmentManager().findFragmentByTag("fragment_task"));
        tap(todo, 0);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("fragment_task").isAdded());
    }

    @Test
    public void aToDoRowShowsTheDayPeriodOfTheDevicesLanguage() throws Exception {
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.forLanguageTag("es"));  // a. m. and p. m.
        try {
            RecyclerView todo = loaded(mainScreen(), NewsfeedTodoFragment.class, 3);
            // The format rebuilds the row's hour and meridian texts joined by "|". It reads the
            // appointment's startTime, stored in seconds, in New York time.
            SimpleDateFormat start = new SimpleDateFormat("dd MMM hh:mm |aa");
            start.setTimeZone(TimeZone.getTimeZone("America/New_York"));
            assertEquals(start.format(new Date(backend.find("appointments", "id", 1).get("startTime").getAsLong() * 1000)),
                    text(todo, 0, R.id.task_hour) + "|" + text(todo, 0, R.id.task_meridian));
        } finally {
            // Restores the default locale so that later tests keep theirs.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void switchingTheCompanyReloadsTheTabs() throws Exception {
        mainScreen();
        // a later start from the launcher with the stored token still offers the chosen companies
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        await(() -> main.getCurrentUser() != null);
        // The second MainActivity must load its three To Do rows before the company switch.
        loaded(main, NewsfeedTodoFragment.class, 3);
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2, false);
        // The company list is read after the pager moves to page 2.
        RecyclerView companies = main.findViewById(R.id.companies_list);
        assertEquals("Harbor Homes", text(companies, 1, R.id.company_name));
        tap(companies, 1);
        // After switching to Harbor Homes, To Do reloads with a single row and the user's
        // company_id becomes 20.
        RecyclerView todo = loaded(main, NewsfeedTodoFragment.class, 1);
        assertEquals("Replace the lock", text(todo, 0, R.id.task_description));
        await(() -> "All(1)".equals(((TabLayout) main.findViewById(R.id.tabs)).getTabAt(0).getText().toString()));
        assertEquals(20, backend.find("users", "id", 1).get("company_id").getAsInt());
    }

    @Test
    public void callTheCompanyOpensTheDialler() throws Exception {
        MainActivity main = mainScreen();
        main.findViewById(R.id.call_button).performClick();
        // peek waits without taking the intent, and the next line takes it.
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dialled number comes from company 10's phone.
        assertEquals("tel:5550200", dial.getDataString());

        // a company without details on the server gets the error, not a crash
        backend.find("companies", "id", 10).remove("phone");
        main.findViewById(R.id.call_button).performClick();
        await(() -> app.getString(R.string.error).equals(ShadowToast.getTextOfLatestToast()));
        // Without a phone no activity is started; only the error toast shows.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void logoutRemovesTheTokenAndOpensTheSignIn() throws Exception {
        MainActivity main = mainScreen();
        // The device row must exist first, so the logout can be seen removing it.
        await(() -> backend.table("devices").size() == 1);
        main.findViewById(R.id.logout_button).performClick();
        await(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertFalse(preferences.contains("authentication_token"));
        // Both the server token and the device registration are gone.
        assertTrue(backend.tokens.isEmpty() && backend.table("devices").size() == 0);
    }

    @Test
    public void aCheckOutSavedOfflineIsSentWhenTheFeedLoads() throws Exception {
        File photo = new File(app.getCacheDir(), "sink.jpg");
        File signature = new File(app.getCacheDir(), "signature.png");
        // The file sizes, 3 and 2 bytes, are checked again on the uploaded objects.
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Files.write(signature.toPath(), new byte[]{4, 5});
        // Task 1 is closed with one photo. Its upload prefix is "workman/tasks/1".
        OfflineCheckOutTask task = new OfflineCheckOutTask(1, "CLOSED", new ArrayList<>(Arrays.asList("sink.jpg")),
                new ArrayList<>(Arrays.asList(photo)), "workman/tasks/1");
        // Appointment 1 carries the signature file and its own upload prefix.
        OfflineCheckOutAppointment appointment = new OfflineCheckOutAppointment(1, "workman/appointments/1", "signature.png", signature, 1,
                backend.find("appointments", "id", 1).get("startTime").getAsLong());
        // Stored under OfflineStorage.OFFLINE_CHECK_OUT, the key whose removal marks the check-out
        // as sent.
        OfflineStorage.save(preferences, new OfflineCheckOut(new ArrayList<>(Arrays.asList(task)), appointment));

        mainScreen();
        await(() -> !preferences.contains(OfflineStorage.OFFLINE_CHECK_OUT));
        assertEquals("CLOSED", backend.find("tasks", "task_id", 1).get("task_status").getAsString());
        assertEquals("CLOSED", backend.find("appointments", "id", 1).get("status").getAsString());
        assertEquals("signature.png", backend.find("appointments", "id", 1).get("signature").getAsString());
        // Each object key is the prefix, a slash and the file name. The lengths equal the bytes
        // written above.
        assertEquals(3, backend.objects.get("workman/tasks/1/sink.jpg").length);
        assertEquals(2, backend.objects.get("workman/appointments/1/signature.png").length);
    }

    @Test
    public void theLeadsTabListsTheCompanysLeadsWithTheirTasks() throws Exception {
        MainActivity main = mainScreen();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The first company has one lead. Its description is awaited because it fills in after the
        // row appears.
        RecyclerView leads = loaded(main, NewsfeedLeadsFragment.class, 1);
        await(() -> "Roof repair".equals(text(leads, 0, R.id.task_description)));
        assertEquals("5 Oak Ave", text(leads, 0, R.id.task_location));
        assertEquals("OPEN", text(leads, 0, R.id.task_status));
    }
}
