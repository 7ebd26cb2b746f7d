/*
 * Holds an agreement's name and text and carries them through a Parcel, which is how
 * UnsignAgreementActivity receives a list of them from its intent.
 */
package com.alrelio.app.middlegolds.ui.myself.dto;

import android.os.Parcel;
import android.os.Parcelable;

/** An agreement the user has not signed yet: its name and its text. */
public class UnsignedAgreementListModel implements Parcelable {
    private String name;
    private String content;

    public UnsignedAgreementListModel(String name, String content) {
        this.name = name;
        this.content = content;
    }

    /**
     * Reads name and then content, the order in which writeToParcel writes them; changing one side
     * without the other swaps or corrupts the fields.
     */
    protected UnsignedAgreementListModel(Parcel in) {
        name = in.readString();
        content = in.readString();
    }

    /**
     * Parcelable needs this so that intent extras can rebuild instances and arrays of this type.
     */
    public static final Creator<UnsignedAgreementListModel> CREATOR = new Creator<UnsignedAgreementListModel>() {
        @Override
        public UnsignedAgreementListModel createFromParcel(Parcel in) {
            return new UnsignedAgreementListModel(in);
        }

        @Override
        public UnsignedAgreementListModel[] newArray(int size) {
            return new UnsignedAgreementListModel[size];
        }
    };

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(content);
    }
}
