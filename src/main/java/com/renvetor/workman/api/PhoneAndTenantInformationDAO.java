/*
 * Holds a phone number read from phone_number; the field is public, so callers can also read it
 * directly.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class PhoneAndTenantInformationDAO {

    @SerializedName("phone_number")
    public String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

}
