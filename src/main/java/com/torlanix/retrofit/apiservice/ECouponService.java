package com.torlanix.retrofit.apiservice;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * This class is implemented for access api of E-Coupon webapi.
 */
public interface ECouponService {

    /**
     * Webapi : ECoupon/GetMemberECouponListByUsingDateTime
     *
     * @return member's e-coupon list
     */
    @POST("/WebApi/ECoupon/GetMemberECouponListByUsingDateTime")
    Observable<String> getMemberECouponListByUsingDateTime(@Query("ShopId") int shopId);
}
