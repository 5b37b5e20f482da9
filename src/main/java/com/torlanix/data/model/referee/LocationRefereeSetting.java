package com.torlanix.data.model.referee;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The shop's referee settings: whether a login is needed and whether the employee field shows.
 */
public class LocationRefereeSetting {
    @Expose
    @SerializedName("ReturnCode")
    private String mReturnCode;

    /**
     * A missing key leaves both booleans false, meaning no login is required and the employee
     * field is hidden.
     */
    @Expose
    @SerializedName("IsRequireLogin")
    private boolean mIsRequireLogin;

    @Expose
    @SerializedName("IsEmployeeColumnVisible")
    private boolean mIsEmployeeColumnVisible;

    public String getReturnCode() {
        return mReturnCode;
    }

    public boolean getIsRequireLogin() {
        return mIsRequireLogin;
    }

    public boolean getIsEmployeeColumnVisible() {
        return mIsEmployeeColumnVisible;
    }
}
