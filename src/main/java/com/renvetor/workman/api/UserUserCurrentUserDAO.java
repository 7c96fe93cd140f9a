/*
 * Holds a user's id and username as Gson deserializes them. The constructor builds one in code
 * from an id alone and leaves username null.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UserUserCurrentUserDAO {
    @SerializedName("id")
    private int userID;

    @SerializedName("username")
    private String username;

    public int getUserID() {
        return userID;
    }

    public UserUserCurrentUserDAO(int userID){
        this.userID = userID;
    }

    public String getUsername() {
        return username;
    }
}
