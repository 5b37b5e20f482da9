package com.torlanix.event;

/**
 * Asks the shopping cart screen to load the cart again.
 */
public class ShoppingCartRefreshEvent {
}
