/*
 * Holds a notification message as seven public string fields and carries it between components as
 * a Parcelable, writing and reading the fields in one fixed order.
 */
package com.torlanix.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A push or in-app notification: what it opens (TargetType with its custom fields), the message
 * shown in the list and the tracking code it came with.
 */
public class NotifyMessage implements Parcelable {
    public String Type;
    public String Content;
    public String DateTime;
    public String TargetType;
    public String CustomField1;
    public String CustomField2;
    public String TraceFR;

    public NotifyMessage() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel wrote them; a new field must be added
     * at the same position in both methods, or every later field is read shifted.
     */
    protected NotifyMessage(Parcel in) {
        this.Type = in.readString();
        this.Content = in.readString();
        this.DateTime = in.readString();
        this.TargetType = in.readString();
        this.CustomField1 = in.readString();
        this.CustomField2 = in.readString();
        this.TraceFR = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Type);
        dest.writeString(this.Content);
        dest.writeString(this.DateTime);
        dest.writeString(this.TargetType);
        dest.writeString(this.CustomField1);
        dest.writeString(this.CustomField2);
        dest.writeString(this.TraceFR);
    }

    /**
     * Android uses this to rebuild messages from a Parcel, for example when one is passed as an
     * Intent extra.
     */
    public static final Creator<NotifyMessage> CREATOR = new Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel source) {
            return new NotifyMessage(source);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };
}
