/*
 * Composite view showing a cart item's picture with an optional status overlay. initViews inflates
 * the content layout and caches its picture, pending and completed views without attaching it.
 * setupPicData removes all children, starts the image load, sets the overlays from a numeric
 * property code and then adds the content view, so nothing shows until the first setupPicData
 * call.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PicDataView extends RelativeLayout {

	private ImageView picImage;
	private View contentView;
	private RelativeLayout pendingLayout;
	private RelativeLayout completedLayout;

	private TextView pendingText;
	private TextView completedText;

	public PicDataView(Context context) {
		super(context);
		initViews();
	}

	public PicDataView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	public PicDataView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}
	
	private void initViews() {
		contentView = LayoutInflater.from(getContext()).inflate(R.layout.shopping_cart_close_item_pic_data_view, null);
		picImage = (ImageView)contentView.findViewById(R.id.shopping_cart_close_item_pic_data_viev_pic_image);
		completedLayout = (RelativeLayout)contentView.findViewById(R.id.shopping_cart_close_item_pic_data_view_completed_layout);
		pendingLayout = (RelativeLayout)contentView.findViewById(R.id.shopping_cart_close_item_pic_data_view_pending_layout);
		completedText = (TextView)contentView.findViewById(R.id.shopping_cart_close_item_pic_data_view_completed_text);
		pendingText= (TextView)contentView.findViewById(R.id.shopping_cart_close_item_pic_data_view_pending_text);
	}
	
	/**
	 * propertyComment picks the overlay: 10003 hides both; 10005 and 10006 hide the completed
	 * overlay and show the pending one, each with its own fixed label; 10004 and 10007 show the
	 * completed overlay with their own label but leave the pending overlay as an earlier call set
	 * it; any other code changes neither.
	 */
	public void setupPicData(CartItemModel item, int propertyComment) {
		//清除子view
		this.removeAllViews();
		
		// The stored picture URL is passed on with 'http:' put in front of it unchanged.
		ImageLoader.getInstance(contentView.getContext()).display("http:"+item.getPicUrl(), picImage);
		
		switch(propertyComment) {
			case 10003:
				completedLayout.setVisibility(View.GONE);
				pendingLayout.setVisibility(View.GONE);
				break;
			case 10005:
			case 10006:
				completedLayout.setVisibility(View.GONE);
				pendingLayout.setVisibility(View.VISIBLE);
				
				if(propertyComment == 10005) {
					pendingText.setText("\u9810\u8cfc\u5546\u54c1");
				} else {
					pendingText.setText("\u8a02\u88fd\u5546\u54c1");
				}
				break;
			case 10004:
				completedLayout.setVisibility(View.VISIBLE);
				completedText.setText("\u5df2\u552e\u5b8c");
				break;
			case 10007:
				completedLayout.setVisibility(View.VISIBLE);
				completedText.setText("\u4e0b\u6b21\u518d\u7d50");
				break;
			default: 
				break;
		}
		
		this.addView(contentView);
	}
}
