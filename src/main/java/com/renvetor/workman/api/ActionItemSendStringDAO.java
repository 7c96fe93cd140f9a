/*
 * Outgoing Gson body wrapping an ActionItemStringDAO under "action" with chat_id, content and
 * book; it has only a constructor, so its values leave solely through serialization.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class ActionItemSendStringDAO {

    @SerializedName("chat_id")
    private int chatID;

    @SerializedName("content")
    private String message;

    @SerializedName("book")
    private int book;

    @SerializedName("action")
    private ActionItemStringDAO action;

    /**
     * Parameters run action, message, book, chatID.
     */
    public ActionItemSendStringDAO(ActionItemStringDAO action, String message, int book, int chatID) {
        this.action = action;
        this.message = message;
        this.book = book;
        this.chatID = chatID;
    }
}
