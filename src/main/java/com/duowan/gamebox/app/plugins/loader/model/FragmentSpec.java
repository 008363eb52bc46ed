package com.duowan.gamebox.app.plugins.loader.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A page of a plugin site: the host of its app:// address, the Fragment class that shows it and the id
 * of the site file holding that class.
 */
public class FragmentSpec implements Parcelable {
    private final String host;
    private final String name;
    private final String code;

    public FragmentSpec(JSONObject json) {
        this.host = json.optString("host");
        this.name = json.optString("name");
        this.code = json.optString("code");
    }

    private FragmentSpec(Parcel in) {
        this.host = in.readString();
        this.name = in.readString();
        this.code = in.readString();
    }

    public String host() {
        return host;
    }

    public String name() {
        return name;
    }

    public String code() {
        return code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(host);
        dest.writeString(name);
        dest.writeString(code);
    }

    public static final Creator<FragmentSpec> CREATOR = new Creator<FragmentSpec>() {
        @Override
        public FragmentSpec createFromParcel(Parcel source) {
            return new FragmentSpec(source);
        }

        @Override
        public FragmentSpec[] newArray(int size) {
            return new FragmentSpec[size];
        }
    };
}
