/*
 * Shows a list of bids for the user to choose from and hands the chosen bid to a listener when the
 * next button is tapped. The host supplies the bids and the listener through the setters.
 * onCreateView binds the views, and onViewCreated builds the list from those bids and attaches the
 * tap handler. The adapter tracks which bid is selected; the fragment reads that selection only at
 * tap time.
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
import com.renvetor.workman.adapter.SelectBidAdapter;
import com.renvetor.workman.api.Bid;
import com.renvetor.workman.utils.listeners.SelectBidListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class SelectBidFragment extends Fragment {
    private SelectBidListener listener;
    /**
     * Passed by reference to the adapter in onViewCreated, so it must be set before the view is
     * created; a later setBids call does not reach a list that is already built.
     */
    private ArrayList<Bid> bids;
    /**
     * Built in onViewCreated and kept so the click handler can ask it for the current selection.
     */
    private SelectBidAdapter adapter;
    private final String TAG = "SelectBidFragment";

    @BindView(R.id.view_bid_list) RecyclerView bidList;
    @BindView(R.id.image) CircleImageView image;
    @BindView(R.id.details) TextView details;
    @BindView(R.id.select_bid_text) TextView selectBidText;
    @BindView(R.id.next_button) ImageView nextButton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_bid, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager layoutManager
                = new LinearLayoutManager(getActivity().getApplicationContext());
        bidList.setLayoutManager(layoutManager);
        bidList.setItemAnimator(new DefaultItemAnimator());
        adapter = new SelectBidAdapter(getActivity(), bids);
        bidList.setAdapter(adapter);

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
        // Read from the app's assets each time the view is created and applied only to the two
        // text labels.
        Typeface robotoTypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/Roboto-Light.ttf");

        details.setTypeface(robotoTypeface);
        selectBidText.setTypeface(robotoTypeface);
    }

    private void setListeners() {
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener must be set before the first tap. The adapter's current selection is
                // passed on as it is, and the fragment does no checking of its own.
                listener.bid(adapter.getBidSelected());
            }
        });
    }
}
