/*
 * FrameLayout that stacks a centered TextView over an ImageView, both filling the frame, so the
 * text and its background act as a mask over the picture. Each constructor builds the two children
 * through applyAttributes, and XML attributes, when present, set the mask text, colors and
 * starting visibility. Callers load pictures into getImage and toggle the overlay with
 * setMaskVisibility, as GiftListLayout does.
 */
package app.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 加上縣朦版的ImageView
 *
 */
public class MaskImageView extends FrameLayout {

  private ImageView image;

  private TextView maskText;



  public MaskImageView(Context context) {
    super(context);
    applyAttributes(null);
  }

  public MaskImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    applyAttributes(attrs);
  }

  public MaskImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    applyAttributes(attrs);
  }

  private void applyAttributes(AttributeSet attrs) {
    
    // One match-parent params instance is shared by both children.
    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

    // define image view
    image = new ImageView(getContext());
    image.setLayoutParams(layoutParams);

    // define textview for mask
    maskText = new TextView(getContext());
    maskText.setLayoutParams(layoutParams);
    // set mask text float from gravity.
    maskText.setGravity(Gravity.CENTER);

    // When built in code without attributes, the mask keeps TextView defaults: visible, empty and
    // without a background.
    if (attrs != null) {
      TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
          RewardGiftHolder.StyleableAttrs.MaskImageView, 0, 0);
      
      final String maskTitle = a.getString(RewardGiftHolder.StyleableAttrs.MaskImageView_maskTitle);
      // Defaults when an attribute is absent: white text, a color-0 (fully transparent) background
      // and a hidden overlay.
      final int maskTitleColor = a.getColor(RewardGiftHolder.StyleableAttrs.MaskImageView_maskTitleColor, Color.WHITE);
      final int maskColor = a.getColor(RewardGiftHolder.StyleableAttrs.MaskImageView_maskColor, 0);
      final boolean isShow = a.getBoolean(RewardGiftHolder.StyleableAttrs.MaskImageView_maskIsShow, false);

      if (maskTitle != null){
        maskText.setText(maskTitle);
      }

      maskText.setTextColor(maskTitleColor);
      maskText.setBackgroundColor(maskColor);

      if(isShow){
        maskText.setVisibility(View.VISIBLE);
      } else {
        maskText.setVisibility(View.GONE);
      }

      // Returns the TypedArray to its pool; it must not be read after this.
      a.recycle();
    }
    
    // Adding the image first puts the mask above it in drawing order.
    addView(image);
    addView(maskText);
  }

  public final ImageView getImage(){
    return image;
  }

  public void setMaskVisibility(int visibility) {
    if (maskText != null) {
      maskText.setVisibility(visibility);
    }
  }

}
