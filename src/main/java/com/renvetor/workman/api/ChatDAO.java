/*
 * Gson model carrying only a chat's numeric "id", which is zero when the key is absent.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class ChatDAO {

    @SerializedName("id")
    private int chatID;

    public ChatDAO() { }

    public int getChatID() {
        return chatID;
    }
}
