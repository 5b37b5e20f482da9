/*
 * Builds and starts the system intents that hand a text to other apps, or puts the text on the
 * clipboard instead. Each method is static, keeps no state and stands alone, so they can be called
 * in any order. Each one needs a live activity to start its intent or to show its toast.
 */
package app.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * Hands a text to other apps: any app that takes text, a text message, the clipboard or e-mail.
 */
public final class ShareLauncher {

    /**
     * The chooser lists every app that accepts plain text, and a null title leaves the chooser's
     * own heading.
     */
    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }

    public static void shareMessage(Activity activity, String text) {
        // An smsto: URI with no number opens the messaging app with the recipient left blank, and
        // the sms_body extra fills in the message.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        intent.putExtra("sms_body", text);
        activity.startActivity(intent);
    }

    public static void copyText(Activity activity, String text) {
        // The clipboard service is fetched from the application context, while the toast below
        // uses the activity itself.
        ClipboardManager clipboard = (ClipboardManager) activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("text label", text));
        // The toast with its fixed text shows only after the clip is in place, for a long
        // duration.
        Toast.makeText(activity, "\u8907\u88fd\u6210\u529f", Toast.LENGTH_LONG).show();
    }

    public static void shareEmail(Activity activity, String subject, String body, String chooserTitle) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The message/rfc822 type narrows the chooser to apps that handle e-mail messages, and
        // chooserTitle heads the chooser.
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(intent, chooserTitle));
    }
}
