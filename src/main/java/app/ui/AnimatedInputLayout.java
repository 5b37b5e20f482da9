/*
 * A RelativeLayout that inflates an input row holding an EditText and an eye ImageView. It reads
 * the hint, max length and left icon from XML attributes and switches the field between masked and
 * plain text or number modes. Every mode setter goes through applyInputMode, which caches the type
 * in inputType so showError and resetState can tell whether the field is masked. When the eye is
 * visible and the field is masked, showError turns the field red, shakes the layout, unmasks the
 * field and sets errorShown. A later resetState then re-masks it with the text password type
 * (129), whatever masked type it had before.
 */
package app.ui;

import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Input layout with an EditText and an eye icon
 * that toggles password masking
 */
public class AnimatedInputLayout extends RelativeLayout {

    public ArrayList items = new ArrayList();
    /**
     * Holds the four input-type combinations as named values; the mode setters below pass the same
     * numbers as literals.
     */
    private MaskConfig masks = new MaskConfig();
    public EditText editText;
    public ImageView eyeIcon;
    /**
     * Last type set by applyInputMode; it stays 0 until a mode setter runs, and 0 counts as
     * unmasked in showError and resetState.
     */
    public int inputType;
    public Context context;
    /**
     * Set when showError unmasks a field whose eye is visible, and cleared when resetState masks
     * it again.
     */
    private boolean errorShown;

    /**
     * Result depends only on the two ints, e.g. (5, 20) gives true and (20, 20) gives false.
     */
    static boolean isLessThan(AnimatedInputLayout layout, int value, int limit) {
        return value < limit;
    }

    /**
     * Returns the layout's own list, not a copy, so changes made through it show up in items.
     */
    static List getItems(AnimatedInputLayout layout) {
        return layout.items;
    }

    public AnimatedInputLayout(Context context) {
        super(context);
        this.init(context, (AttributeSet)null, 0);
    }

    public AnimatedInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs, 0);
    }

    public AnimatedInputLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.init(context, attrs, defStyle);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        this.context = context;
        // Inflates with this layout as the attached parent, so rootView is this layout and the
        // lookups below search its new children.
        View rootView = inflate(context, R.layout.login_input_cutom_layout, this);
        editText = (EditText)rootView.findViewById(AppResources.LoginViewIds.id_et_input);
        eyeIcon = (ImageView)rootView.findViewById(AppResources.LoginViewIds.id_img_eye);
        editText.setSingleLine();
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // FOCUS_AFTER_DESCENDANTS lets the EditText keep the focus requested above before the
        // layout itself is offered it.
        this.setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        Object typedArray = null;

        try {
            // Defaults when an attribute is absent: single line true, max length 20, hint and icon
            // null.
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.AnimationInputLayout, defStyle, 0);
            String hint = ((TypedArray)typedArray).getString(R.styleable.AnimationInputLayout_inputHint);
            boolean singleLine = ((TypedArray)typedArray).getBoolean(R.styleable.AnimationInputLayout_inputSingleline, true);
            int maxLength = ((TypedArray)typedArray).getInt(R.styleable.AnimationInputLayout_inputMaxLength, 20);
            Drawable icon = ((TypedArray)typedArray).getDrawable(R.styleable.AnimationInputLayout_inputIcon);
            String hintLog = "---> hint : " + hint;
            (new Throwable()).getStackTrace();
            editText.setHint(hint);
            // A null icon leaves the left side empty; the other three sides are always cleared.
            editText.setCompoundDrawablesWithIntrinsicBounds(icon, (Drawable)null, (Drawable)null, (Drawable)null);
            if (singleLine) {
                editText.setSingleLine();
            }

            // Replaces any earlier filters with one length cap, so typed or set text is cut at
            // maxLength (20 by default).
            InputFilter[] filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
            editText.setFilters(filters);
        } finally {
            // Recycling in finally returns the TypedArray even if reading an attribute throws.
            if (typedArray != null) {
                ((TypedArray)typedArray).recycle();
            }

        }

        // This internal watcher is added first; setTextChangedListener adds further watchers and
        // does not replace it.
        editText.addTextChangedListener(new InputTextWatcher(this));
        // At construction inputType is 0 and errorShown is false, so this only applies the normal
        // background and black text.
        this.resetState();
    }

    public final void showError(AnimatorListenerAdapter listener) {
        editText.setBackgroundResource(R.drawable.bg_login_input_phone_error_et);
        editText.setTextColor(-65536);
        // 0 is View.VISIBLE; masking is changed only for fields whose eye icon shows.
        if (this.eyeIcon.getVisibility() == 0){
            this.errorShown = true;
            boolean isMasked;
            // 129 and 18 are the values set by setTextMask and setNumberMask; every other input
            // type counts as unmasked.
            if((this.inputType != 129) && (this.inputType != 18)) {
                isMasked = false;
            }else{
                isMasked = true;
            }

            if(isMasked) {
                this.setTextNoMask();
            }
        }

        String propertyName = "translationX";
        // Ten keyframes spread over 500 ms swing translationX by ±25, ±15 and then ±6 px before
        // settling back at 0.
        float[] shakeOffsets = new float[]{0.0F, 25.0F, -25.0F, 25.0F, -25.0F, 15.0F, -15.0F, 6.0F, -6.0F, 0.0F};
        ObjectAnimator animator = (ObjectAnimator)ObjectAnimator.ofFloat(this, propertyName, shakeOffsets);
        // The caller's listener receives the start and end events of this shake.
        animator.addListener(listener);
        animator.setDuration(500L);
        animator.start();
    }

    public final void resetState() {
        this.setNormal();
        if (this.eyeIcon.getVisibility() == 0){
            boolean isMasked;
            if((this.inputType != 129) && (this.inputType != 18)) {
                isMasked = false;
            }else{
                isMasked = true;
            }

            // Masks again only after showError has unmasked the field; a field the caller unmasked
            // without an error stays plain.
            if(!isMasked && this.errorShown) {
                this.setTextMask();
                this.errorShown = false;
            }
        }

    }



    public void setNormal() {
        editText.setBackgroundResource(R.drawable.bg_login_input_phone_et);
        editText.setTextColor(Color.BLACK);
    }

    public void setOnEditListener(TextView.OnEditorActionListener listener) {
        editText.setOnEditorActionListener(listener);
    }


    public void setText(String text) {
        editText.setText(text);
    }

    public void setHint(String text) {
        editText.setHint(text);
    }

    public void setTextMask() {
        this.applyInputMode(129, true);
    }

    public void setTextNoMask() {
        this.applyInputMode(1, false);
    }

    public void setNumberMask() {
        this.applyInputMode(18, true);
    }

    public void setNumberNoMask() {
        this.applyInputMode(3, false);
    }

    public void setTextChangedListener(TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }


    /**
     * Shows the open-eye image for masked modes and the closed-eye image for plain ones.
     */
    private void applyInputMode(int inputType, boolean passwordMask) {
        this.inputType = inputType;
        editText.setInputType(inputType);
        // Puts the cursor after the existing text, e.g. after "abc" it sits at index 3.
        editText.setSelection(editText.getText().length());

        if (passwordMask) {
            eyeIcon.setImageResource(R.drawable.btn_login_eye);
        } else {
            eyeIcon.setImageResource(R.drawable.btn_login_eyeclose);
        }

    }

    /**
     * Input mode configurations
     * mask:
     * TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
     */
    final class MaskConfig {
        private AnimatedInputLayout inputLayout;
        private int textMask;
        private int textNoMask;
        private int numberMask;
        private int numberNoMask;

        MaskConfig() {
            this.inputLayout = AnimatedInputLayout.this;
            // 1 | 128 gives 129, the same value setTextMask passes.
            this.textMask = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
            this.textNoMask = InputType.TYPE_CLASS_TEXT;
            // 2 | 16 gives 18, as setNumberMask uses; the unmasked number mode is the phone class
            // (3), not the number class.
            this.numberMask = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
            this.numberNoMask = InputType.TYPE_CLASS_PHONE;
        }
    }
}
