/*
 * Holds a country's fields as public strings that the picker classes read directly, and writes and
 * reads them through a Parcel. writeToParcel and createFromParcel must keep the same field order
 * (name, code, pinyin, sortLetters), or values land in the wrong fields.
 */
package com.zaldefen.ulifeplus.views.country;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One country of the picker: name, dial code ("+86"), pinyin of the name and its sort letters.
 */
public class SortModel implements Parcelable {
    public String name;
    public String code;
    public String pinyin;
    public String sortLetters;

    public SortModel() {
    }

    public String getName() {
        return name;
    }

    public String getCountryCode() {
        return code;
    }

    @Override
    public int describeContents() {
        // 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(pinyin);
        dest.writeString(sortLetters);
    }

    public static final Creator<SortModel> CREATOR = new Creator<SortModel>() {
        @Override
        public SortModel createFromParcel(Parcel in) {
            SortModel model = new SortModel();
            model.name = in.readString();
            model.code = in.readString();
            model.pinyin = in.readString();
            model.sortLetters = in.readString();
            return model;
        }

        @Override
        public SortModel[] newArray(int size) {
            return new SortModel[size];
        }
    };
}
