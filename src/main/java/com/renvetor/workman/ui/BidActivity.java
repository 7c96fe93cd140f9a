/*
 * Collects a bid on a lead in two stages. onCreate fills the form from the intent and adds one
 * number field per task, prefilled with the lead's suggested amount. Next copies those fields into
 * the tasks and swaps the form for a bid choice. A chosen bid is created first with the checked
 * time. Then bidCreated sends one amount per task, and amountSent counts the replies. The checked
 * radio button id doubles as the preferred time id.
 */
package com.renvetor.workman.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.WorkmanWorksApplication;
import com.renvetor.workman.adapter.BidSummaryAdapter;
import com.renvetor.workman.api.Bid;
import com.renvetor.workman.api.BidDAO;
import com.renvetor.workman.api.LeadDAO;
import com.renvetor.workman.api.PreferredTimeDAO;
import com.renvetor.workman.api.TaskScopeDAO;
import com.renvetor.workman.di.components.DaggerBidComponent;
import com.renvetor.workman.di.modules.BidModule;
import com.renvetor.workman.presenter.BidPresenter;
import com.renvetor.workman.presenter.contract.BidContract;
import com.renvetor.workman.ui.fragments.LeadFragment;
import com.renvetor.workman.ui.fragments.SelectBidFragment;
import com.renvetor.workman.ui.fragments.SelectBidViewFragment;
import com.renvetor.workman.utils.listeners.BidListener;
import com.renvetor.workman.utils.listeners.SelectBidListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import javax.inject.Inject;

/**
 * Bidding on a lead: a preferred time (one of the project's or a new one), an amount for each
 * task, then the suggested bid or yours; the lead can be accepted from here too.
 */
public class BidActivity extends AppCompatActivity implements BidContract.View, SelectBidListener, BidListener {

    /**
     * A Parcelable LeadDAO; required, since onCreate reads its address and tasks without a null
     * check.
     */
    public static final String EXTRA_LEAD = "extra_lead";
    /**
     * A Serializable ArrayList; when absent, the time list starts empty.
     */
    public static final String EXTRA_PREFERRED_TIMES = "extra_preferred_times";
    /**
     * Id of the time to check first; when absent it is -1, and RadioGroup.check(-1) clears the
     * selection.
     */
    public static final String EXTRA_PREFERRED_TIME = "extra_preferred_time";
    /**
     * Both ids default to 0 when the extra is absent.
     */
    public static final String EXTRA_USER = "extra_user";
    public static final String EXTRA_WORKMAN = "extra_workman";

    @Inject
    BidPresenter presenter;

    @BindView(R.id.bid_form)
    LinearLayout bidForm;
    @BindView(R.id.bid_address)
    TextView bidAddress;
    @BindView(R.id.bid_times)
    RadioGroup bidTimes;
    @BindView(R.id.bid_date)
    DatePicker bidDate;
    @BindView(R.id.bid_start)
    TimePicker bidStart;
    @BindView(R.id.bid_end)
    TimePicker bidEnd;
    @BindView(R.id.add_time_button)
    Button addTimeButton;
    @BindView(R.id.bid_amounts)
    LinearLayout bidAmounts;
    @BindView(R.id.bid_next_button)
    Button nextButton;
    @BindView(R.id.bid_accept_button)
    Button acceptButton;

    private LeadDAO lead;
    private int userId;
    private int workmanId;
    /**
     * Built by showBids; index 0 is always the suggested bid, which bid() relies on.
     */
    private ArrayList<Bid> bids;
    /**
     * Replies counted for the current bid's amounts; reset in bidCreated.
     */
    private int amountsSent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bid);
        DaggerBidComponent.builder()
                .appComponent(((WorkmanWorksApplication) getApplication()).getAppComponent())
                .bidModule(new BidModule(this))
                .build()
                .inject(this);
        ButterKnife.bind(this);

        lead = getIntent().getParcelableExtra(EXTRA_LEAD);
        userId = getIntent().getIntExtra(EXTRA_USER, 0);
        workmanId = getIntent().getIntExtra(EXTRA_WORKMAN, 0);
        bidAddress.setText(lead.getAddress());
        // A non-ArrayList extra throws ClassCastException here; element types are checked only in
        // the loop below.
        ArrayList<PreferredTimeDAO> times = (ArrayList<PreferredTimeDAO>) getIntent().getSerializableExtra(EXTRA_PREFERRED_TIMES);
        if (times != null) {
            for (PreferredTimeDAO time : times) {
                LeadFragment.addTime(bidTimes, time);
            }
        }
        bidTimes.check(getIntent().getIntExtra(EXTRA_PREFERRED_TIME, -1));
        // one amount a task, the suggested one to begin with
        for (TaskScopeDAO task : lead.getTasks()) {
            // bidAmounts gets exactly one child per task, in task order, so showBids reads child i
            // as task i.
            EditText amount = new EditText(this);
            // Without signed or decimal flags, input stays digits only, which Integer.parseInt
            // later expects.
            amount.setInputType(InputType.TYPE_CLASS_NUMBER);
            amount.setHint(task.getScope().getScopeName());
            amount.setText(String.valueOf(lead.getBidSettingValue()));
            bidAmounts.addView(amount);
        }

        addTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start and end share the one date picker, so the new time lies within a single
                // day; the result arrives in preferredTimeAdded.
                presenter.addPreferredTime(lead.getLeadID(), seconds(bidStart), seconds(bidEnd), userId);
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBids();
            }
        });
        acceptButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting needs no bid; the checked id, -1 when nothing is checked, goes as the
                // preferred time.
                presenter.acceptLead(bidTimes.getCheckedRadioButtonId(),
                        lead.getCompany().getCompanyID(), lead.getLeadID(), userId, workmanId);
            }
        });
    }

    /** the chosen day at this picker's time, in the server's seconds */
    private String seconds(TimePicker time) {
        Calendar day = Calendar.getInstance();
        // Seconds are zeroed but milliseconds are not; the integer division drops them. Example:
        // 1,700,000,000,123 ms gives "1700000000".
        day.set(bidDate.getYear(), bidDate.getMonth(), bidDate.getDayOfMonth(), time.getCurrentHour(), time.getCurrentMinute(), 0);
        return String.valueOf(day.getTimeInMillis() / 1000);
    }

    /** the suggested bid (the suggested amount for each task) and yours (the sum of your amounts) */
    private void showBids() {
        int total = 0;
        // Example: three tasks with a suggested 50 and fields 40, empty, 70 give task values 40,
        // 0, 70, your bid 110 and a suggested bid of 150.
        for (int i = 0; i < lead.getTasks().size(); i++) {
            String amount = ((EditText) bidAmounts.getChildAt(i)).getText().toString();
            // The amount is stored on the task itself, so bid(), openDetailsPopup and bidCreated
            // see it later.
            lead.getTasks().get(i).setBidValue(TextUtils.isEmpty(amount) ? 0 : Integer.parseInt(amount));
            total += lead.getTasks().get(i).getBidValue();
        }
        bids = new ArrayList<>(Arrays.asList(
                new Bid(getString(R.string.suggested_bid), lead.getBidSettingValue() * lead.getTasks().size()),
                new Bid(getString(R.string.your_bid), total)));
        SelectBidViewFragment fragment = new SelectBidViewFragment();
        fragment.setBids(bids);
        fragment.setListener(this);
        // Hiding keeps the form's state; bid() still reads the checked radio button.
        bidForm.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction().replace(R.id.bid_container, fragment).commit();
    }

    /** your amount for each task */
    @Override
    public void openDetailsPopup() {
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(new BidSummaryAdapter(this, lead.getTasks(), this));
        new AlertDialog.Builder(this).setTitle(R.string.your_bid).setView(list).show();
    }

    @Override
    public void openSelectBidFragment() {
        SelectBidFragment fragment = new SelectBidFragment();
        fragment.setBids(bids);
        fragment.setListener(this);
        // Swaps the summary for the selection fragment over the same bids list.
        getSupportFragmentManager().beginTransaction().replace(R.id.bid_container, fragment).commit();
    }

    @Override
    public void bid(Bid bid) {
        if (bid == null) {
            showErrorMessage(getString(R.string.no_bid_selected));
            return;
        }
        // Identity check against the suggested Bid object: picking it overwrites every typed
        // amount with the suggested one before anything is sent.
        if (bid == bids.get(0)) {
            for (TaskScopeDAO task : lead.getTasks()) {
                task.setBidValue(lead.getBidSettingValue());
            }
        }
        // Only the lead and time go here; the amounts follow once bidCreated receives the new
        // bid's id.
        presenter.createBid(lead.getLeadID(), bidTimes.getCheckedRadioButtonId());
    }

    @Override
    public void bidCreated(BidDAO bid) {
        // Reset first so a second bid from this screen counts from zero.
        amountsSent = 0;
        for (TaskScopeDAO task : lead.getTasks()) {
            // Requests go out back to back, one per task, with that task's current value.
            presenter.bidAmount(bid.getBidID(), task.getTaskID(), task.getBidValue());
        }
    }

    @Override
    public void amountSent() {
        // Pre-increment: with three tasks the toast shows on the third call only; with no tasks it
        // never shows.
        if (++amountsSent == lead.getTasks().size()) Toast.makeText(this, R.string.bid_sent, Toast.LENGTH_LONG).show();
    }

    @Override
    public void preferredTimeAdded(PreferredTimeDAO preferredTime) {
        // The new time's id becomes its button id, so checking it selects that time.
        LeadFragment.addTime(bidTimes, preferredTime);
        bidTimes.check(preferredTime.getId());
    }

    @Override
    public void leadAccepted() {
        // NEW_TASK with CLEAR_TASK empties the back stack, so MainActivity is left alone and the
        // bid screens cannot be returned to.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        finish();
    }

    @Override
    public void showErrorMessage(String message) {
        // Both null and empty messages fall back to the generic error string.
        Toast.makeText(this, TextUtils.isEmpty(message) ? getString(R.string.error) : message, Toast.LENGTH_LONG).show();
    }
}
