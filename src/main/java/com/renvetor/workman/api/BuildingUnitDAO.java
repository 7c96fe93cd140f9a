/*
 * Building unit with id, name and address that acts as a selectable ScopeItem and is parcelable;
 * getInt and getName expose the id and the "unit" text through that interface.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class BuildingUnitDAO implements ScopeItem, Parcelable {

    @SerializedName("id")
    private int unitID;

    @SerializedName("unit")
    private String unit;

    @SerializedName("address")
    private AddressDAO address;

    /**
     * Not written to the parcel, so a unit rebuilt from a Parcel is unselected; Gson fills it only
     * if the JSON carries a "selected" key.
     */
    boolean selected = false;

    public BuildingUnitDAO(Parcel input) {
        unitID = input.readInt();
        unit = input.readString();
        address = input.readParcelable(AddressDAO.class.getClassLoader());
    }

    @Override
    public int getInt() {
        return unitID;
    }

    @Override
    public String getName() {
        return unit;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    public AddressDAO getAddress() {
        return address;
    }

    //Parcelable
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(unitID);
        dest.writeString(unit);
        // The nested address is written with its class name and read back by the constructor with
        // AddressDAO's class loader, in this same position.
        dest.writeParcelable(address,0);
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public BuildingUnitDAO createFromParcel(Parcel in) {
            return new BuildingUnitDAO(in);
        }

        public BuildingUnitDAO[] newArray(int size) {
            return new BuildingUnitDAO[size];
        }
    };
    //Parcelable

}
