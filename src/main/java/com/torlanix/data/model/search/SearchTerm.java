package com.torlanix.data.model.search;

/**
 * A search term suggested for a keyword; the app reads none of its fields.
 */
public class SearchTerm {
}
