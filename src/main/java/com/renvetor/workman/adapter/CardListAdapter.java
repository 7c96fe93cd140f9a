package com.renvetor.workman.adapter;

import android.content.Context;

import com.renvetor.workman.api.ListCardItemDAO;
import com.renvetor.workman.utils.listeners.AdamListener;

import java.util.ArrayList;

/**
 * The items of a list card: the same cards as the carousel, laid out as a vertical list by
 * AdamAdapter.
 */
public class CardListAdapter extends CarouselAdapter {

    public CardListAdapter(Context context, AdamListener listener, ArrayList<ListCardItemDAO> items) {
        super(context, listener, items);
    }
}
