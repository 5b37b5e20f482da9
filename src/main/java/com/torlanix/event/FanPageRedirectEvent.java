package com.torlanix.event;

/**
 * Carries the URL of a fan page to open, posted sticky until a screen takes it.
 */
public class FanPageRedirectEvent {
    private String url;

    /**
     * The URL is kept as given. It is not checked or parsed here.
     */
    public FanPageRedirectEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
