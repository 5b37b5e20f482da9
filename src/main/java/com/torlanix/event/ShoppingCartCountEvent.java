package com.torlanix.event;

/**
 * Posted when the shopping cart item count has changed.
 */
public class ShoppingCartCountEvent {
}
