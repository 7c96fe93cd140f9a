/*
 * Carries a scope's id and name, which come from Gson using the JSON keys id and scope_name, from
 * the two-argument constructor, or from a Parcel rebuilt through CREATOR.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class ScopeDAO implements Parcelable {
    @SerializedName("id")
    private int scopeID;

    @SerializedName("scope_name")
    private String scopeName;

    public int getScopeID() {
        return scopeID;
    }

    public String getScopeName() {
        return scopeName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the id and then the name, and the Parcel constructor reads them back in exactly
        // this order, so reordering only one side corrupts both fields.
        dest.writeInt(scopeID);
        dest.writeString(scopeName);
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new ScopeDAO(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new ScopeDAO[size];
        }
    };

    /**
     * Lets callers build a scope in code without JSON or a Parcel.
     */
    public ScopeDAO(int scopeID, String scopeName){
        this.scopeID = scopeID;
        this.scopeName = scopeName;
    }

    public ScopeDAO(Parcel source){
        scopeID = source.readInt();
        scopeName = source.readString();
    }
}
