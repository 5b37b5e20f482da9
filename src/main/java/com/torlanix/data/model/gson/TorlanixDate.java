package com.torlanix.data.model.gson;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A date as the web API writes it, "/Date(1400000000000+0800)/": the raw text between the
 * parentheses, the epoch milliseconds and the time zone offset. TorlanixDateDeserializer builds it
 * and TorlanixDateSerializer writes the raw text back.
 */
public class TorlanixDate implements Parcelable {

    private String raw;
    private String time;
    private String timezone;

    /**
     * Nothing is checked here: time must be decimal digits for getTimeLong to work, and timezone
     * may be null.
     */
    public TorlanixDate(String raw, String time, String timezone) {
        this.raw = raw;
        this.time = time;
        this.timezone = timezone;
    }

    public String getRaw() {
        return raw;
    }

    /**
     * The epoch milliseconds as decimal text.
     */
    public String getTime() {
        return time;
    }

    /**
     * The offset such as "+0800", or null when the value had none.
     */
    public String getTimezone() {
        return timezone;
    }

    /**
     * Parses time as a signed decimal long, so "1400000000000" gives 1400000000000; the offset is
     * kept apart and never applied. Throws NumberFormatException on null or non-numeric text.
     */
    public long getTimeLong() {
        return Long.parseLong(time);
    }

    /**
     * Reads raw, time, timezone in the same order writeToParcel writes them.
     */
    protected TorlanixDate(Parcel in) {
        this.raw = in.readString();
        this.time = in.readString();
        this.timezone = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.raw);
        dest.writeString(this.time);
        dest.writeString(this.timezone);
    }

    public static final Creator<TorlanixDate> CREATOR = new Creator<TorlanixDate>() {
        @Override
        public TorlanixDate createFromParcel(Parcel source) {
            return new TorlanixDate(source);
        }

        @Override
        public TorlanixDate[] newArray(int size) {
            return new TorlanixDate[size];
        }
    };
}
