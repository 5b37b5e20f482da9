package com.torlanix.data.model.search;

/**
 * A search term suggested for a keyword.
 */
public class SearchTerm {
    /**
     * Null when unset, because nothing here gives a default.
     */
    public String Term;
}
