package com.torlanix.event;

/**
 * Posted when the content host handles the back key, so the hosted screen can react.
 */
public class ContentHolderBackPressEvent {
}
