/*
 * Describes a template with its id, name, description, duration and a user id. Gson fills it, and
 * it is parcelable so a SectionDAO can embed it with writeParcelable.
 */
package com.renvetor.workman.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class TemplateDAO implements Parcelable {
    @SerializedName("id")
    private int templateID;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("duration")
    private int duration;

    @SerializedName("user_id")
    private int userID;

    public int getTemplateID() {
        return templateID;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getDuration() {
        return duration;
    }

    public int getUserID() {
        return userID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes an int, two strings, then two ints, and the Parcel constructor reads the same
        // five values in the same sequence. Swapping duration and userID on only one side would
        // silently exchange their values, because both are ints.
        dest.writeInt(templateID);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeInt(duration);
        dest.writeInt(userID);
    }

    public static final Parcelable.Creator CREATOR
            = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            return new TemplateDAO(source);
        }

        @Override
        public Object[] newArray(int size) {
            return new TemplateDAO[size];
        }
    };

    /**
     * CREATOR calls this to rebuild a template, including when SectionDAO reads its template
     * through readParcelable. It is the class's only declared constructor.
     */
    public TemplateDAO(Parcel source){
        templateID = source.readInt();
        name = source.readString();
        description = source.readString();
        duration = source.readInt();
        userID = source.readInt();
    }
}
