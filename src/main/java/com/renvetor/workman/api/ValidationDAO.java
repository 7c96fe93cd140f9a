/*
 * Carries the access_token string Gson reads from a token response; it is null if the key is
 * absent.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

/**
 * The token answer of oauth/v2/token.
 */
public class ValidationDAO {

    @SerializedName("access_token")
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
