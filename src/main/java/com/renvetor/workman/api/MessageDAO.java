/*
 * Gson maps a chat message's JSON onto these fields by their SerializedName keys and fills it
 * through the no-argument constructor, while the two-argument constructor builds a local message
 * holding only a user id and text. Only getters are exposed, so a message is not changed after
 * creation.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * One chat message. A reply may carry any of the rich sections; each is null when absent.
 */
public class MessageDAO {

    /**
     * A primitive int, so it reads 0 when the JSON has no user_id.
     */
    @SerializedName("user_id")
    private int userID;

    @SerializedName("message")
    private String message;

    @SerializedName("chat")
    private ChatDAO chat;

    @SerializedName("suggestions")
    private ArrayList<String> suggestions;

    /**
     * Holds the same ListCardItemDAO type that CarouselAdapter displays.
     */
    @SerializedName("cards")
    private ArrayList<ListCardItemDAO> cards;

    @SerializedName("list_card")
    private ListCardDAO listCard;

    @SerializedName("list_appointment_card")
    private ArrayList<ListAppointmentCardDAO> listAppointmentCard;

    @SerializedName("simple_list")
    private ArrayList<SimpleListItemDAO> simpleList;

    @SerializedName("big_list")
    private ArrayList<BigListItemDAO> bigList;

    @SerializedName("appointment_card")
    private AppointmentCardDAO appointmentCard;

    /**
     * Gson uses this; keys missing from the JSON leave their fields null or 0.
     */
    public MessageDAO() {
    }

    /**
     * The user's own message, echoed before the server answers.
     */
    public MessageDAO(int userID, String message) {
        // Every rich section and chat stay null for a message built this way.
        this.userID = userID;
        this.message = message;
    }

    public int getUserID() {
        return userID;
    }

    public String getMessage() {
        return message;
    }

    public ChatDAO getChat() {
        return chat;
    }

    public ArrayList<String> getSuggestions() {
        return suggestions;
    }

    public ArrayList<ListCardItemDAO> getCards() {
        return cards;
    }

    public ListCardDAO getListCard() {
        return listCard;
    }

    public ArrayList<ListAppointmentCardDAO> getListAppointmentCard() {
        return listAppointmentCard;
    }

    public ArrayList<SimpleListItemDAO> getSimpleList() {
        return simpleList;
    }

    public ArrayList<BigListItemDAO> getBigList() {
        return bigList;
    }

    public AppointmentCardDAO getAppointmentCard() {
        return appointmentCard;
    }
}
