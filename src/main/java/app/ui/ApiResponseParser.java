/*
 * Turns Web API response text into Android Bundles using the shared Gson instance in ApiConfig.
 * fromJson does the conversion and wraps any failure, and the two parse methods store the single
 * object or the list under a key the caller picks, failing when the result is null. An instance
 * also acts as a PhpCouponSource that hands back the one coupon it holds.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;

import com.foxykeep.datadroid.exception.CustomRequestException;
import com.torlanix.data.model.php.PhpCouponItem;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class ApiResponseParser implements PhpCouponSource {

	public PhpCouponItem coupon;

	public ApiResponseParser() {
	}

	public ApiResponseParser(PhpCouponItem couponResult) {
		this.coupon = couponResult;
	}

	/**
	 * responseType must produce a Parcelable, because the cast below throws ClassCastException
	 * otherwise, outside the ApiParseException path.
	 */
	public static Bundle parseToBundle(String responseText, String key,
			Class responseType) throws ApiParseException {

		Object object = fromJson(responseText, responseType);
		// A JSON literal null or an empty body parses to null, so it ends up here as an
		// ApiParseException rather than an empty Bundle.
		if (object == null) {
			throw new ApiParseException(new MessageException(
					"Web API response: null"));
		}
		Bundle bundle = new Bundle();
		bundle.putParcelable(key, (Parcelable) object);
		return bundle;

	}

	public static Bundle parseListToBundle(String responseText, String key,
			Type responseTypeList) throws ApiParseException {

		Object object = fromJson(responseText, responseTypeList);
		if (object == null) {
			throw new ApiParseException(new MessageException(
					"Web API response: null"));
		}
		Bundle bundle = new Bundle();
		// The cast is raw, so nothing here checks that the list elements are Parcelable.
		bundle.putParcelableArrayList(key, (ArrayList) object);
		return bundle;
	}

	public static <T> T fromJson(String responseText, Type type)
			throws ApiParseException {
		try {
			return ApiConfig.gson.fromJson(responseText, type);
		} catch (Exception e) {
			throw new ApiParseException(e, responseText);
		}
	}

	@SuppressWarnings("serial")
	public static final class ApiParseException extends CustomRequestException {
		public ApiParseException(MessageException error) {
			super(error);
		}

		public ApiParseException(Exception e, String responseText) {
			super(responseText, e);
		}
	}

	@Override
	public int getCount() {
		// This always reports zero, whether or not coupon is set.
		return 0;
	}

	@Override
	public PhpCouponItem getCoupon() {
		return coupon;
	}

}
