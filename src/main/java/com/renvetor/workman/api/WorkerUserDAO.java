/*
 * Holds a worker's first and last name plus the linked user account as a CurrentUserDAO, filled by
 * Gson. The fields are package-private, so code in this package can also read them directly.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class WorkerUserDAO {

    @SerializedName("first_name")
    String firstName;

    @SerializedName("last_name")
    String lastName;

    @SerializedName("user")
    CurrentUserDAO user;

    public CurrentUserDAO getUser() {
        return user;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }
}
