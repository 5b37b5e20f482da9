package com.torlanix.data.model.apirequest;

import com.torlanix.data.model.infomodule.InfoModuleClientOfficial;

import java.util.ArrayList;

/**
 * The parameters of an official info module request: the shop and the modules to fetch.
 */
public class InfoModuleOfficialValues {
    public int shopId;
    /**
     * Starts empty rather than null, so modules can be added straight away.
     */
    public ArrayList<InfoModuleClientOfficial> infoModuleClients = new ArrayList<>();
}
