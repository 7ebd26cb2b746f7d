/*
 * Holds an address that screens pass to each other as a Parcelable. The Parcel constructor and
 * writeToParcel must handle the fields in exactly the same order and with the same encodings.
 * CREATOR is what the platform uses to rebuild it on the receiving side. company, enable, latitude
 * and longitude have getters but no setters, so they change only through parcelling or whatever
 * fills the fields directly. select has a setter but no getter.
 */
package com.alrelio.app.middlegolds.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An address: a user's own or a receiving (system) address with its company and map position.
 * systemSelect and select are kept on the client only.
 */
public class AddressInfo implements Parcelable {
    private int id;
    private String name;
    private String phone;
    private String preAddr;
    private String address;
    private String code;
    private String company;
    private boolean defAddr;
    private boolean enable;
    private boolean systemSelect;
    private boolean select;
    private Double latitude;
    private Double longitude;

    public AddressInfo() {
    }

    /**
     * Reads fields in the order writeToParcel writes them. Adding a field means inserting it at
     * the same position in both methods, or every later field reads the wrong bytes.
     */
    protected AddressInfo(Parcel in) {
        id = in.readInt();
        name = in.readString();
        phone = in.readString();
        preAddr = in.readString();
        address = in.readString();
        code = in.readString();
        company = in.readString();
        // Booleans travel as one byte each, and any non-zero byte reads as true.
        defAddr = in.readByte() != 0;
        enable = in.readByte() != 0;
        systemSelect = in.readByte() != 0;
        select = in.readByte() != 0;
        // readValue is paired with writeValue so that a null coordinate comes back as null instead
        // of 0.0.
        latitude = (Double) in.readValue(Double.class.getClassLoader());
        longitude = (Double) in.readValue(Double.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(preAddr);
        dest.writeString(address);
        dest.writeString(code);
        dest.writeString(company);
        dest.writeByte((byte) (defAddr ? 1 : 0));
        dest.writeByte((byte) (enable ? 1 : 0));
        dest.writeByte((byte) (systemSelect ? 1 : 0));
        dest.writeByte((byte) (select ? 1 : 0));
        // writeValue records the type along with the value, so a missing latitude or longitude
        // survives the round trip as null.
        dest.writeValue(latitude);
        dest.writeValue(longitude);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform finds this static field by name to recreate instances and typed arrays.
     * Renaming or removing it breaks unparcelling.
     */
    public static final Creator<AddressInfo> CREATOR = new Creator<AddressInfo>() {
        @Override
        public AddressInfo createFromParcel(Parcel in) {
            return new AddressInfo(in);
        }

        @Override
        public AddressInfo[] newArray(int size) {
            return new AddressInfo[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPreAddr() {
        return preAddr;
    }

    public void setPreAddr(String preAddr) {
        this.preAddr = preAddr;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompany() {
        return company;
    }

    public boolean isDefAddr() {
        return defAddr;
    }

    public void setDefAddr(boolean defAddr) {
        this.defAddr = defAddr;
    }

    public boolean isEnable() {
        return enable;
    }

    public boolean isSystemSelect() {
        return systemSelect;
    }

    public void setSystemSelect(boolean systemSelect) {
        this.systemSelect = systemSelect;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }
}
