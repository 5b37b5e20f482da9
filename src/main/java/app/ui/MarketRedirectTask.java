/*
 * Finds where a URL redirects on whatever thread runs this task and posts the result as a sticky
 * FanPageRedirectEvent. It opens a connection with redirects off and reads the Location header. It
 * falls back to the given URL when that target fails UrlUtils.isValidUrl or is a market details
 * link. It also falls back when the given URL contains both a built-in string and
 * DomainSettings.getKeyY().
 */
package app.ui;

import com.torlanix.event.FanPageRedirectEvent;

import java.net.HttpURLConnection;
import java.net.URL;

import de.greenrobot.event.EventBus;

final class MarketRedirectTask implements Runnable {

    private UrlUtils resolver;


    private String              url;
    private static final byte[] cipherBytes;
    private static int          initFlag;


    MarketRedirectTask(UrlUtils urlUtils, String f) {
        resolver = urlUtils;
        url = f;
    }

    @Override
    public final void run() {

        String realUrl = url;
        try {
            HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
            con.setInstanceFollowRedirects(false);
            // Reading the header sends the request. If an exception is thrown, realUrl keeps the
            // given URL.
            realUrl = con.getHeaderField("Location");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!UrlUtils.isValidUrl(realUrl)) {
            realUrl = url;
        }

        if (realUrl.toLowerCase().startsWith("market://details?id=")) {
            realUrl = url;
        }

        if (url != null && url.contains(decryptString(0, (byte) 0, (short) 0).intern()) && url.contains(DomainSettings.getKeyY())) {
            realUrl = url;
        }

        // The event is sticky, so a subscriber that registers later still receives the latest
        // result.
        EventBus.getDefault().postSticky(new FanPageRedirectEvent(realUrl));
    }


     static {
        cipherBytes = new byte[]{88, -9, -102, 105, 9, -67, 17, -2, 66, -6, 14, -53, 59, 18, 4};
        initFlag = 1;
    }

    private static String decryptString(int index, byte key, short offset) {
        byte[] data = cipherBytes;
        int value = 116;
        int position = 3;
        int count = 0;
        byte[] output = new byte[12];

        while (true) {
            ++position;
            output[count++] = (byte) value;
            if (count == 12) {
                return new String(output, 0);
            }

            value = data[position] + value - 6;
        }
    }
}
