/*
 * Models one input method read by Gson from id, type and inputMethodCondition, plus local answer
 * fields that the setters fill as the user responds. isCompleted reads type to decide which
 * answers count: dimensions needs all three measures, condition needs one of good, escalate or
 * action, and confirmation is always complete. The Parcelable path carries only the id, type and
 * nested condition, so answers set before a parcel round trip come back at their initial values.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class InputMethodDAO implements Parcelable {

    @SerializedName("id")
    private int inputMethodID;
    @SerializedName("type")
    private String type;
    @SerializedName("inputMethodCondition")
    private InputMethodConditionDAO inputMethodConditionDAO;
    /**
     * Set only through setEntity and not written to the parcel.
     */
    private String entity;

    /**
     * Answer fields start at zero or false, and isCompleted treats a zero measure or all-false
     * condition flags as not answered yet.
     */
    private double length = 0;
    private double width = 0;
    private double height = 0;
    private boolean yes = false;
    private boolean no = false;
    private int quantity = 0;
    private boolean good = false;
    private boolean escalate = false;
    private boolean action = false;

    /**
     * Any type other than the three cases returns false, and a null type makes the String switch
     * throw NullPointerException. Example: dimensions with length 2.5, width 3 and height 0
     * returns false until height is set to a non-zero value.
     */
    public boolean isCompleted() {
        switch (type) {
            case "dimensions":
                return height != 0 && width != 0 && length != 0;
            case "confirmation":
                return true;
            case "condition":
                return good || escalate || action;
        }
        return false;
    }

    public void setInputMethodID(int inputMethodID) {
        this.inputMethodID = inputMethodID;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setYes(boolean yes) {
        this.yes = yes;
    }

    public void setNo(boolean no) {
        this.no = no;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setGood(boolean good) {
        this.good = good;
    }

    public void setEscalate(boolean escalate) {
        this.escalate = escalate;
    }

    public void setAction(boolean action) {
        this.action = action;
    }


    /**
     * The measure getters cast the stored double to int, dropping the fraction: a height of 2.9
     * returns 2 and -2.9 returns -2.
     */
    public int getHeight() {
        return (int) height;
    }

    public int getWidth() {
        return (int) width;
    }

    public int getLength() {
        return (int) length;
    }

    public boolean isYes() {
        return yes;
    }

    public boolean isNo() {
        return no;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean isGood() {
        return good;
    }

    public boolean isEscalate() {
        return escalate;
    }

    public boolean isAction() {
        return action;
    }

    public int getInputMethodID() {
        return inputMethodID;
    }

    public String getType() {
        return type;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    public InputMethodConditionDAO getInputMethodConditionDAO() {
        return inputMethodConditionDAO;
    }

    /*Parcelable Methods*/

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public InputMethodDAO createFromParcel(Parcel in) {
            return new InputMethodDAO(in);
        }

        public InputMethodDAO[] newArray(int size) {
            return new InputMethodDAO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.inputMethodID);
        dest.writeString(this.type);
        dest.writeParcelable(this.inputMethodConditionDAO, 0);
    }

    public InputMethodDAO(Parcel in){
        this.inputMethodID = in.readInt();
        this.type = in.readString();
        // The condition class's loader lets readParcelable find its CREATOR; a condition written
        // as null comes back as null.
        this.inputMethodConditionDAO = in.readParcelable(InputMethodConditionDAO.class.getClassLoader());
    }
}
