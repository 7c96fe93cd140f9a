/*
 * Wraps the user JSON object as a PhoneAndTenantInformationDAO, reachable through the public field
 * or the getter.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class TenantDetailedUserDAO {
    @SerializedName("user")
    public PhoneAndTenantInformationDAO user;

    public PhoneAndTenantInformationDAO getUser() {
        return user;
    }
}
