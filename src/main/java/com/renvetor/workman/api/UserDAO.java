/*
 * A mutable profile of four strings that Gson reads from and writes to JSON under snake_case keys;
 * the setters let a form change the values before the object is sent back.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

/**
 * The invited user's profile from invitation/checkcode, edited and sent back with
 * invitation/user/update.
 */
public class UserDAO {

    @SerializedName("first_name")
    private String firstName;

    @SerializedName("last_name")
    private String lastName;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    /**
     * Gson needs this; any key absent from the JSON leaves its field null.
     */
    public UserDAO() {
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * No checks: null or empty values are stored exactly as given.
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
