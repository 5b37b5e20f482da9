/*
 * Calendar reminder callbacks for a ProductPlusAdapter's sale page. showCalendarDialog asks for
 * confirmation with save and ignore buttons, where only save has a listener, which is built around
 * this object. saveCalendarReminder records the sale page id in a shared-preferences string set
 * and sends analytics the first time for that id, then adds the page to the calendar.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

final class SalePageCalendarListener implements CalendarReminder.Listener
{
    final ProductPlusAdapter fragment;
    SalePageCalendarListener(ProductPlusAdapter fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void showCalendarDialog()
    {
        ConfirmDialogFragment2.Builder2 builder = new ConfirmDialogFragment2.Builder2(this.fragment);
        builder.message = builder.activity.getString(R.string.product_calendar_title);
        DismissActionListener positiveListener = new DismissActionListener(this);
        builder.positiveText = builder.activity.getString(R.string.product_calendar_save);
        builder.positiveListener = positiveListener;
        builder.negativeText = builder.activity.getString(R.string.product_calendar_ignore);
        // Ignore has no listener, so choosing it does nothing beyond closing the dialog.
        builder.negativeListener = null;
        builder.show3();
    }

    @Override
    public final void saveCalendarReminder()
    {
        // 排程提醒
        SharedPreferences prefs = this.fragment.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        Set<String> hashSet = prefs.getStringSet("calendaredSalePageIds", new HashSet<String>());
        // The copy is edited instead of the set returned by getStringSet, which SharedPreferences
        // does not let callers modify.
        Set<String> set = new HashSet<String>(hashSet);

        // Ids are stored as strings; a repeated save skips the write and the analytics event.
        if (!set.contains(String.valueOf(this.fragment.salePage3.data.Id)))
        {
            set.add(String.valueOf(this.fragment.salePage3.data.Id));
            prefs.edit().putStringSet("calendaredSalePageIds", set).apply();
            Analytics.sendEvent(this.fragment.getString(R.string.ga_category_ui_action), this.fragment.getString(R.string.ga_action_produce), this.fragment.getString(R.string.ga_label_sales_page_calendar_save));
        }
        // This runs on every call, even when the id was already recorded.
        this.fragment.addSalePageToCalendar(this.fragment.salePage3);
    }
}
