/*
 * Backs a list of notification messages. Each row shows an icon chosen from the message type, the
 * message content and a formatted date. getView reuses rows through a ViewHolder stored in the
 * view tag. The type string is matched case-insensitively against NotifyType, and the date text is
 * parsed out of the message's DateTime string.
 */
package app.ui;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torlanix.data.model.NotifyMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public final class NotifyMessageAdapter extends BaseAdapter
{
    private LayoutInflater inflater;
    /**
     * The pattern puts the AM/PM marker before a 12-hour time, so 14:05 is shown as "PM 02:05".
     * Locale.US keeps the marker in English.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd aa hh:mm", Locale.US);
    /**
     * getCount, getItem and getView all read this list directly, so the adapter must be notified
     * after the list is changed.
     */
    ArrayList<NotifyMessage> messages = new ArrayList<>();

    public NotifyMessageAdapter(FragmentActivity paramFragmentActivity)
    {
        this.inflater = LayoutInflater.from(paramFragmentActivity);
    }

    public final int getCount()
    {
        return this.messages.size();
    }

    public final Object getItem(int paramInt)
    {
        return this.messages.get(paramInt);
    }

    public final long getItemId(int paramInt)
    {
        // The id is just the position, so ids do not stay with a message when the list changes.
        return paramInt;
    }

    public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        ViewHolder localObject;
        // A new row is inflated and its three views are cached in a ViewHolder. A recycled row
        // gets its ViewHolder back from the tag.
        if (paramView == null)
        {
            paramView = this.inflater.inflate(R.layout.notify_message_item, paramViewGroup, false);
            localObject = new ViewHolder();
            localObject.iconView = ((ImageView)paramView.findViewById(R.id.notify_message_icon));
            localObject.contentText = ((TextView)paramView.findViewById(R.id.notify_message_content));
            localObject.dateText = ((TextView)paramView.findViewById(R.id.notify_message_date));
            paramView.setTag(localObject);
        }
        else
        {
            localObject = (ViewHolder)paramView.getTag();
        }
        NotifyMessage localNotifyMessage = this.messages.get(paramInt);
        // The icon is cleared first, so a recycled row does not keep the previous message's icon
        // when this type is unmatched or has no case.
        localObject.iconView.setImageDrawable(null);
        String str = localNotifyMessage.Type;
        NotifyType[] arrayOfNotifyType = NotifyType.values();
        int i = arrayOfNotifyType.length;
        NotifyType localNotifyType = null;
        // This is a linear, case-insensitive search over the enum constants' toString values. A
        // Type of "coupon" matches a constant whose toString is "Coupon".
        for (int j = 0; j < i; j++)
        {
            if (str.equalsIgnoreCase(arrayOfNotifyType[j].toString()))
            {
                localNotifyType = arrayOfNotifyType[j];
                break;
            }
        }
        if (localNotifyType != null)
        {
            // Related types share one icon. For example, all three order types use
            // ic_notify_order.
            switch (localNotifyType)
            {
                case AllAct:
                case ShopAct:
                case MallAct:
                case Coupon:
                case TraceListNewest:
                    localObject.iconView.setImageDrawable(AppContext.getAppResources().getDrawable(R.drawable.ic_notify_activity));
                    break;
                case TraceListPriceReduction:
                    localObject.iconView.setImageDrawable(AppContext.getAppResources().getDrawable(R.drawable.ic_notify_price_drop));
                    break;
                case CustomerService:
                    localObject.iconView.setImageDrawable(AppContext.getAppResources().getDrawable(R.drawable.ic_notify_customer_service));
                    break;
                case TradesOrderDetail:
                case TradesOrderDetailV2:
                case TradesOrderList:
                    localObject.iconView.setImageDrawable(AppContext.getAppResources().getDrawable(R.drawable.ic_notify_order));
                    break;
                case Invoice:
                case InvoiceV2:
                    localObject.iconView.setImageDrawable(AppContext.getAppResources().getDrawable(R.drawable.ic_notify_invoice));
                    break;
                case MyECoupon:
                case ECouponDetail:
                case EcouponList:
                    localObject.iconView.setImageDrawable(AppContext.getAppResources().getDrawable(R.drawable.ic_notify_ecoupon));
                    break;
                case SmartWiFi:
                    localObject.iconView.setImageDrawable(AppContext.getAppResources().getDrawable(R.drawable.ic_notify_smart_wifi));
                    break;
                case LocationRewardPoint:
                    localObject.iconView.setImageDrawable(AppContext.getAppResources().getDrawable(R.drawable.ic_notify_location_point));
                    break;
                // Matched types without a case here keep the empty icon.
                default:
                    break;
            }
        }
        localObject.contentText.setText(localNotifyMessage.Content);
        String str2 = localNotifyMessage.DateTime;
        try
        {
            // the epoch millis sit between a 6-char prefix and a 2-char suffix
            long l = Long.parseLong(str2.substring(6, -2 + str2.length()));
            localObject.dateText.setText(this.sdf.format(new Date(l)));
        }
        catch (Exception localException)
        {
            localException.printStackTrace();
            // Visibility 4 is INVISIBLE, so the date's space stays in the layout.
            localObject.dateText.setVisibility(4);
        }
        return paramView;
    }

    /**
     * Holds the row views found once at inflation, so later binds skip findViewById.
     */
    static final class ViewHolder
    {
        TextView contentText;
        TextView dateText;
        ImageView iconView;
    }
}
