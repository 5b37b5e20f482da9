/*
 * Binds a sale page's detail section: the product id line, sub-description lines, category text
 * and non-key properties. The constructor looks up the containers once and wires the category
 * button to CategoryClickListener2, which receives this holder, and bind stores the category id
 * for it. Every bind empties each container before refilling it, because a recycled holder still
 * holds the previous item's views.
 */
package app.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torlanix.data.model.salepage.SalePage;

public final class SalePageDetailHolder extends BaseViewHolder2 {
   int categoryId;
   Context context;
   private LinearLayout categoryContainer;
   private TextView categoryLabel;
   private LinearLayout subDescriptContainer;
   private TextView categoryText;
   private TextView propertyHeader;
   private LinearLayout propertyContainer;

   public SalePageDetailHolder(Context context, View itemView, boolean restricted) {
      super(context, itemView);
      this.context = context;
      this.categoryContainer = (LinearLayout)itemView.findViewById(R.id.cart_item_category_container_layout);
      this.categoryLabel = (TextView)itemView.findViewById(R.id.cart_item_category_tag_textview);
      this.subDescriptContainer = (LinearLayout)itemView.findViewById(R.id.salepage_detail_subdescript_layout);
      View categoryButton = itemView.findViewById(R.id.category_text_button);
      categoryButton.setOnClickListener(new CategoryClickListener2(this));
      // Restricted pages hide the category button; it stays wired either way.
      if(restricted) {
         categoryButton.setVisibility(View.GONE);
      } else {
         categoryButton.setVisibility(View.VISIBLE);
      }

      AppContext.getAppResources();
      AppContext.getAppResources();
      ViewUtils.setSecondaryButtonStyle(categoryButton, -11752116, -197380);
      this.categoryText = (TextView)itemView.findViewById(R.id.category_text_textview);
      this.propertyHeader = (TextView)itemView.findViewById(R.id.property_title);
      AppHelper.setBoldText(this.propertyHeader);
      this.propertyContainer = (LinearLayout)itemView.findViewById(R.id.product_property_container_layout);
   }

   @Override
   public final void bind(Object data, int position) {
      super.bind(data, position);
      ProductPlusAdapter.ProductSalePageHolder item = (ProductPlusAdapter.ProductSalePageHolder)data;
      // A holder bound without a sale page keeps showing whatever it last bound.
      if(item.salePage != null) {
         SalePage salePage = item.salePage;
         this.categoryId = salePage.data.ShopCategoryId;
         this.categoryText.setText(salePage.data.CategoryText);
         this.categoryContainer.removeAllViews();
         // Both dimensions are WRAP_CONTENT; the top margin converts 8 dp to pixels, for example
         // 16 px at density 2.
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
         params.setMargins(0, Math.round(TypedValue.applyDimension(1, (float)8, AppContext.getAppResources().getDisplayMetrics())), 0, 0);
         // Inflated without a parent, so the params above take effect only when the view is added,
         // at index 0.
         View categoryView = LayoutInflater.from(this.context).inflate(R.layout.shoppingcart_category_info, (ViewGroup)null);
         TextView idText = (TextView)categoryView.findViewById(R.id.shoppingcart_category_tv);
         StringBuilder idBuilder = new StringBuilder();
         idBuilder.append("商品編號︰").append(salePage.data.Id);
         idText.setText(idBuilder.toString());
         // Unit 2 is scaled pixels, so 13 sp follows the user's font size setting.
         idText.setTextSize(2, 13.0F);
         AppHelper.setBoldText(idText);
         categoryView.findViewById(R.id.shoppingcart_category_name_tv).setVisibility(View.GONE);
         this.categoryContainer.addView(categoryView, 0, params);
         // Strips the list tags and splits on closing items, so "<ul><li>A</li><li>B</li></ul>"
         // becomes A and B; empty pieces between adjacent closing tags are skipped below.
         String[] subDescripts = salePage.data.SubDescript.replace("<ul>", "").replace("</ul>", "").replace("<li>", "").split("</li>");
         this.subDescriptContainer.removeAllViews();

         for(int i = 0; i < subDescripts.length; ++i) {
            if(subDescripts[i].length() > 0) {
               View lineView = LayoutInflater.from(this.context).inflate(R.layout.simple_listview_item_1, (ViewGroup)null);
               TextView lineText = (TextView)lineView.findViewById(R.id.simple_listview_item_text);
               lineText.setText(subDescripts[i]);
               lineText.setTextColor(-13421773);
               lineText.setTextSize(2, 13.0F);
               this.subDescriptContainer.addView(lineView);
            }
         }

         // The label is shown only when at least one sub-description line was added.
         if(this.subDescriptContainer.getChildCount() == 0) {
            this.categoryLabel.setVisibility(View.GONE);
         } else {
            this.categoryLabel.setVisibility(View.VISIBLE);
         }

         int propertyCount = salePage.data.NotKeyPropertyList.size();
         this.propertyContainer.removeAllViews();
         // With no properties, both the header and the container are hidden; otherwise one row is
         // added per property and both are shown.
         if(propertyCount == 0) {
            this.propertyContainer.setVisibility(View.GONE);
            this.propertyHeader.setVisibility(View.GONE);
         } else {
            // One builder is reused for all rows and emptied after each, so a row shows only its
            // own contents, joined without a separator: ["Red", "Blue"] gives "RedBlue".
            StringBuilder contentBuilder = new StringBuilder();

            for(int i = 0; i < propertyCount; ++i) {
               View propertyView = LayoutInflater.from(this.context).inflate(R.layout.shoppingcart_property, (ViewGroup)null);
               TextView titleText = (TextView)propertyView.findViewById(R.id.property_title);
               titleText.setText(salePage.data.NotKeyPropertyList.get(i).Title);
               titleText.setTextSize(2, 13.0F);
               titleText.setTextColor(-13421773);
               String[] contents = salePage.data.NotKeyPropertyList.get(i).ContentList;

               for(String content : contents) {
                  contentBuilder.append(content);
               }

               TextView contentText = (TextView)propertyView.findViewById(R.id.property_content);
               contentText.setText(contentBuilder.toString());
               contentBuilder.delete(0, contentBuilder.length());
               contentText.setTextSize(2, 13.0F);
               contentText.setTextColor(-13421773);
               this.propertyContainer.addView(propertyView);
            }

            this.propertyContainer.setVisibility(View.VISIBLE);
            this.propertyHeader.setVisibility(View.VISIBLE);
         }
      }

   }
}
