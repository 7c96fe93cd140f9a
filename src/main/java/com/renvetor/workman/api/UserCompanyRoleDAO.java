/*
 * Links a user-company-role record id to its RoleDAO, which in turn holds the role name and its
 * company.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class UserCompanyRoleDAO {
    @SerializedName("id")
    private int userCompanyRoleID;

    @SerializedName("role")
    private RoleDAO role;

    public int getUserCompanyRoleID() {
        return userCompanyRoleID;
    }

    public RoleDAO getRole() {
        return role;
    }


}
