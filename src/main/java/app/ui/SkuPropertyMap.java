/*
 * Indexes a sale page's SKUs for choosing and stock checks. createSkuPropertyMapFrom fills three
 * maps: SKU sets by id, SKU ids by their joined property-name key, and the distinct property
 * names. updateSellingQty then writes fresh stock into the stored sets. getPositionOfSku and
 * getAvailableQty read from those sets. The maps are never cleared, so a second fill adds to the
 * first, and a repeated key keeps the last value.
 */
package app.ui;

import android.support.v4.util.ArrayMap;

import com.torlanix.data.model.salepage.SKUData;
import com.torlanix.data.model.salepage.SKUPropertySet;
import com.torlanix.data.model.salepage.SKUPropertySetWithPic;
import com.torlanix.data.model.salepage.SalePageData;
import com.torlanix.data.model.salepage.SalePageData.SalePageMajor;
import com.torlanix.data.model.salepage.SellingQty;

import java.util.ArrayList;
import java.util.Iterator;

public final class SkuPropertyMap
{
  /**
   * Holds the same SKUPropertySetWithPic objects found in the page data, so quantity updates write
   * into those objects.
   */
  ArrayMap<Integer, SKUPropertySetWithPic> propertySets = new ArrayMap<>();
  /**
   * The values are SKU ids, keyed by each set's PropertyNameSet string.
   */
  public ArrayMap<String, Integer> skuIdToPosition = new ArrayMap<>();
  /**
   * Each name maps to itself, so this works as a set of distinct property names across all majors
   * and SKUs.
   */
  ArrayMap<String, String> propertyNames = new ArrayMap<>();
  
  /**
   * Takes the page's SKUs: each by its id, the id by its ';'-joined property names, and the
   * names shown for the properties.
   */
  public final void createSkuPropertyMapFrom(SalePageData salePageData)
  {
    for (SKUPropertySetWithPic propertySet : salePageData.SKUPropertySetList)
    {
      this.propertySets.put(Integer.valueOf(propertySet.SaleProductSKUId), propertySet);
      // If two sets share a PropertyNameSet, the later one's id replaces the earlier one here.
      this.skuIdToPosition.put(propertySet.PropertyNameSet, Integer.valueOf(propertySet.SaleProductSKUId));
    }
    for (SalePageMajor major : salePageData.MajorList)
    {
      for (SKUData sku : major.SKUList)
      {
        for (SKUData.SKUProperty property : sku.PropertyList)
        {
          this.propertyNames.put(property.PropertyName, property.PropertyName);
        }
      }
    }
  }

  /**
   * The SKU id for a ';'-joined key of property names, or -1 when no SKU has those properties.
   */
  public final int getPositionOfSku(String skuKey)
  {
    Integer skuId = this.skuIdToPosition.get(skuKey);
    return skuId != null ? skuId.intValue() : -1;
  }

  public final void updateSellingQty(ArrayList<SellingQty> sellingQtyList)
  {
    Iterator<SellingQty> iterator = sellingQtyList.iterator();
    while (iterator.hasNext())
    {
      SellingQty sellingQty = iterator.next();
      SKUPropertySet propertySet = this.propertySets.get(Integer.valueOf(sellingQty.SaleProductSKUId));
      // Quantities for ids that were not indexed are skipped.
      if (propertySet != null) {
        propertySet.SellingQty = sellingQty.SellingQty;
      }
    }
  }
  
  public final int getAvailableQty(int skuId)
  {
    SKUPropertySet propertySet = this.propertySets.get(Integer.valueOf(skuId));
    int qty;
    if (propertySet != null)
    {
      // a non-zero once-limit caps the selling quantity
      if ((propertySet.OnceQty != 0) && (propertySet.SellingQty > propertySet.OnceQty)) {
        // Example: OnceQty 5 and SellingQty 12 give 5. OnceQty 0 and SellingQty 12 give 12.
        // OnceQty 5 and SellingQty 3 give 3.
        qty = propertySet.OnceQty;
      } else {
        qty = propertySet.SellingQty;
      }
    }
    else {
      // An unknown SKU id reads as 0, the same as sold out.
      qty = 0;
    }
    return qty;
  }
  
  public static abstract interface SkuValueCallback
  {
    public abstract String getValue();
    
    public abstract void onValueChanged();
  }
  
  /**
   * Contract for notifiers linked one after another through setNextNotifier, each told of a change
   * by notifyChanged.
   */
  public static abstract interface ChainedNotifier
  {
    public abstract void setNextNotifier(SkuPropertyMap.ChainedNotifier nextNotifier);
    
    public abstract void notifyChanged();
  }
}
