package app.ui;

/**
 * Extra keys for a contact's phone numbers and e-mail addresses.
 */
final public class ContactKeys {
    /**
     * The array order matches the primary, secondary and tertiary slots. Both arrays are public
     * and mutable, so any caller can change them.
     */
    public static final String[] phoneKeys = new String[]{
            "phone",
            "secondary_phone",
            "tertiary_phone"
    };

    public static final String[] emailKeys = new String[]{
            "email",
            "secondary_email",
            "tertiary_email"
    };
}
