package com.torlanix.event.newsidebarevent;

/**
 * Carries the type and id of the info module entry to open.
 */
public class InfoModuleDetailEvent {
    private String infoModuleDataType;
    private int contentId;

    /**
     * Type and id are passed as given. Nothing checks that the id belongs to that type.
     */
    public InfoModuleDetailEvent(String infoModuleDataType, int contentId) {
        this.infoModuleDataType = infoModuleDataType;
        this.contentId = contentId;
    }

    public String getInfoModuleDataType() {
        return infoModuleDataType;
    }

    public int getContentId() {
        return contentId;
    }
}
