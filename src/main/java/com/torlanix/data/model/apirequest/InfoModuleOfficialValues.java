package com.torlanix.data.model.apirequest;

/**
 * The parameters of an official info module request: the shop and the modules to fetch.
 */
public class InfoModuleOfficialValues {
    public int shopId;
}
