package com.talnotec.homeworkouts.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One group of the diet shopping list: its id (the base of the rows' check keys) and the product
 * names.
 */
public class ProductGroup implements Parcelable {
    public int id;
    public ArrayList<String> names;

    public ProductGroup() {
    }

    protected ProductGroup(Parcel in) {
        id = in.readInt();
        names = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeStringList(names);
    }

    public static final Creator<ProductGroup> CREATOR = new Creator<ProductGroup>() {
        @Override
        public ProductGroup createFromParcel(Parcel in) {
            return new ProductGroup(in);
        }

        @Override
        public ProductGroup[] newArray(int size) {
            return new ProductGroup[size];
        }
    };
}
