/*
 * Outgoing Gson body that wraps an ActionItemIntDAO under "action" with chat_id, content and book;
 * it has no getters, so its values leave only through serialization.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class ActionItemSendIntDAO {

    @SerializedName("chat_id")
    private int chatID;

    @SerializedName("content")
    private String message;

    @SerializedName("book")
    private int book;

    @SerializedName("action")
    private ActionItemIntDAO action;

    /**
     * Parameters run action, message, book, chatID, which is not the order of the fields.
     */
    public ActionItemSendIntDAO(ActionItemIntDAO action, String message, int book, int chatID) {
        this.action = action;
        this.message = message;
        this.book = book;
        this.chatID = chatID;
    }
}
