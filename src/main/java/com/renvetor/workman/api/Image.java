/*
 * Bundles one picture's file name, key, type_id and type_entity as given by the caller, while the
 * constructor always sets filesize to 342 and type to "INSPECTION"; no getter reads them back in
 * this class.
 */
package com.renvetor.workman.api;

public class Image {

    private String filename;
    private String key;
    private int filesize;
    private String type;
    private String type_id;
    private String type_entity;

    public Image(String filename, String key, String type_id, String type_entity) {
        this.filename = filename;
        this.key = key;
        this.filesize = 342;
        this.type = "INSPECTION";
        this.type_id = type_id;
        this.type_entity = type_entity;
    }
}
