package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.torlanix.data.model.promotion.v2.PromotionV2Detail;

/**
 * Wraps a promotion detail as a typed item of type 5 and builds the store intent for rating the
 * app.
 */
public class RateAppItem implements Typed<PromotionV2Detail> {
    public PromotionV2Detail detail;

    public RateAppItem() {
    }

    public PromotionV2Detail getDetail() {
        return detail;
    }

    public RateAppItem(PromotionV2Detail detail) {
        this.detail = detail;
    }

    public static Intent buildRateAppIntent(Activity activity) {
        String url = "market://details?id=" + activity.getPackageName().toString();
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    @Override
    public int getType() {
        return 5;
    }
}
