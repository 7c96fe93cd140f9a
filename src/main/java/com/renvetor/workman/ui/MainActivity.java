/*
 * Shows the signed-in user, a list of companies to switch between and three feed tabs, and acts on
 * the presenter's replies. onCreate injects the presenter and preferences, binds the views, wires
 * the buttons and then asks the presenter for the user, the storage keys and the device
 * registration. Each userReceived, whether first or after a company switch, stores user details,
 * rebuilds the company list from JSON saved in preferences, replaces all fragments with fresh feed
 * tabs and then reports the device location. The presenter's answers come back through the
 * MainContract.View methods.
 */
package com.renvetor.workman.ui;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.adapter.CompanyAdapter;
import com.renvetor.workman.adapter.NewsfeedPagerAdapter;
import com.renvetor.workman.api.AmazonDTO;
import com.renvetor.workman.api.CompanyDAO;
import com.renvetor.workman.api.CurrentUserDAO;
import com.renvetor.workman.api.TaskDAO;
import com.renvetor.workman.di.components.DaggerMainComponent;
import com.renvetor.workman.di.modules.MainModule;
import com.renvetor.workman.presenter.MainPresenter;
import com.renvetor.workman.presenter.contract.MainContract;
import com.renvetor.workman.push.PushService;
import com.renvetor.workman.utils.ObjectStorage;
import com.renvetor.workman.utils.listeners.CompanyListener;
import com.renvetor.workman.utils.listeners.NewsFeedListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The main screen: the user, the company switch and the news feed tabs of the current company.
 */
public class MainActivity extends AppCompatActivity implements MainContract.View, CompanyListener, NewsFeedListener {

    /** the companies of the company choice, as JSON, for the company switch */
    public static final String COMPANIES = "companies";
    /** the user's time zone, in which the screens show times */
    public static final String USER_TIMEZONE = "user_timezone";
    /** the feed tab to show: 0 all, 1 to do, 2 leads */
    public static final String EXTRA_TAB = "extra_tab";
    /**
     * Tag for this screen's Log lines.
     */
    private final String TAG = "MainActivity";

    @Inject
    MainPresenter presenter;
    @Inject
    @Named("workman_works.app_preferences")
    SharedPreferences preferences;

    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.call_button)
    Button callButton;
    @BindView(R.id.logout_button)
    Button logoutButton;
    @BindView(R.id.adam_button)
    Button adamButton;
    @BindView(R.id.calendar_button)
    Button calendarButton;
    @BindView(R.id.companies_list)
    RecyclerView companiesList;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Set only by userReceived. getCompanyID, reportLocation and inspection read it, so they need
     * a user to have arrived first.
     */
    private CurrentUserDAO currentUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Injection has to come before the click handlers and the calls at the end of onCreate,
        // because they all use presenter or preferences.
        DaggerMainComponent.builder()
                .appComponent(((WorkmanWorksApplication) getApplication()).getAppComponent())
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
        // Binding comes after setContentView, so the layout's views exist to be found.
        ButterKnife.bind(this);

        companiesList.setLayoutManager(new LinearLayoutManager(this));
        // all three tabs stay attached, so a new company replaces every one of them
        viewPager.setOffscreenPageLimit(2);
        tabs.setupWithViewPager(viewPager);
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company ID comes from the current user's role, so this button needs
                // userReceived to have run. The number is handled in companyPhoneNumberReceived.
                presenter.getCompanyPhoneNumber(getCompanyID());
            }
        });
        logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The push token is sent with the logout request. Success is handled in
                // logoutSuccess.
                presenter.logout(PushService.getToken(MainActivity.this));
            }
        });
        adamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, AdamActivity.class));
            }
        });
        calendarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, CalendarActivity.class));
            }
        });

        // These are three separate requests, issued one after another. Their results are handled
        // by this activity's View methods.
        presenter.getCurrentUser();
        presenter.getAmazonInformation();
        presenter.registerDevice(PushService.getToken(this), Build.MODEL);
    }

    public CurrentUserDAO getCurrentUser() {
        return currentUser;
    }

    public int getCompanyID() {
        return currentUser.getUserCompanyRole().getRole().getCompanyDAO().getCompanyID();
    }

    @Override
    public void userReceived(CurrentUserDAO currentUser) {
        this.currentUser = currentUser;
        userName.setText(currentUser.getUserName());
        // the chat assistant tells the user's own messages apart by these
        preferences.edit().putInt(AdamActivity.USER_ID, currentUser.getId()).putString(AdamActivity.USER_NAME, currentUser.getUserName())
                .putString(USER_TIMEZONE, currentUser.getTimezone()).apply();
        // When the COMPANIES entry is missing, the default empty JSON array gives an empty list
        // rather than null.
        ArrayList<CompanyDAO> companies = new Gson().fromJson(preferences.getString(COMPANIES, "[]"), new TypeToken<ArrayList<CompanyDAO>>() {
        }.getType());
        // The current company ID is passed along with the list, and this activity is the listener
        // for picks.
        companiesList.setAdapter(new CompanyAdapter(this, companies, getCompanyID(), this));

        // fresh tabs for this user and company
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every fragment the manager holds is removed, not only the feed tabs. commitNow applies
        // the removal at once, so the new adapter below starts from none.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            transaction.remove(fragment);
        }
        transaction.commitNow();
        // A new adapter makes the pager create fresh tab fragments.
        viewPager.setAdapter(new NewsfeedPagerAdapter(this, getSupportFragmentManager()));
        // The tab index comes from the current intent and is 0 (all) when absent. onNewIntent
        // keeps that intent up to date.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_TAB, 0));

        // The location is sent last, after currentUser is set, because the report includes the
        // user's ID.
        reportLocation();
    }

    /** the chat assistant's big-list reply comes back here for the To-do tab */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, such as the tab choice in the next userReceived,
        // see this intent instead of the first one.
        setIntent(intent);
        viewPager.setCurrentItem(intent.getIntExtra(EXTRA_TAB, 0));
    }

    private void reportLocation() {
        // Without the permission, the method asks for it with request code 0 and stops.
        // onRequestPermissionsResult calls it again once the permission is granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 0);
            return;
        }
        Location location = ((LocationManager) getSystemService(LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
        // If GPS has no last fix, nothing is sent.
        if (location == null) return;
        String address = null;
        try {
            // Reverse geocoding asks for at most one match. An I/O failure or an empty result
            // leaves address null, and the coordinates are still sent.
            List<Address> addresses = new Geocoder(this).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) address = addresses.get(0).getAddressLine(0);
        } catch (IOException e) {
            Log.i(TAG, "ERROR " + e.getMessage());
        }
        presenter.updateUserLocation(location.getLatitude(), location.getLongitude(), address, currentUser.getId());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, which matches the single permission requested; the
        // request code is not checked.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) reportLocation();
    }

    @Override
    public void amazonReceived(AmazonDTO amazon) {
        // The storage key and secret are saved under ObjectStorage's key names.
        preferences.edit()
                .putString(ObjectStorage.AMAZON_KEY, amazon.getAmazon_key())
                .putString(ObjectStorage.AMAZON_SECRET, amazon.getAmazon_secret())
                .apply();
    }

    @Override
    public void deviceRegistered() {
        Log.i(TAG, "device registered");
    }

    @Override
    public void showErrorMessage(String message) {
        // A null or empty message falls back to the generic error text.
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void logoutSuccess() {
        // Removing the token sends the next launch from SplashScreen to sign-in. The flags clear
        // the task, so Back cannot return here.
        preferences.edit().remove("authentication_token").apply();
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void companySelected(int companyId) {
        // A company ID picked in the list goes to the presenter; nothing on screen changes in this
        // method.
        presenter.selectCompany(companyId);
    }

    @Override
    public void companySelected() {
        // the current user carries the newly selected company
        presenter.getCurrentUser();
    }

    @Override
    public void companyPhoneNumberReceived(String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in, so no call permission is needed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
    }

    @Override
    public void startInspection(TaskDAO task) {
        startActivity(inspection(task));
    }

    @Override
    public void reviewInspection(TaskDAO task) {
        // Uses the same intent as startInspection, with the review flag added.
        startActivity(inspection(task).putExtra(InspectionActivity.EXTRA_REVIEW, true));
    }

    private Intent inspection(TaskDAO task) {
        // Inspection times are shown in the current user's time zone.
        return new Intent(this, InspectionActivity.class).putExtra(InspectionActivity.EXTRA_TASK, task)
                .putExtra(InspectionActivity.EXTRA_TIMEZONE, currentUser.getTimezone());
    }
}
