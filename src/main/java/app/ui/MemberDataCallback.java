package app.ui;

import com.torlanix.event.ShoppingCartCountEvent;
import com.torlanix.login.models.ContentDirectToEvent;

import de.greenrobot.event.EventBus;

/**
 * Last step of a log-in: keeps the member's cart count, then tells the login screens to open the
 * page the log-in was for.
 */
final class MemberDataCallback extends ErrorSubscriber<String> {
    private LoginHostActivity host;

    MemberDataCallback(LoginHostActivity host) {
        this.host = host;
    }

    @Override
    public final void onNext(String count) {
        // Integer.valueOf throws NumberFormatException on a count that is not a number, and then
        // neither event is posted.
        new ShoppingCartCounter.CountPreferences(this.host).setCount(Integer.valueOf(count));
        // The cart event goes first, so the saved count is in place before the target page opens.
        EventBus.getDefault().post(new ShoppingCartCountEvent());
        EventBus.getDefault().post(new ContentDirectToEvent());
    }
}
