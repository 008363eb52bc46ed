/*
 * Holds one site file as an immutable id and URL pair. It is built either from its JSON entry or
 * from a Parcel, so it can travel inside a parcelled SiteSpec.
 */
package com.duowan.gamebox.app.plugins.loader.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A file of a plugin site: its id within the site and the address it is downloaded from.
 */
public class FileSpec implements Parcelable {
    private final String id;
    private final String url;

    public FileSpec(JSONObject json) {
        // optString gives an empty string, not null, when a key is missing, so getFile never meets
        // a null id.
        this.id = json.optString("id");
        this.url = json.optString("url");
    }

    /**
     * Reads in the same order that writeToParcel writes, id first and then url; changing one order
     * without the other swaps the two fields.
     */
    private FileSpec(Parcel in) {
        this.id = in.readString();
        this.url = in.readString();
    }

    public String id() {
        return id;
    }

    public String url() {
        return url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(url);
    }

    public static final Creator<FileSpec> CREATOR = new Creator<FileSpec>() {
        @Override
        public FileSpec createFromParcel(Parcel source) {
            return new FileSpec(source);
        }

        @Override
        public FileSpec[] newArray(int size) {
            return new FileSpec[size];
        }
    };
}
