package com.torlanix.login.models;

/**
 * Posted after the third-party sign-in page has stored its access token.
 */
public class ThirdPartyLoginEvent {
}
