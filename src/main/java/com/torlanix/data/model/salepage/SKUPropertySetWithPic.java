/*
 * Extends SKUPropertySet with a picture address and declares its own CREATOR, which SalePageData
 * uses to read its SKU list as this subclass.
 */
package com.torlanix.data.model.salepage;

import android.os.Parcel;

/**
 * A SKU with the picture shown when it is chosen; PicUrl has no scheme and no file extension.
 */
public class SKUPropertySetWithPic extends SKUPropertySet
{
    /**
     * Hides the parent's CREATOR, so code must name this class to rebuild a SKU that carries a
     * picture.
     */
    public static final Creator<SKUPropertySetWithPic> CREATOR = new Creator<SKUPropertySetWithPic>()
    {
        @Override
        public SKUPropertySetWithPic createFromParcel(Parcel source)
        {
            return new SKUPropertySetWithPic(source);
        }

        @Override
        public SKUPropertySetWithPic[] newArray(int size)
        {
            return new SKUPropertySetWithPic[size];
        }
    };
    public String PicUrl;

    public SKUPropertySetWithPic()
    {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The parent's four fields go first and PicUrl last, the order the Parcel constructor
        // reads them in after super(in).
        super.writeToParcel(dest, flags);
        dest.writeString(this.PicUrl);
    }

    protected SKUPropertySetWithPic(Parcel in)
    {
        super(in);
        this.PicUrl = in.readString();
    }
}
