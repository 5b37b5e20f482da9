package com.torlanix.event;

/**
 * Asks the side bar to update its member zone badge.
 */
public class SideBarMemberZoneBadgeEvent {
}
