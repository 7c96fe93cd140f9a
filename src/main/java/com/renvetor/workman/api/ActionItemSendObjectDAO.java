/*
 * Outgoing Gson body with the same keys as ActionItemSendIntDAO, but its "action" carries the
 * object-valued id of ActionItemObjectDAO.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class ActionItemSendObjectDAO {

    @SerializedName("chat_id")
    private int chatID;

    @SerializedName("content")
    private String message;

    @SerializedName("book")
    private int book;

    @SerializedName("action")
    private ActionItemObjectDAO action;

    /**
     * A null action is stored as given, and Gson by default leaves null fields out of the JSON.
     */
    public ActionItemSendObjectDAO(ActionItemObjectDAO action, String message, int book, int chatID) {
        this.action = action;
        this.message = message;
        this.book = book;
        this.chatID = chatID;
    }
}
