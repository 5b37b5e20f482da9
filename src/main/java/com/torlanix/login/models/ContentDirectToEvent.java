package com.torlanix.login.models;

/**
 * Asks the login screens to hand over to the content that waited for the login.
 */
public class ContentDirectToEvent {
}
