package com.torlanix.login.models;

/**
 * Posted when the login host opens, so the login screens start anew.
 */
public class NewLoginEvent {
}
