/*
 * Wraps the cart reply, its return code, cart data and message, so Gson can fill it and a parcel
 * can carry it between screens. The cart data goes in through writeParcelable, which records its
 * class name, and comes back through readParcelable with ShoppingCartData's class loader, so that
 * class must be Parcelable itself. The two strings sit on either side of it in a fixed order.
 */
package com.torlanix.data.model.shoppingcart.v4;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * 購物車_回傳.
 * The ShoppingCartV4/GetShoppingCart reply: the return code, the cart and the message to show.
 *
 */
public class ShoppingCartV4 implements Parcelable {

    @Expose
    @SerializedName("ReturnCode")
    private String returnCode;

    @Expose
    @SerializedName("Data")
    private ShoppingCartData data;

    @Expose
    @SerializedName("Message")
    private String message;

    public ShoppingCartV4() {
    }

    public String getReturnCode() {
        return returnCode;
    }

    public ShoppingCartData getShoppingCartData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    protected ShoppingCartV4(Parcel in) {
        this.returnCode = in.readString();
        // writeParcelable writes a null marker when data is null, and this read then returns null.
        this.data = in.readParcelable(ShoppingCartData.class.getClassLoader());
        this.message = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.returnCode);
        dest.writeParcelable(this.data, flags);
        dest.writeString(this.message);
    }

    public static final Parcelable.Creator<ShoppingCartV4> CREATOR = new Parcelable.Creator<ShoppingCartV4>() {
        @Override
        public final ShoppingCartV4 createFromParcel(Parcel source) {
            return new ShoppingCartV4(source);
        }

        @Override
        public final ShoppingCartV4[] newArray(int size) {
            return new ShoppingCartV4[size];
        }
    };
}
