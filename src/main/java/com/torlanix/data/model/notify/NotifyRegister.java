package com.torlanix.data.model.notify;

/**
 * The push registration of a device, sent encrypted as JSON.
 */
public class NotifyRegister {
    /**
     * Field names are the JSON keys, so renaming one changes the request.
     */
    public String UDID;
    public int ShopID;
    public String platformID;
    public String token;
}
