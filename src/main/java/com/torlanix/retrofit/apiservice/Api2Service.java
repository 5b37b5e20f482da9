/*
 * Declares Retrofit GET endpoints under /o2o/api that return RxJava Observables of article and
 * coupon lists.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpInfomoduleList;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface Api2Service {
    /**
     * The index and count become query parameters, so article 7 starting at 0 with a count of 10
     * requests list/7?infoModuleStartIndex=0&infoModuleMaxCount=10.
     */
    @GET("/o2o/api/article/list/{id}")
    Observable<PhpInfomoduleList> articleList(
            @Path("id") int id,
            @Query("infoModuleStartIndex") int startIndex,
            @Query("infoModuleMaxCount") int maxCount
    );

    @GET("/o2o/api/coupon/list/{shopId}")
    Observable<PhpCouponList> couponList(
            @Path("shopId") int id
    );
}
