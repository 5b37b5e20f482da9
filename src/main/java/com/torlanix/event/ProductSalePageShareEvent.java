package com.torlanix.event;

/**
 * Asks the product screen to open its share menu.
 */
public class ProductSalePageShareEvent {
}
