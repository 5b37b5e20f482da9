/*
 * Binds a promotion flipper row to its banner view, giving the banner the row's promotions after
 * the base holder has bound the row.
 */
package app.ui;

/**
 * The home page's promotion flipper: the running promotions, one page each.
 */
public final class PromotionFlipperViewHolder extends BaseItemRecyclerAdapter.BaseItemViewHolder {
    private PromotionBanner banner;

    public PromotionFlipperViewHolder(PromotionBanner view, ThemeAdapter adapter) {
        super(view, adapter);
        this.banner = view;
    }

    @Override
    public final void bindItem(ThemeItem item) {
        // Any other kind of row here throws ClassCastException.
        PromotionFlipperBlock block = (PromotionFlipperBlock) item;
        super.bindItem(block);
        this.banner.setPromotions(block.block.promotions);
    }
}
