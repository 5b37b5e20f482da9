// Replacement for DataDroid's Request: a request type with its named parameters, kept across recreation as a Parcelable.
package com.foxykeep.datadroid.requestmanager;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class Request implements Parcelable {

    private final int requestType;
    private boolean memoryCacheEnabled;
    private final Bundle params;

    public Request(int requestType) {
        this.requestType = requestType;
        this.params = new Bundle();
    }

    private Request(Parcel in) {
        requestType = in.readInt();
        memoryCacheEnabled = in.readInt() != 0;
        params = in.readBundle(Request.class.getClassLoader());
    }

    public int getRequestType() {
        return requestType;
    }

    /** Marks the request's result as one the manager may keep; kept with the request. */
    public void setMemoryCacheEnabled(boolean enabled) {
        // No getter reads this back here, unlike DataDroid's Request, which offers
        // isMemoryCacheEnabled.
        memoryCacheEnabled = enabled;
    }

    public Request put(String name, boolean value) {
        params.putBoolean(name, value);
        return this;
    }

    public Request put(String name, int value) {
        params.putInt(name, value);
        return this;
    }

    /**
     * A long can be stored here but not read back, since this stub has no getLong, which
     * DataDroid's Request has.
     */
    public Request put(String name, long value) {
        params.putLong(name, value);
        return this;
    }

    public Request put(String name, String value) {
        params.putString(name, value);
        return this;
    }

    public Request put(String name, Parcelable value) {
        params.putParcelable(name, value);
        return this;
    }

    public boolean getBoolean(String name) {
        return params.getBoolean(name);
    }

    public int getInt(String name) {
        return params.getInt(name);
    }

    public String getString(String name) {
        return params.getString(name);
    }

    public Parcelable getParcelable(String name) {
        return params.getParcelable(name);
    }

    /** Two requests are equal when they have the same type and the same parameters. */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Request)) {
            return false;
        }
        Request other = (Request) o;
        if (requestType != other.requestType || !params.keySet().equals(other.params.keySet())) {
            return false;
        }
        for (String key : params.keySet()) {
            if (!Objects.equals(params.get(key), other.params.get(key))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return 31 * requestType + params.keySet().hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(requestType);
        dest.writeInt(memoryCacheEnabled ? 1 : 0);
        dest.writeBundle(params);
    }

    public static final Creator<Request> CREATOR = new Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel in) {
            return new Request(in);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };
}
