package app.ui;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.util.regex.Matcher;

/**
 * A text whose links, as a pattern finds them, can be tapped; a tap hands the link to the listener.
 */
public class LinkTextView extends TextView {

    public interface OnTextLinkClickListener {
        void onTextLinkClick(View view, String link);
    }

    /**
     * The movement that lets a tap reach the links.
     */
    public static final class MovementFactory {
        public static MovementMethod getInstance() {
            // Unless this movement method is set on the view, the links are drawn but taps never
            // reach their onClick.
            return LinkMovementMethod.getInstance();
        }
    }

    private OnTextLinkClickListener linkClickListener;

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextLinkClickListener(OnTextLinkClickListener listener) {
        this.linkClickListener = listener;
    }

    /**
     * Shows the text with each match of the pattern as a link, underlined when asked.
     */
    public void linkify(String text, PatternHolder links, boolean underline) {
        SpannableString linked = new SpannableString(text);
        // Each match gets its own span, and the matched text itself is the link that is handed on.
        Matcher matcher = links.pattern.matcher(text);
        while (matcher.find()) {
            linked.setSpan(new LinkSpan(this, matcher.group(), underline), matcher.start(), matcher.end(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(linked);
    }

    /**
     * One link of the text.
     */
    private static final class LinkSpan extends ClickableSpan {
        private LinkTextView owner;
        private String link;
        private boolean underline;

        LinkSpan(LinkTextView owner, String link, boolean underline) {
            this.owner = owner;
            this.link = link;
            this.underline = underline;
        }

        @Override
        public void onClick(View widget) {
            // The listener is read at tap time, so one set after linkify still gets the taps. With
            // none set, a tap does nothing.
            if (this.owner.linkClickListener != null) {
                this.owner.linkClickListener.onTextLinkClick(widget, this.link);
            }
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            super.updateDrawState(paint);
            // Overrides ClickableSpan's usual underline. The link colour set by super stays.
            paint.setUnderlineText(this.underline);
        }
    }
}
