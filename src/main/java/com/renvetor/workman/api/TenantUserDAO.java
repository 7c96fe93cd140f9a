/*
 * Holds the users JSON array as a list of TenantDetailedUserDAO entries, each wrapping one user.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TenantUserDAO {
    @SerializedName("users")
    public ArrayList<TenantDetailedUserDAO> tenantUsers;

    public ArrayList<TenantDetailedUserDAO> getTenantUsers() {
        return tenantUsers;
    }
}
