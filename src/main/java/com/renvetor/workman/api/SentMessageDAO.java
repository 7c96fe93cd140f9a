/*
 * Pairs a sent message (JSON key to) with its response (key response) and the list of actions
 * returned with them, all read-only once Gson fills them.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SentMessageDAO {

    @SerializedName("to")
    private MessageDAO sentMessage;

    @SerializedName("response")
    private MessageDAO receivedMessage;

    @SerializedName("actions")
    private ArrayList<ActionDAO> actions;

    public MessageDAO getSentMessage() {
        return sentMessage;
    }

    public MessageDAO getReceivedMessage() {
        return receivedMessage;
    }

    public ArrayList<ActionDAO> getActions() {
        return actions;
    }
}
