/*
 * Holds a role record that Gson fills from the JSON keys id, company and name, and exposes each
 * value through a read-only getter with no setters.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class RoleDAO {
    @SerializedName("id")
    private int roleID;

    @SerializedName("company")
    private CompanyDAO companyDAO;

    @SerializedName("name")
    private String roleName;

    public int getRoleID() {
        return roleID;
    }

    public CompanyDAO getCompanyDAO() {
        return companyDAO;
    }

    public String getRoleName() {
        return roleName;
    }


}
