/*
 * Gson model linking a company-user id to its CompanyDAO; the company stays null when "company" is
 * missing.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class CompanyUserDAO {

    @SerializedName("id")
    private int companyUserID;

    @SerializedName("company")
    private CompanyDAO company;

    public CompanyUserDAO() {
    }

    public int getCompanyUserID() {
        return companyUserID;
    }

    public CompanyDAO getCompany() {
        return company;
    }
}
