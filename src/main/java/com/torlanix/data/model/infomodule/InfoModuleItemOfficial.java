package com.torlanix.data.model.infomodule;

/**
 * One entry of the official info module list shown on the home page.
 */
public class InfoModuleItemOfficial {
    public String InfoModuleTypeDesc;
    public String MainPicURL;
    /**
     * An int here, while InfoModuleClientOfficial holds InfoModuleId as a String.
     */
    public int InfoModuleId;
    public String InfoModuleType;
    public String Title;
}
