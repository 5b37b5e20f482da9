/*
 * Carries one installment plan's fields behind read-only getters and flattens them into a Parcel
 * and back. The fields are private and have no setters, so values come only from the Parcel
 * constructor or from reflection that fills the fields. writeToParcel and the Parcel constructor
 * must keep the same field order and types, because the Parcel stores no field names.
 */
package com.torlanix.data.model.installment;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * One installment plan of the shop: the number of installments, whether it carries interest, the
 * price of each installment and the banks that offer it.
 */
public class InstallmentShopInstallmentList implements Parcelable {

    private int Id;
    private String DisplayName;
    private int InstallmentDef;
    private String InterestDisplayName;
    private boolean HasInterest;
    private double EachInstallmentPrice;
    /**
     * Starts as an empty list, so getBankList returns a list rather than null on an object that
     * was made with the no-arg constructor and never filled.
     */
    private ArrayList<String> BankList = new ArrayList<>();

    public InstallmentShopInstallmentList() {
    }

    public int getId() {
        return Id;
    }

    public String getDisplayName() {
        return DisplayName;
    }

    public int getInstallmentDef() {
        return InstallmentDef;
    }

    public String getInterestDisplayName() {
        return InterestDisplayName;
    }

    public boolean isHasInterest() {
        return HasInterest;
    }

    public double getEachInstallmentPrice() {
        return EachInstallmentPrice;
    }

    public ArrayList<String> getBankList() {
        // Returns the live list, so any change the caller makes shows up in this object.
        return BankList;
    }

    protected InstallmentShopInstallmentList(Parcel in) {
        this.Id = in.readInt();
        this.DisplayName = in.readString();
        this.InstallmentDef = in.readInt();
        this.InterestDisplayName = in.readString();
        // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and
        // any nonzero byte reads back as true.
        this.HasInterest = in.readByte() != 0;
        this.EachInstallmentPrice = in.readDouble();
        // Replaces the initial empty list; if writeToParcel was given a null list, this reads back
        // null rather than an empty list.
        this.BankList = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.Id);
        dest.writeString(this.DisplayName);
        dest.writeInt(this.InstallmentDef);
        dest.writeString(this.InterestDisplayName);
        dest.writeByte(this.HasInterest ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.EachInstallmentPrice);
        dest.writeStringList(this.BankList);
    }

    /**
     * Rebuilds instances through the Parcel constructor; newArray returns an array of the
     * requested size with every slot null.
     */
    public static final Creator<InstallmentShopInstallmentList> CREATOR = new Creator<InstallmentShopInstallmentList>() {
        @Override
        public InstallmentShopInstallmentList createFromParcel(Parcel source) {
            return new InstallmentShopInstallmentList(source);
        }

        @Override
        public InstallmentShopInstallmentList[] newArray(int size) {
            return new InstallmentShopInstallmentList[size];
        }
    };
}
