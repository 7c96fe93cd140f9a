/*
 * Carries a card entry's title, text, image and interaction text as read by Gson from the matching
 * keys.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class ListCardItemDAO {

    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("image")
    private String image;
    @SerializedName("interactionText")
    private String interactionText;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    /**
     * A missing image comes back as an empty string without changing the field, while the other
     * getters return null when their key is absent.
     */
    public String getImage() {
        if(image == null) {
            return "";
        }
        return image;
    }

    public String getInteractionText() {
        return interactionText;
    }
}
