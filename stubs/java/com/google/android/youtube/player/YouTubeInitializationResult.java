// Stand-in for the YouTube player's YouTubeInitializationResult: the player stand-in always starts, so no failure is ever reported.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
}
