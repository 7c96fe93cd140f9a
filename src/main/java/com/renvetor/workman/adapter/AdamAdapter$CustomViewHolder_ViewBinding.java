/*
 * Connects each view field of an AdamAdapter row holder to the view with the matching id inside
 * the row layout, checking its class, and releases all fourteen fields on unbind. The constructor
 * runs on the UI thread and takes the inflated row as source. A missing id or a view of another
 * class makes the lookup fail during construction rather than on first use.
 */
package com.renvetor.workman.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvetor.workman.R;

public class AdamAdapter$CustomViewHolder_ViewBinding implements Unbinder {
  private AdamAdapter.CustomViewHolder target;

  @UiThread
  public AdamAdapter$CustomViewHolder_ViewBinding(AdamAdapter.CustomViewHolder target,
      View source) {
    this.target = target;

    // The text passed with each lookup names the field, so a failed lookup reports which binding
    // broke.
    target.adamResponse = Utils.findRequiredViewAsType(source, R.id.adam_response, "field 'adamResponse'", TextView.class);
    // Every nested list in the row is bound as a RecyclerView, and the holder constructor then
    // gives each one its layout manager.
    target.suggestionsList = Utils.findRequiredViewAsType(source, R.id.suggestions_list, "field 'suggestionsList'", RecyclerView.class);
    target.carouselList = Utils.findRequiredViewAsType(source, R.id.carousel_list, "field 'carouselList'", RecyclerView.class);
    target.listAppointmentCard = Utils.findRequiredViewAsType(source, R.id.list_appointment_card, "field 'listAppointmentCard'", RecyclerView.class);
    target.simpleList = Utils.findRequiredViewAsType(source, R.id.simple_list, "field 'simpleList'", RecyclerView.class);
    target.bigList = Utils.findRequiredViewAsType(source, R.id.big_list, "field 'bigList'", RecyclerView.class);
    // The adapter shows or hides these two LinearLayout containers as whole sections, while the
    // title and text views inside them are bound separately.
    target.cardsListLayout = Utils.findRequiredViewAsType(source, R.id.cards_list_layout, "field 'cardsListLayout'", LinearLayout.class);
    target.appointmentCard = Utils.findRequiredViewAsType(source, R.id.appointment_card, "field 'appointmentCard'", LinearLayout.class);
    target.appointmentCardTitle = Utils.findRequiredViewAsType(source, R.id.appointment_card_title, "field 'appointmentCardTitle'", TextView.class);
    target.appointmentCardText1 = Utils.findRequiredViewAsType(source, R.id.appointment_card_text_1, "field 'appointmentCardText1'", TextView.class);
    target.appointmentCardText2 = Utils.findRequiredViewAsType(source, R.id.appointment_card_text_2, "field 'appointmentCardText2'", TextView.class);
    target.appointmentCardItems = Utils.findRequiredViewAsType(source, R.id.appointment_card_items, "field 'appointmentCardItems'", RecyclerView.class);
    target.cardsListTitle = Utils.findRequiredViewAsType(source, R.id.cards_list_title, "field 'cardsListTitle'", TextView.class);
    target.cardsListItems = Utils.findRequiredViewAsType(source, R.id.cards_list_items, "field 'cardsListItems'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdamAdapter.CustomViewHolder target = this.target;
    // Target is cleared on the first call, so releasing twice throws. The fields are nulled so the
    // holder no longer refers to the row's views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adamResponse = null;
    target.suggestionsList = null;
    target.carouselList = null;
    target.listAppointmentCard = null;
    target.simpleList = null;
    target.bigList = null;
    target.cardsListLayout = null;
    target.appointmentCard = null;
    target.appointmentCardTitle = null;
    target.appointmentCardText1 = null;
    target.appointmentCardText2 = null;
    target.appointmentCardItems = null;
    target.cardsListTitle = null;
    target.cardsListItems = null;
  }
}
