package app.ui;

/**
 * A member's status type as the VIP info names it (StatusTypeDef).
 */
public enum MemberType {
    /**
     * Each value string is spelled the same as the constant's name.
     */
    Normal("Normal"), Vip("Vip"), LocationVip("LocationVip");

    public final String value;

    MemberType(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
