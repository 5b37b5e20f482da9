package com.torlanix.event;

/**
 * Asks the sale page list to show the category tree.
 */
public class ShowCategoryTreeEvent {
}
