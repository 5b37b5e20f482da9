package app.ui;

/**
 * The shipping profiles that the cart offers, with the name each is shown under.
 */
public enum ShippingProfileType {
    Family("全家取貨付款"),
    SevenEleven("7-11取貨付款"),
    Home("宅配"),
    LocationPickup("門市自取"),
    FamilyPickup("全家取貨"),
    SevenElevenPickup("7-11取貨");

    /**
     * This is display text only. name() and ordinal() come from the constants, not from the label.
     */
    public final String label;

    ShippingProfileType(String label) {
        this.label = label;
    }
}
