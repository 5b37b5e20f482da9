package com.torlanix.event;

/**
 * Posted after an e-coupon has been taken, so the lists and the side bar refresh.
 */
public class PickECouponSuccessEvent {
}
