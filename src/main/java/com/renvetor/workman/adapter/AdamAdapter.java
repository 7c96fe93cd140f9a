/*
 * Drives a chat-style view that shows only the newest message and renders the extra content
 * attached to a reply as nested lists and cards. addMessage appends single messages and
 * loadMessages prepends batches, and either call refreshes the whole list. At most one row exists.
 * Binding it picks the last message, and for a message from another user it fills the response
 * text, then for each section either builds a fresh child adapter and shows the section, or hides
 * the section when its data is absent or empty. Every child adapter gets the same listener, so
 * taps inside nested lists report back through it.
 */
package com.renvetor.workman.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvetor.workman.R;
import com.renvetor.workman.api.AppointmentCardDAO;
import com.renvetor.workman.api.MessageDAO;
import com.renvetor.workman.utils.listeners.AdamListener;

import java.util.ArrayList;

public class AdamAdapter extends RecyclerView.Adapter<AdamAdapter.CustomViewHolder> {

    private String TAG = "AdamAdapter";

    /**
     * Holds the first letter of the user name in upper case and is set once in the constructor.
     */
    private String userLetter;

    /**
     * Messages are kept with older history at the front, so the last element is always the newest
     * message.
     */
    private ArrayList<MessageDAO> messages;

    private Context context;
    /**
     * Messages whose user id equals this value are the user's own, and they get none of the reply
     * sections.
     */
    private int currentUserID;
    private AdamListener listener;

    public AdamAdapter(Context context, int currentUserID, String userName, AdamListener listener) {
        this.context = context;
        messages = new ArrayList<>();
        this.currentUserID = currentUserID;
        // userName must be non-null and non-empty, because an empty name makes charAt(0) throw
        // StringIndexOutOfBoundsException. For "abc" the letter is "A".
        userLetter = String.valueOf(userName.toUpperCase().charAt(0));
        this.listener = listener;
    }

    @Override
    public CustomViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_adam, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {

        MessageDAO message;

        // With two or more messages the last one is always shown, whatever the position. With
        // exactly one message, position 0 maps to it. With none there is no row to bind.
        if (messages.size() > 1) {
            // For example, with three messages this reads index 2, whatever position the
            // RecyclerView asks for.
            message = messages.get(messages.size() - 1);
        } else {
            message = messages.get(position);
        }

        // Each section below is set both ways, shown or hidden, because the holder is recycled and
        // would otherwise keep the previous message's state.
        if (message.getUserID() != currentUserID) {
            holder.adamResponse.setText(message.getMessage());

            if (message.getCards() != null && message.getCards().size() > 0) {
                holder.carouselList.setVisibility(View.VISIBLE);
                // A new child adapter is built on every bind instead of updating an existing one.
                CarouselAdapter carouselAdapter = new CarouselAdapter(context, listener, message.getCards());
                holder.carouselList.setAdapter(carouselAdapter);
            } else {
                holder.carouselList.setVisibility(View.GONE);
            }

            if (message.getListAppointmentCard() != null && message.getListAppointmentCard().size() > 0) {
                holder.listAppointmentCard.setVisibility(View.VISIBLE);
                ListAppointmentCardAdapter listAppointmentCardAdapter = new ListAppointmentCardAdapter(context, listener, message.getListAppointmentCard());
                holder.listAppointmentCard.setAdapter(listAppointmentCardAdapter);

            } else {
                holder.listAppointmentCard.setVisibility(View.GONE);
            }

            // When a list card is present, getItems() must be non-null or this check throws. The
            // title is set only when items exist.
            if (message.getListCard() != null && message.getListCard().getItems().size() > 0) {
                holder.cardsListLayout.setVisibility(View.VISIBLE);
                holder.cardsListTitle.setText(message.getListCard().getTitle());
                CardListAdapter cardListAdapter = new CardListAdapter(context, listener, message.getListCard().getItems());
                holder.cardsListItems.setAdapter(cardListAdapter);
            } else {
                holder.cardsListLayout.setVisibility(View.GONE);
            }

            // Unlike the sections around it, this one is shown for any non-null list, including an
            // empty one.
            if (message.getSimpleList() != null) {
                holder.simpleList.setVisibility(View.VISIBLE);
                SimpleListAdapter simpleListAdapter = new SimpleListAdapter(context, listener, message.getSimpleList());
                holder.simpleList.setAdapter(simpleListAdapter);
            } else {
                holder.simpleList.setVisibility(View.GONE);
            }

            // A big list is not put into the bigList view here. It only triggers sendToToDoList on
            // the listener, and it does so each time this message is bound.
            if (message.getBigList() != null) {
                listener.sendToToDoList();
            }

            if (message.getAppointmentCard() != null && message.getAppointmentCard().getItems().size() != 0) {

                // The card is shown only when its first item has text.
                if (message.getAppointmentCard().getItems().get(0).getItem() != null) {
                    holder.appointmentCard.setVisibility(View.VISIBLE);
                    AppointmentCardDAO card = message.getAppointmentCard();

                    // The header and all three headings must be non-null here. An empty second or
                    // third heading hides its text line instead of showing a blank one.
                    holder.appointmentCardTitle.setText(card.getHeader().getHeading1());
                    if (card.getHeader().getHeading2().isEmpty()) {
                        holder.appointmentCardText1.setVisibility(View.GONE);
                    } else {
                        holder.appointmentCardText1.setVisibility(View.VISIBLE);
                        holder.appointmentCardText1.setText(card.getHeader().getHeading2());
                    }
                    if (card.getHeader().getHeading3().isEmpty()) {
                        holder.appointmentCardText2.setVisibility(View.GONE);
                    } else {
                        holder.appointmentCardText2.setVisibility(View.VISIBLE);
                        holder.appointmentCardText2.setText(card.getHeader().getHeading3());
                    }

                    AppointmentCardAdapter appointmentCardAdapter = new AppointmentCardAdapter(context, listener, card.getItems());
                    // Turning off scrollbar fading keeps the scrollbar drawn at all times.
                    holder.appointmentCardItems.setScrollbarFadingEnabled(false);
                    holder.appointmentCardItems.setAdapter(appointmentCardAdapter);

                    // LayoutParams height is in pixels: one item gets 175 pixels and two or more
                    // get 340, so a longer item list scrolls inside that fixed height.
                    ViewGroup.LayoutParams params = holder.appointmentCardItems.getLayoutParams();

                    if (card.getItems().size() == 1) {
                        params.height = 175;
                    } else {
                        params.height = 340;
                    }

                    holder.appointmentCardItems.setLayoutParams(params);

                } else {
                    holder.appointmentCard.setVisibility(View.GONE);
                }
            } else {
                holder.appointmentCard.setVisibility(View.GONE);
            }

            if (message.getSuggestions() != null && message.getSuggestions().size() > 0) {
                holder.suggestionsList.setVisibility(View.VISIBLE);
                SuggestionAdapter suggestionAdapter = new SuggestionAdapter(context, listener, message.getSuggestions());
                holder.suggestionsList.setAdapter(suggestionAdapter);
                // As with the appointment items, the scrollbar of the horizontal suggestions stays
                // drawn.
                holder.suggestionsList.setScrollbarFadingEnabled(false);
            } else {
                holder.suggestionsList.setVisibility(View.GONE);
            }
        } else {
            // For the user's own message only the sections are hidden. adamResponse is not
            // written, so it keeps whatever text it last had.
            holder.suggestionsList.setVisibility(View.GONE);
            holder.carouselList.setVisibility(View.GONE);
            holder.simpleList.setVisibility(View.GONE);
            holder.cardsListLayout.setVisibility(View.GONE);
            holder.appointmentCard.setVisibility(View.GONE);
            holder.listAppointmentCard.setVisibility(View.GONE);
        }
    }

    /**
     * The message is appended as the newest one, and notifyDataSetChanged rebinds the single row,
     * so the new message replaces the one on screen.
     */
    public void addMessage(MessageDAO message) {
        messages.add(message);
        notifyDataSetChanged();
    }

    /**
     * The batch is inserted before the existing messages with its order kept, so history does not
     * replace the shown message unless the list was empty. For example, [A] plus [X, Y] gives [X,
     * Y, A], and A stays on screen.
     */
    public void loadMessages(ArrayList<MessageDAO> messages) {
        this.messages.addAll(0, messages);
        notifyDataSetChanged();
    }

    /**
     * Only one row is ever shown, and it holds the latest message; none before the first message.
     * Earlier messages stay in the list but are not displayed.
     */
    @Override
    public int getItemCount() {
        return messages.isEmpty() ? 0 : 1;
    }

    /**
     * This is an inner class because its constructor uses the adapter's context for the font and
     * the layout managers.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.adam_response)
        TextView adamResponse;

        @BindView(R.id.suggestions_list)
        RecyclerView suggestionsList;

        @BindView(R.id.carousel_list)
        RecyclerView carouselList;

        @BindView(R.id.list_appointment_card)
        RecyclerView listAppointmentCard;

        @BindView(R.id.simple_list)
        RecyclerView simpleList;

        @BindView(R.id.big_list)
        RecyclerView bigList;

        @BindView(R.id.cards_list_layout)
        LinearLayout cardsListLayout;

        @BindView(R.id.appointment_card)
        LinearLayout appointmentCard;

        @BindView(R.id.appointment_card_title)
        TextView appointmentCardTitle;

        @BindView(R.id.appointment_card_text_1)
        TextView appointmentCardText1;

        @BindView(R.id.appointment_card_text_2)
        TextView appointmentCardText2;

        @BindView(R.id.appointment_card_items)
        RecyclerView appointmentCardItems;

        @BindView(R.id.cards_list_title)
        TextView cardsListTitle;

        @BindView(R.id.cards_list_items)
        RecyclerView cardsListItems;

        /**
         * The constructor binds the views, sets the font and gives each nested list its own layout
         * manager, because one manager can be attached to only one RecyclerView. Three lists
         * scroll horizontally and the other four vertically.
         */
        public CustomViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The font is read from assets once for each holder created.
            Typeface custom_font = Typeface.createFromAsset(context.getAssets(), "fonts/SF-UI-Regular.otf");

            adamResponse.setTypeface(custom_font);

            //Horizontal suggestions list - layouts
            LinearLayoutManager layoutManagerSuggestions = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            suggestionsList.setLayoutManager(layoutManagerSuggestions);
            suggestionsList.setItemAnimator(new DefaultItemAnimator());

            //Carousel list - layouts
            LinearLayoutManager layoutManagerCarousel = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            carouselList.setLayoutManager(layoutManagerCarousel);
            carouselList.setItemAnimator(new DefaultItemAnimator());

            //List appointment card - layouts
            LinearLayoutManager layoutManagerListAppointmentCard = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            listAppointmentCard.setLayoutManager(layoutManagerListAppointmentCard);
            listAppointmentCard.setItemAnimator(new DefaultItemAnimator());

            //Simple list - layouts
            LinearLayoutManager layoutManagerSimpleList = new LinearLayoutManager(context);
            simpleList.setLayoutManager(layoutManagerSimpleList);
            simpleList.setItemAnimator(new DefaultItemAnimator());

            //Big list - layouts
            LinearLayoutManager layoutManagerBigList = new LinearLayoutManager(context);
            bigList.setLayoutManager(layoutManagerBigList);
            bigList.setItemAnimator(new DefaultItemAnimator());

            //Appointment card items list - layouts
            LinearLayoutManager layoutManagerAppointmentCardItems = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            appointmentCardItems.setLayoutManager(layoutManagerAppointmentCardItems);
            appointmentCardItems.setItemAnimator(new DefaultItemAnimator());

            //Cards list
            LinearLayoutManager layoutManagerCardsList = new LinearLayoutManager(context);
            cardsListItems.setLayoutManager(layoutManagerCardsList);
            cardsListItems.setItemAnimator(new DefaultItemAnimator());
        }
    }
}
