package app.ui;

/**
 * Kinds of info module: article, album and video documents and image items, and the primary,
 * secondary and tertiary info module sections of the shop.
 */
public enum InfomoduleType {
    ARTICLE,
    ALBUM,
    VIDEO,
    IMAGE,
    PRIMARY,
    SECONDARY,
    TERTIARY,
    OTHER
}
