/*
 * Click handler for a member's source item. It logs an analytics event, parses the item's SourceId
 * as an int, and routes by SourceType: "Coupon" opens the coupon route, a second type, whose name
 * decodeString rebuilds, opens ECouponDetailFragment, and any other type shows a dialog. The
 * static sequence and slot counters are shared by every instance and by decodeString.
 */
package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

final class CouponSourceClickListener implements View.OnClickListener {

    private static final byte[] encodedBytes = {102, 127, 125, 50, 21, -25, 13, 24, 20, 20};
    private static int sequence = 0;
    private static int slot = 1;

    /**
     * Package-private so the dialog listeners created here can reach the holder's activity.
     */
    final ContentHost.ContentHostListener holder;

    CouponSourceClickListener(ContentHost.ContentHostListener holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        int entityId;
        String personEntity = "member";
        String clickEntity = "生日禮btn_已填資料";
        Analytics.sendEvent("ui_action", personEntity, clickEntity);
        try {
            entityId = Integer.valueOf(holder.item.Data.SourceId);
            int counter = sequence + 51;
            slot = counter % 128;
        } catch (NumberFormatException e) {
            new StringBuilder("NumberFormatException ").append(e);
            // A non-numeric or null SourceId, such as "abc", falls back to 0, and navigation still
            // goes ahead with that id.
            entityId = 0;
        }
        // Only the exact, case-sensitive "Coupon" maps to case 1.
        switch (holder.item.Data.SourceType.equals("Coupon") ? 1 : 0) {
            case 1:
                int next = slot + 113;
                sequence = next % 128;
                NavigationHelper.buildCouponRoute(entityId, true, false).navigate(this.holder.activity);
                return;
            default:
                // A type that matches neither "Coupon" nor the rebuilt name gets this dialog and
                // no navigation.
                if (!this.holder.item.Data.SourceType.equals(decodeString((byte) 0, (short) -1, 0).intern())) {
                    ShopDialogDismissListener shopDialogDismissListener = new ShopDialogDismissListener(this);
                    MarketRedirectListener marketRedirectListener = new MarketRedirectListener(this);
                    AlertDialogFragment.Builder2 builder = new AlertDialogFragment.Builder2(this.holder.activity);
                    builder.message = builder.activity.getString(R.string.ecoupon_detail_please_upgrade_for_coupons);
                    builder.positiveText = builder.activity.getString(R.string.redeem_ok);
                    builder.positiveListener = shopDialogDismissListener;
                    builder.negativeText = builder.activity.getString(R.string.exit);
                    // The negative button, labelled with the exit string, is the one that opens
                    // the store listing.
                    builder.negativeListener = marketRedirectListener;
                    builder.cancelable = false;
                    builder.show2();
                    return;
                }
                FragmentActivity activity = this.holder.activity;
                Bundle bundle = new Bundle();
                // The detail screen gets the parsed id, which is 0 if parsing failed, along with
                // bundle.isshoppingcart set to false.
                bundle.putInt("bundle.id", entityId);
                bundle.putBoolean("bundle.isshoppingcart", false);
                ContentRedirectBuilder redirectBuilder = new ContentRedirectBuilder();
                redirectBuilder.targetClass = ECouponDetailFragment.class;
                redirectBuilder.action = "com.torlanix.CONTENT_REDIRECT";
                redirectBuilder.enterAnim = R.anim.activity_slide_in_right;
                redirectBuilder.exitAnim = R.anim.activity_hold;
                redirectBuilder.arguments = bundle;
                redirectBuilder.navigate(activity);
                return;
        }
    }

    // Rebuilds an encoded string constant from encodedBytes.
    private static String decodeString(byte b, short s, int i) {
        // Builds seven bytes: the first is fixed at 69, and each later byte is the previous value
        // minus the next table byte plus 19. With s = -1, index starts at 3 and is incremented
        // before each read, so the table is read from entry 4 onward.
        byte[] bArr = encodedBytes;
        int value = 0 + 69;
        byte[] chars = new byte[7];
        int position = 0;
        int index = s + 4;
        decodeLoop:
        while (true) {
            index++;
            chars[position] = (byte) value;
            if (position == 6) {
                // The String(byte[], int hibyte) constructor with a high byte of 0 maps each byte
                // to the char (byte & 0xff).
                return new String(chars, 0);
            }
            byte key = bArr[index];
            position++;
            int slotValue = slot;
            int nextSlot = slotValue + 103;
            // Each step also advances the shared sequence counter from slot; both branches below
            // apply the same update, so the result does not depend on which one runs.
            sequence = nextSlot % 128;
            boolean branch;
            if (nextSlot % 2 != 0) {
                branch = true;
            } else {
                branch = false;
            }
            while (true) {
                if (branch) {
                    switch (16) {
                        case 16:
                            value = value - key + 19;
                            continue decodeLoop;
                        default:
                            branch = false;
                            continue;
                    }
                } else {
                    switch (64) {
                        case 64:
                            value = value - key + 19;
                            continue decodeLoop;
                    }
                }
            }
        }
    }
}
