/*
 * Maps a JSON file entry's id and file_key into fields that Gson fills and the getters only read.
 */
package com.renvetor.workman.api;

import com.google.gson.annotations.SerializedName;

public class FileDAO {

    @SerializedName("id")
    private int id;
    @SerializedName("file_key")
    private String file;

    public int getId() {
        return id;
    }

    public String getFile() {
        return file;
    }
}
