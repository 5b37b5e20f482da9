/*
 * Turns one ShoppingCartV4 into ordered lists of CartRow items for the cart screen, with one
 * public getter per section: temperature groups, sold-out pages, the unmapping checkout list,
 * promotions, coupons, deliveries and the summary. Each getter reads the cart's ShoppingCartData
 * afresh and returns a new list, so the caller decides how the sections are joined before they
 * reach CartAdapter. Many rows carry a 14dp top margin, which applyDimension scales by display
 * density and which is then rounded to pixels; at density 2.0 this gives 28. The cart field is
 * public and read on every call, so replacing it changes later results.
 */
package app.ui;

import android.util.TypedValue;

import com.torlanix.data.model.ecoupon.ECouponCouponDetail;
import com.torlanix.data.model.shoppingcart.v4.DeliveryTypeList;
import com.torlanix.data.model.shoppingcart.v4.PromotionList;
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef;
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList;
import com.torlanix.data.model.shoppingcart.v4.SalePageList;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

public final class CartGroups {
    public ShoppingCartV4 cart;

    public CartGroups(ShoppingCartV4 cart) {
        this.cart = cart;
    }

    /**
     * Output order is all Normal sale pages, then Refrigerator rows, then Freezer rows, whatever
     * order the groups arrive in. Each Refrigerator or Freezer group adds its own header before
     * its pages, while Normal groups get no header. Example: the groups [Freezer A, Normal B,
     * Refrigerator C] give B's pages, then C's header and pages, then A's header and pages.
     */
    public final ArrayList<CartRow> getTemperatureItems() {
        ArrayList<CartRow> normalGroup = new ArrayList<>();
        ArrayList<CartRow> refrigeratorGroup = new ArrayList<>();
        ArrayList<CartRow> freezerGroup = new ArrayList<>();
        ArrayList<CartRow> items = new ArrayList<>();

        // The group list must be non-null. When it is empty, the result is an empty list.
        boolean hasItemGroup = !this.cart.getShoppingCartData().getSalePageGroupList().isEmpty();

        if (hasItemGroup) {
            for (SalePageGroupList salePageGroupList : this.cart.getShoppingCartData().getSalePageGroupList()) {
                TemperatureTypeDef typeDef =
                        EnumUtils.findEnumByName(salePageGroupList.getTemperatureTypeDef(), TemperatureTypeDef.values());

                // A name findEnumByName cannot match gives null; such groups are skipped.
                if (typeDef == null) {
                    continue;
                }
                switch (typeDef) {
                    case Normal:
                        addSalePageItems(normalGroup, salePageGroupList);
                        break;
                    case Refrigerator:
                        // The header keeps the raw temperature name and a 14dp top margin rounded
                        // to pixels.
                        refrigeratorGroup.add(new RefrigeratorHeaderItem(salePageGroupList.getTemperatureTypeDef(),
                                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, AppContext.getAppResources().getDisplayMetrics()))));
                        addSalePageItems(refrigeratorGroup, salePageGroupList);
                        break;
                    case Freezer:
                        freezerGroup.add(new FreezerHeaderItem(salePageGroupList.getTemperatureTypeDef(),
                                Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, AppContext.getAppResources().getDisplayMetrics()))));
                        addSalePageItems(freezerGroup, salePageGroupList);
                        break;
                }
            }
        }

        items.addAll(normalGroup);
        items.addAll(refrigeratorGroup);
        items.addAll(freezerGroup);

        return items;
    }

    /**
     * Appends one SalePageListItem per sale page, keeping the given order. The list must be
     * non-null, and an empty list adds nothing.
     */
    private static void addSalePageItems(ArrayList<CartRow> to, SalePageGroupList salePageGroupList) {
        List<SalePageList> salePageList = salePageGroupList.getSalePageList();
        if (!salePageList.isEmpty()) {
            for (SalePageList salePage : salePageList) {
                to.add(new SalePageListItem(salePage));
            }
        }
    }

    /**
     * Builds one SalePageSimpleItem per sold-out page. Only the first row gets the 14dp top
     * margin, which spaces the section from what comes before while its own rows stay flush. An
     * empty list gives an empty result.
     */
    public final ArrayList<CartRow> getSoldOutItems() {
        boolean hasSoldout = !this.cart.getShoppingCartData().getSoldoutSalePageList().isEmpty();
        ArrayList<CartRow> items = new ArrayList<>();
        if (hasSoldout) {
            List<SalePageList> soldOutSalePages = this.cart.getShoppingCartData().getSoldoutSalePageList();
            ArrayList<SalePageSimpleItem> soldoutCartItems = new ArrayList<>();
            for (int index = 0; index < soldOutSalePages.size(); index++) {
                int topMargin = 0;
                if (index == 0) {
                    topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, AppContext.getAppResources().getDisplayMetrics()));
                }
                soldoutCartItems.add(new SalePageSimpleItem(soldOutSalePages.get(index), topMargin));
            }
            items.addAll(soldoutCartItems);
        }
        return items;
    }

    /**
     * Turns each unmapping page into a SalePageLabelItem that carries the label of the selected
     * checkout shipping profile. Only the first row gets the 14dp margin.
     */
    public final ArrayList<CartRow> getUnMappingItems() {
        List<SalePageList> unMappingItems = this.cart.getShoppingCartData().getUnMappingCheckoutSalePageList();

        ArrayList<CartRow> items = new ArrayList<>();

        boolean hasUnmapping = !unMappingItems.isEmpty();

        if (hasUnmapping) {
            ArrayList<CartRow> unmappings = new ArrayList<>();
            // Stays empty when no shipping group is selected or toShippingLabel finds no matching
            // profile.
            String selectedDelivery = "";

            if (this.cart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup() != null) {
                selectedDelivery = toShippingLabel(this.cart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef());
            }

            for (int index = 0; index < unMappingItems.size(); index++) {
                int topMargin = 0;

                if (index == 0) {
                    topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, AppContext.getAppResources().getDisplayMetrics()));
                }
                unmappings.add(new SalePageLabelItem(unMappingItems.get(index), selectedDelivery, topMargin));
            }
            items.addAll(unmappings);
        }
        return items;
    }

    /**
     * Splits promotions by their match flag and emits the matched block before the unmatched one.
     * Each block goes through buildPromotionItems with the matched or unmet title type code, and a
     * block with no promotions adds no title either. Example: [unmatched X, matched Y] gives
     * matched title, Y, unmet title, X.
     */
    public final ArrayList<CartRow> getPromotionItems() {
        List<PromotionList> promotionList = this.cart.getShoppingCartData().getPromotionList();
        ArrayList<PromotionList> matchedPromotion = new ArrayList<>();
        ArrayList<PromotionList> unmatchedPromotion = new ArrayList<>();
        ArrayList<CartRow> items = new ArrayList<>();

        for (PromotionList promotion : promotionList) {
            if (promotion.getIsPromotionMatchCondition()) {
                matchedPromotion.add(promotion);
            } else {
                unmatchedPromotion.add(promotion);
            }
        }

        items.addAll(buildPromotionItems(matchedPromotion, 10012));
        items.addAll(buildPromotionItems(unmatchedPromotion, 10013));

        return items;
    }

    /**
     * Classifies each promotion by its condition and discount type names, tested in this order:
     * TotalPrice with FreeGift, then ReachQty with FixedPrice, then the checker's total-price
     * test, then its total-qty test. A promotion that passes none of them is dropped. Output order
     * is title, quantity rows, price rows, other price rows, then free-gift rows, so a free-gift
     * promotion listed first still ends up last.
     */
    private static ArrayList<CartRow> buildPromotionItems(ArrayList<PromotionList> promotionList, int promotionCategory) {
        ArrayList<CartRow> promotionQtyDiscount = new ArrayList<>();
        ArrayList<CartRow> promotionPriceDiscount = new ArrayList<>();
        ArrayList<CartRow> promotionOtherPriceDiscount = new ArrayList<>();
        ArrayList<CartRow> promotionFreeGift = new ArrayList<>();

        ArrayList<CartRow> promotionItems = new ArrayList<>();

        boolean hasPromotion = !promotionList.isEmpty();

        if (hasPromotion) {
            // A category other than 10012 or 10013 gets no title row.
            switch (promotionCategory) {
                case 10012:
                    // The title goes into the quantity list because that list is emitted first.
                    promotionQtyDiscount.add(new MatchedDiscountItem());
                    break;
                case 10013:
                    promotionQtyDiscount.add(new UnmetDiscountItem());
                    break;
                default:
                    break;
            }

            for (PromotionList promotion : promotionList) {
                String promotionConditionTypeDef = promotion.getPromotionConditionTypeDef();
                String promotionConditionDiscountTypeDef = promotion.getPromotionConditionDiscountTypeDef();

                // This test runs first, so the later tests never see a TotalPrice FreeGift
                // promotion.
                boolean isFreeGift = "TotalPrice".equals(promotionConditionTypeDef) && "FreeGift".equals(promotionConditionDiscountTypeDef);

                if (isFreeGift) {
                    promotionFreeGift.add(new PromotionItem(promotion, PromotionTypeDef.TotalPriceFreeGift));

                } else {

                    boolean isQtyDiscount = "ReachQty".equals(promotion.getPromotionConditionTypeDef()) && "FixedPrice".equals(promotion.getPromotionConditionDiscountTypeDef());

                    if (isQtyDiscount) {
                        promotionQtyDiscount.add(new PromotionItem(promotion, PromotionTypeDef.ReachQty));

                    } else {

                        boolean isPriceDiscount = PromotionConditionChecker.isTotalPriceCondition(promotionConditionTypeDef, promotionConditionDiscountTypeDef);

                        if (isPriceDiscount) {
                            promotionPriceDiscount.add(new PromotionItem(promotion, PromotionTypeDef.TotalPrice));

                        } else {
                            boolean isOtherPriceDiscount = PromotionConditionChecker.isTotalQtyCondition(promotionConditionTypeDef, promotionConditionDiscountTypeDef);

                            if (isOtherPriceDiscount) {
                                // These rows are also tagged TotalPrice; they differ from the
                                // price rows only in where they are emitted.
                                promotionOtherPriceDiscount.add(new PromotionItem(promotion, PromotionTypeDef.TotalPrice));
                            }
                        }

                    }

                }
            }

            promotionItems.addAll(promotionQtyDiscount);
            promotionItems.addAll(promotionPriceDiscount);
            promotionItems.addAll(promotionOtherPriceDiscount);
            promotionItems.addAll(promotionFreeGift);
        }

        return promotionItems;
    }

    /**
     * Builds at most one kind of coupon row, chosen from the selected coupon id, the active-code
     * flag and the coupon count. A positive id keeps each coupon whose Id equals it, as a SINGLE
     * row. Otherwise, an active code with no coupons gives one DOUBLE row with a null coupon.
     * Otherwise, when the id is 0 and there is an active code or any coupon, there is one TRIPLE
     * row. Example: id 0, no active code and 2 coupons give one TRIPLE row. A negative id with
     * coupons and no active code gives no row.
     */
    public final ArrayList<CartRow> getCouponItems() {
        int selectedId = this.cart.getShoppingCartData().getSelectedECouponSlaveId();
        int couponCount = this.cart.getShoppingCartData().getECouponCouponDetailList().size();
        // This value is unboxed for every row built, so it must be non-null whenever a row is
        // added.
        Double couponDiscount = this.cart.getShoppingCartData().getECouponDiscount();
        ArrayList<ECouponItem> items = new ArrayList<>();
        ArrayList<ECouponCouponDetail> tmpCoupons = new ArrayList<>();

        ArrayList<CartRow> couponItems = new ArrayList<>();

        if (selectedId > 0) {
            // CollectionUtils.filter removes rejected elements in place. Working on a copy keeps
            // the cart's own coupon list intact.
            tmpCoupons.addAll(this.cart.getShoppingCartData().getECouponCouponDetailList());
            CollectionUtils.filter(tmpCoupons, new CouponIdPredicate(this, selectedId));

            for (ECouponCouponDetail coupon : tmpCoupons) {
                items.add(new ECouponItem(ShippingTypeConstants.SINGLE, coupon, couponDiscount.doubleValue()));
            }
        } else if (this.cart.getShoppingCartData().getHasActiveEcouponCode() && couponCount == 0) {
            items.add(new ECouponItem(ShippingTypeConstants.DOUBLE, null, couponDiscount.doubleValue()));
        } else if ((this.cart.getShoppingCartData().getHasActiveEcouponCode() || couponCount > 0) && selectedId == 0) {
            items.add(new ECouponItem(ShippingTypeConstants.TRIPLE, null, couponDiscount.doubleValue()));
        }

        couponItems.addAll(items);

        return couponItems;
    }

    /**
     * Delivery rows appear only when a checkout shipping group is selected and its profile is not
     * LocationPickup. That group's delivery types are copied and filtered, and if any remain they
     * are turned into rows; otherwise the result is empty.
     */
    public final ArrayList<CartRow> getDeliveryItems() {
        ArrayList<CartRow> deliveries = new ArrayList<>();

        boolean isPickup = this.cart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup() != null &&
                ShippingProfileType.LocationPickup.name().equals(this.cart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getShippingProfileTypeDef());
        boolean hasDelivery = this.cart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup() != null && !isPickup;

        if (hasDelivery) {

            ArrayList<DeliveryTypeList> deliveryList = new ArrayList<>();

            deliveryList.addAll(this.cart.getShoppingCartData().getSelectedCheckoutShippingTypeGroup().getDeliveryTypeLists());
            // The copy keeps the selected group's delivery list from being shrunk in place by the
            // filter.
            CollectionUtils.filter(deliveryList, new OverPriceDeliveryFilter(this));

            hasDelivery = !deliveryList.isEmpty();
            if (hasDelivery) {
                deliveries = buildDeliveryItems(deliveryList, this.cart.getShoppingCartData().getSalePageGroupList());
            }
        }

        return deliveries;
    }

    /**
     * Keeps only delivery types whose temperature name has a sale page group total, and orders
     * them Normal, Refrigerator, Freezer. Each row gets its overPrice minus that temperature's
     * total payment. Example: Refrigerator types with overPrice 1000 and 800, a Refrigerator total
     * of 650 and no Normal types give rows of 350 and 150, both with 14dp of margin.
     */
    private ArrayList<CartRow> buildDeliveryItems(ArrayList<DeliveryTypeList> deliveryTypeList,
                                                  List<SalePageGroupList> salePageGroupListSet) {
        ArrayList<CartRow> normalDeliveries = new ArrayList<>();
        ArrayList<CartRow> refrigeratorDeliveries = new ArrayList<>();
        ArrayList<CartRow> frozenDeliveries = new ArrayList<>();
        ArrayList<CartRow> deliveries = new ArrayList<>();

        ArrayList<DeliveryTypeList> tmpNormalDeliveryTypeList = new ArrayList<>();
        ArrayList<DeliveryTypeList> tmpRefrigeratedDeliveryTypeList = new ArrayList<>();
        ArrayList<DeliveryTypeList> tmpFrozenDeliveryTypeList = new ArrayList<>();
        ArrayList<DeliveryTypeList> temperatureDeliveryTypeList = new ArrayList<>();

        HashMap<String, String> temperatureTotalAmount = getTemperatureTotals();

        boolean hasTemperature;
        for (DeliveryTypeList deliveryTypeLists : deliveryTypeList) {
            // A type whose temperature has no sale page group is dropped here. This also
            // guarantees that the total lookup in the row loop finds a value.
            hasTemperature = temperatureTotalAmount.get(deliveryTypeLists.getTemperatureTypeDef()) != null;
            if (hasTemperature) {
                TemperatureTypeDef typeDef = EnumUtils.findEnumByName(deliveryTypeLists.getTemperatureTypeDef(), TemperatureTypeDef.values());
                if (typeDef == null) {
                    continue;
                }
                switch (typeDef) {
                    case Normal:
                        tmpNormalDeliveryTypeList.add(deliveryTypeLists);
                        break;
                    case Refrigerator:
                        tmpRefrigeratedDeliveryTypeList.add(deliveryTypeLists);
                        break;
                    case Freezer:
                        tmpFrozenDeliveryTypeList.add(deliveryTypeLists);
                        break;
                }
            }
        }

        temperatureDeliveryTypeList.addAll(tmpNormalDeliveryTypeList);
        temperatureDeliveryTypeList.addAll(tmpRefrigeratedDeliveryTypeList);
        temperatureDeliveryTypeList.addAll(tmpFrozenDeliveryTypeList);

        // None remains only when every bucket is empty, and then the row loop below does not run.
        TemperatureTypeDef firstType = TemperatureTypeDef.None;
        if (tmpNormalDeliveryTypeList.size() > 0) {
            firstType = TemperatureTypeDef.Normal;
        } else if (tmpRefrigeratedDeliveryTypeList.size() > 0) {
            firstType = TemperatureTypeDef.Refrigerator;
        } else if (tmpFrozenDeliveryTypeList.size() >0) {
            firstType = TemperatureTypeDef.Freezer;
        }

        DeliveryTypeList deliveryType;
        double totalAmount;
        double amount;
        int topMargin;

        for (int index = 0; index < temperatureDeliveryTypeList.size(); index++) {
            TemperatureTypeDef typeDef = EnumUtils.findEnumByName(temperatureDeliveryTypeList.get(index).getTemperatureTypeDef(), TemperatureTypeDef.values());
            deliveryType = temperatureDeliveryTypeList.get(index);

            // The total was stored as a string and is parsed back to double. A negative amount
            // means the total already exceeds the overPrice.
            totalAmount = Double.valueOf(temperatureTotalAmount.get(deliveryType.getTemperatureTypeDef()));
            amount = deliveryType.getOverPrice() - totalAmount;


            if (typeDef != null) {
                topMargin = 0;
                // The comparison is by temperature, not by index, so every row of the first
                // temperature present gets 14dp and all other rows get 7dp.
                boolean isFirst = typeDef.equals(firstType);
                if (isFirst) {
                    topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, AppContext.getAppResources().getDisplayMetrics()));
                } else {
                    topMargin = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, AppContext.getAppResources().getDisplayMetrics()));
                }
                
                // Rows already arrive in temperature order, so putting them back into buckets
                // keeps that order.
                switch (typeDef) {
                    case Normal:
                        normalDeliveries.add(new DeliveryItem(temperatureDeliveryTypeList.get(index), amount, salePageGroupListSet, topMargin));
                        break;
                    case Refrigerator:
                        refrigeratorDeliveries.add(new DeliveryItem(temperatureDeliveryTypeList.get(index), amount, salePageGroupListSet, topMargin));
                        break;
                    case Freezer:
                        frozenDeliveries.add(new DeliveryItem(temperatureDeliveryTypeList.get(index), amount, salePageGroupListSet, topMargin));
                        break;

                }
            }
        }

        deliveries.addAll(normalDeliveries);
        deliveries.addAll(refrigeratorDeliveries);
        deliveries.addAll(frozenDeliveries);

        return deliveries;
    }

    /**
     * Maps each group's temperature name to its total payment as a string. If two groups share a
     * temperature, the later group's total replaces the earlier one.
     */
    private HashMap<String, String> getTemperatureTotals() {
        HashMap<String, String> temperatureTotal = new HashMap<>();
        for (SalePageGroupList salePageGroupList : this.cart.getShoppingCartData().getSalePageGroupList()) {
            temperatureTotal.put(salePageGroupList.getTemperatureTypeDef(), String.valueOf(salePageGroupList.getTotalPayment()));
        }

        return temperatureTotal;
    }

    /**
     * Always returns exactly one ShoppingCartDataItem, built from the whole cart data with the
     * 14dp top margin. The local cart shadows the field and holds the data object.
     */
    public final ArrayList<CartRow> getSummaryItems() {
        ShoppingCartData cart = this.cart.getShoppingCartData();
        ArrayList<CartRow> summaries = new ArrayList<>();

        ArrayList<CartRow> summaryItems = new ArrayList<>();

        summaries.add(new ShoppingCartDataItem(cart, Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, AppContext.getAppResources().getDisplayMetrics()))));

        summaryItems.addAll(summaries);

        return summaryItems;
    }

    /**
     * Returns the label of the ShippingProfileType whose name matches, or the empty string when
     * none matches.
     */
    private static String toShippingLabel(String typeDef) {
        String label = "";

        ShippingProfileType profileType = EnumUtils.findEnumByName(typeDef, ShippingProfileType.values());
        if (profileType != null) {
            label = profileType.label;
        }
        return label;
    }

}
