/*
 * Builds a site description from its JSON or from a Parcel and answers lookups by page host and by
 * file id. A page's code names a file id, so resolving a page goes from host to FragmentSpec with
 * getFragment, then from its code to a FileSpec with getFile. Both lookups are linear scans that
 * return the first match or null.
 */
package com.duowan.gamebox.app.plugins.loader.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A plugin site as its site.txt describes it (JSON): {"id", "files": [FileSpec], "fragments": [FragmentSpec]}.
 */
public class SiteSpec implements Parcelable {
    private final String id;
    private final FileSpec[] files;
    private final FragmentSpec[] fragments;

    public SiteSpec(JSONObject json) throws JSONException {
        // getString and getJSONArray throw JSONException when a key is missing. A site.txt without
        // id, files or fragments therefore fails here instead of yielding an empty site.
        this.id = json.getString("id");
        JSONArray f = json.getJSONArray("files");
        this.files = new FileSpec[f.length()];
        // The array is sized first and filled in order, so files keep their JSON order. An empty
        // JSON array gives a zero-length array.
        for (int i = 0; i < files.length; i++) {
            files[i] = new FileSpec(f.getJSONObject(i));
        }
        JSONArray g = json.getJSONArray("fragments");
        this.fragments = new FragmentSpec[g.length()];
        for (int i = 0; i < fragments.length; i++) {
            fragments[i] = new FragmentSpec(g.getJSONObject(i));
        }
    }

    /**
     * Reads back in writeToParcel's order: id, then files, then fragments.
     */
    private SiteSpec(Parcel in) {
        this.id = in.readString();
        this.files = in.createTypedArray(FileSpec.CREATOR);
        this.fragments = in.createTypedArray(FragmentSpec.CREATOR);
    }

    public String id() {
        return id;
    }

    public FragmentSpec[] fragments() {
        return fragments;
    }

    /** The page whose app:// host is {@code host}, or null. */
    public FragmentSpec getFragment(String host) {
        // With duplicate hosts the first one in JSON order wins. A null argument never matches,
        // since equals(null) is false.
        for (FragmentSpec fragment : fragments) {
            if (fragment.host().equals(host)) {
                return fragment;
            }
        }
        return null;
    }

    /** The file with id {@code id}, or null. */
    public FileSpec getFile(String id) {
        // Same first-match scan over the files, comparing by id.
        for (FileSpec file : files) {
            if (file.id().equals(id)) {
                return file;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeTypedArray(files, flags);
        dest.writeTypedArray(fragments, flags);
    }

    public static final Creator<SiteSpec> CREATOR = new Creator<SiteSpec>() {
        @Override
        public SiteSpec createFromParcel(Parcel source) {
            return new SiteSpec(source);
        }

        @Override
        public SiteSpec[] newArray(int size) {
            return new SiteSpec[size];
        }
    };
}
