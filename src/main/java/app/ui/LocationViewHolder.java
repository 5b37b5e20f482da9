/*
 * Shows one pickup location: city and name joined by a slash, the address, and weekday and weekend
 * opening hours after fixed labels. It extends the raw BindableViewHolder, so bind takes any
 * Object and casts it to LocationWrapper.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.torlanix.data.model.shoppingcart.v4.LocationList;

public final class LocationViewHolder extends BindableViewHolder
{
    private final TextView cityName;
    private final TextView address;
    private final TextView weekdayTime;
    private final TextView weekendTime;

    @Override
    public final void bind(Object data)
    {
        // Throws ClassCastException if the adapter passes anything but a LocationWrapper.
        LocationWrapper wrapper = (LocationWrapper) data;
        LocationList location = wrapper.getLocation();
        TextView textview1 = this.cityName;
        itemView.getContext();
        String format = "%1$s/%2$s";
        Object[] objArr = new Object[]{location.getCityName(), location.getName()};
        // Example: city A and name B give A/B.
        String result_string = String.format(format, objArr);
        textview1.setText(result_string);
        this.address.setText(location.getAddress());
        TextView textview2 = this.weekdayTime;
        itemView.getContext();
        // String.valueOf turns a null time into the text null instead of throwing.
        String concat = "平日營業時間:".concat(String.valueOf(location.getNormalTime()));
        textview2.setText(concat);
        TextView textview3 = this.weekendTime;
        itemView.getContext();
        String concat2 = "假日營業時間:".concat(String.valueOf(location.getWeekendTime()));
        textview3.setText(concat2);
    }

    public LocationViewHolder(View itemView)
    {
        super(itemView);
        this.cityName = (TextView) itemView.findViewById(R.id.city_name);
        this.address = (TextView) itemView.findViewById(R.id.address);
        this.weekdayTime = (TextView) itemView.findViewById(R.id.weekday_time);
        this.weekendTime = (TextView) itemView.findViewById(R.id.weekend_time);
    }
}
