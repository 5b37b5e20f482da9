package com.torlanix.event;

/**
 * Carries the e-coupon code entered before a login, so it can be taken after the login.
 */
public class ECouponLoginEvent {
    /**
     * Null until setEcouponNumber is called. This event is mutable, unlike most others here.
     */
    private String ecouponNumber;

    public String getEcouponNumber() {
        return ecouponNumber;
    }

    public void setEcouponNumber(String ecouponNumber) {
        this.ecouponNumber = ecouponNumber;
    }
}
