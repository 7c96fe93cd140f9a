/*
 * Gson model for company details: a numeric "id" and a "phone" number kept as a string, which
 * preserves leading zeros and symbols.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class CompanyDetailsDAO {

    @SerializedName("id")
    private int companyDetailsID;

    @SerializedName("phone")
    private String phoneNumber;

    public CompanyDetailsDAO() {
    }

    public int getCompanyDetailsID() {
        return companyDetailsID;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
