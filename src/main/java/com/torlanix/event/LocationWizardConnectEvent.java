package com.torlanix.event;

/**
 * Carries the Bluetooth connection state of the location wizard, such as "bluetoothIsConnect".
 */
public class LocationWizardConnectEvent {
    private String currentStatus;

    /**
     * A free string. No set of allowed values is enforced here.
     */
    public LocationWizardConnectEvent(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }
}
