package app.ui;

/**
 * Kinds of info module: article, album and video documents and image items. The side bar names
 * the shop's three info sections by their place: the secondary one holds the articles, the primary
 * one the albums and the tertiary one the videos (their titles come from DomainSettings).
 */
public enum InfomoduleType {
    ARTICLE,
    ALBUM,
    VIDEO,
    IMAGE,
    OTHER;

    /**
     * These are aliases rather than constants of their own, so values() and switch statements
     * still see only the five kinds.
     */
    public static final InfomoduleType PRIMARY = ALBUM;
    public static final InfomoduleType SECONDARY = ARTICLE;
    public static final InfomoduleType TERTIARY = VIDEO;
}
