package app.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.torlanix.data.model.promotion.v2.PromoteSalePage;
import com.torlanix.data.model.promotion.v2.PromoteSalePageList;
import com.torlanix.data.model.promotion.v2.PromotionV2Data;
import com.torlanix.data.model.promotion.v2.PromotionV2Detail;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.ArrayList;

/**
 * The page of a promotion on a total price or quantity (second version): its name, dates and
 * rules, then the sale pages it covers, two a row, each opening its product page.
 */
public class PromotionPresenter extends BaseMenuFragment {
    int promotionId;
    RecyclerView recyclerView;
    private ProgressBar progressBar;
    PromotionItemsAdapter adapter = new PromotionItemsAdapter(this);

    public static Bundle createArguments(int promotionId, boolean fromShoppingCart) {
        Bundle data = new Bundle();
        data.putInt("promotionId", promotionId);
        data.putBoolean("fromshoppingcart", fromShoppingCart);
        return data;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.promotionId = getArguments().getInt("promotionId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_promotion_v2, container, false);
        this.progressBar = (ProgressBar) view.findViewById(R.id.promotion_v2_progress);
        this.recyclerView = (RecyclerView) view.findViewById(R.id.promotion_v2_list);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSpanSizeLookup(new PromotionSpanSizeLookup(this.adapter));
        this.recyclerView.setLayoutManager(layoutManager);
        this.recyclerView.setAdapter(this.adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loaded while nothing is shown, so coming back from a product keeps the page.
        if (this.adapter.getItemCount() == 0) {
            this.progressBar.setVisibility(View.VISIBLE);
            this.subscriptions.add(TorlaNixApiClient.getPromotionDetailV2(this.promotionId)
                    .subscribe(new DetailSubscriber(this)));
        }
    }

    final void openSalePage(PromoteSalePageList salePage) {
        FragmentActivity activity = getActivity();
        Bundle extras = new Bundle();
        extras.putInt("com.torlanix.product.extra.salePageId", salePage.getSalePageId());
        ActivityNavigator navigator = new ActivityNavigator();
        navigator.enterAnim = R.anim.anim_slide_in_from_right;
        navigator.exitAnim = R.anim.anim_slide_out_to_left;
        navigator.activityClass = ProductPlusAdapter.class;
        navigator.extras = extras;
        navigator.navigate(activity);
    }

    /**
     * Shows the promotion, then asks for its sale pages; another return code shows the server's
     * message.
     */
    static final class DetailSubscriber extends ErrorSubscriber {
        private PromotionPresenter owner;

        DetailSubscriber(PromotionPresenter owner) {
            this.owner = owner;
        }

        @Override
        public final void onNext(Object object) {
            PromotionV2Detail detail = (PromotionV2Detail) object;
            if (!ApiReturnCode.API0001.toString().equals(detail.getReturnCode())) {
                this.owner.progressBar.setVisibility(View.GONE);
                AppHelper.showInfoDialog(this.owner.getActivity(), "", detail.getMessage(), true, null);
                return;
            }
            this.owner.adapter.promotion = detail.getData();
            this.owner.adapter.notifyDataSetChanged();
            this.owner.subscriptions.add(TorlaNixApiClient.getPromoteSalePageList(2255, this.owner.promotionId, 0, 100, 0)
                    .subscribe(new SalePageSubscriber(this.owner)));
        }
    }

    static final class SalePageSubscriber extends ErrorSubscriber {
        private PromotionPresenter owner;

        SalePageSubscriber(PromotionPresenter owner) {
            this.owner = owner;
        }

        @Override
        public final void onNext(Object object) {
            PromoteSalePage page = (PromoteSalePage) object;
            this.owner.progressBar.setVisibility(View.GONE);
            if (page.getData() != null && page.getData().getSalePageList() != null) {
                this.owner.adapter.salePages.addAll(page.getData().getSalePageList());
                this.owner.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * The promotion's head row, then its sale pages.
     */
    static final class PromotionItemsAdapter extends RecyclerView.Adapter {
        private PromotionPresenter owner;
        PromotionV2Data promotion;
        final ArrayList<PromoteSalePageList> salePages = new ArrayList<>();

        PromotionItemsAdapter(PromotionPresenter owner) {
            this.owner = owner;
        }

        @Override
        public final int getItemViewType(int position) {
            return position == 0 ? 0 : 1;
        }

        @Override
        public final int getItemCount() {
            return this.promotion == null ? 0 : this.salePages.size() + 1;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType == 0) {
                return new HeaderHolder(inflater.inflate(R.layout.list_item_promotion_v2_header, parent, false));
            }
            return new SalePageHolder(inflater.inflate(R.layout.list_item_promotion_v2_sale_page, parent, false), this.owner);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (position == 0) {
                ((HeaderHolder) holder).bind(this.promotion);
            } else {
                ((SalePageHolder) holder).bind(this.salePages.get(position - 1));
            }
        }
    }

    /**
     * The head row spans both columns.
     */
    static final class PromotionSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        private PromotionItemsAdapter adapter;

        PromotionSpanSizeLookup(PromotionItemsAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public final int getSpanSize(int position) {
            return this.adapter.getItemViewType(position) == 0 ? 2 : 1;
        }
    }

    static final class HeaderHolder extends RecyclerView.ViewHolder {
        private TextView nameText;
        private TextView dateText;
        private TextView rulesText;

        HeaderHolder(View view) {
            super(view);
            this.nameText = (TextView) view.findViewById(R.id.promotion_v2_name);
            this.dateText = (TextView) view.findViewById(R.id.promotion_v2_date);
            this.rulesText = (TextView) view.findViewById(R.id.promotion_v2_rules);
        }

        final void bind(PromotionV2Data promotion) {
            this.nameText.setText(promotion.getName());
            String timezone = promotion.getStartDateTime().getTimezone();
            this.dateText.setText(String.format("%s ~ %s",
                    AppHelper.formatDate(promotion.getStartDateTime().getTime(), timezone),
                    AppHelper.formatDate(promotion.getEndDateTime().getTime(), timezone)));
            this.rulesText.setText(NotifyIntentHandler.buildPromotionRules(this.itemView.getContext(), promotion));
        }
    }

    static final class SalePageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private PromotionPresenter owner;
        private PromoteSalePageList salePage;
        private ImageView image;
        private TextView titleText;
        private TextView priceText;

        SalePageHolder(View view, PromotionPresenter owner) {
            super(view);
            this.owner = owner;
            this.image = (ImageView) view.findViewById(R.id.promotion_v2_sale_page_image);
            this.titleText = (TextView) view.findViewById(R.id.promotion_v2_sale_page_title);
            this.priceText = (TextView) view.findViewById(R.id.promotion_v2_sale_page_price);
            view.setOnClickListener(this);
        }

        final void bind(PromoteSalePageList salePage) {
            this.salePage = salePage;
            // The image URL is scheme-relative.
            ImageLoader.getInstance(this.itemView.getContext()).display("http:" + salePage.getSalePageImageUrl(), this.image);
            this.titleText.setText(salePage.getTitle());
            this.priceText.setText(String.format("$%,.0f", salePage.getPrice()));
        }

        @Override
        public final void onClick(View view) {
            this.owner.openSalePage(this.salePage);
        }
    }
}
