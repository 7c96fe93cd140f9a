/*
 * Displays a list of bids, and on the next button asks a listener to open the bid-selection
 * screen. The host sets the bids and the listener before the view exists. onViewCreated passes
 * both to a ViewBidAdapter, which fixes their values into the list when it is built. No selection
 * is read here, and the button carries no data.
 */
package com.renvetor.workman.ui.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.adapter.ViewBidAdapter;
import com.renvetor.workman.api.Bid;
import com.renvetor.workman.utils.listeners.SelectBidListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SelectBidViewFragment extends Fragment {
    private SelectBidListener listener;
    /**
     * Passed by reference to the adapter in onViewCreated; replacing it afterwards does not change
     * the list shown.
     */
    private ArrayList<Bid> bids;
    private final String TAG = "SelectBidViewFragment";

    @BindView(R.id.view_bid_list) RecyclerView viewBidList;
    @BindView(R.id.image) CircleImageView image;
    @BindView(R.id.details) TextView details;
    @BindView(R.id.view_bid_text) TextView viewBidText;
    @BindView(R.id.next_button) ImageView nextButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_bid_view, container, false);

        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity().getApplicationContext());
        viewBidList.setLayoutManager(layoutManager);
        viewBidList.setItemAnimator(new DefaultItemAnimator());
        // The adapter gets the listener as it stands at view creation. A later setListener call
        // changes what the next button calls, but not what the adapter holds.
        ViewBidAdapter adapter = new ViewBidAdapter(getActivity(), bids, listener);
        viewBidList.setAdapter(adapter);

        setFonts();
        setListeners();
    }

    public void setBids(ArrayList<Bid> bids) {
        this.bids = bids;
    }

    public void setListener(SelectBidListener listener) {
        this.listener = listener;
    }

    private void setFonts() {
        // Read from the app's assets on each view creation and applied only to the two text
        // labels.
        Typeface robotoTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");

        details.setTypeface(robotoTypeface);
        viewBidText.setTypeface(robotoTypeface);
    }

    private void setListeners() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the listener field at tap time, so it follows the most recent setListener
                // call.
                listener.openSelectBidFragment();
            }
        });
    }
}
