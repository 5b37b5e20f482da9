package com.torlanix.data.model.notify;

import java.util.ArrayList;

/**
 * The push notice settings sent to the server as JSON.
 */
public class NotifyProfileInputData {
    /**
     * The field name is used as the JSON key, so renaming it changes the request.
     */
    public ArrayList<NotifyProfile> appPushProfileDataEntites;
}
