package com.torlanix.data.model.infomodule;

/**
 * One info module that the home layout asks the official info module list for.
 */
public class InfoModuleClientOfficial {
    public String InfoModuleId;
    public String InfoModuleType;
    public int Order;
}
