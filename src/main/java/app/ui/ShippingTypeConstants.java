/*
 * Defines three shipping type codes, 1 to 3; getValues returns a cloned array so callers cannot
 * change the stored one.
 */
package app.ui;

public final class ShippingTypeConstants
{
    public static final int SINGLE = 1;
    public static final int DOUBLE = 2;
    public static final int TRIPLE = 3;

    private static final int[] VALUES = new int[]{SINGLE, DOUBLE, TRIPLE};

    public static int[] getValues()
    {
        return VALUES.clone();
    }

    protected ShippingTypeConstants()
    {}
}
