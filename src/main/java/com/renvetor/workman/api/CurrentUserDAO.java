/*
 * Current user with a timezone, a nested user record and a company role; getId prefers the nested
 * user's id and falls back to the id given to the constructor.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class CurrentUserDAO {

    private int id = 0;

    public CurrentUserDAO(int id) {
        this.id = id;
    }

    @SerializedName("timezone")
    private String timezone;

    @SerializedName("user")
    private UserUserCurrentUserDAO user;

    @SerializedName("user_company_role")
    private UserCompanyRoleDAO userCompanyRole;

    public int getId() {
        if(user != null){
            return user.getUserID();
        } else {
            return id;
        }
    }

    /**
     * Has no fallback like getId, so it throws NullPointerException when the nested user is null.
     */
    public String getUserName() {
        return user.getUsername();
    }

    public UserCompanyRoleDAO getUserCompanyRole() {
        return userCompanyRole;
    }

    public String getTimezone() {
        return timezone;
    }
}
