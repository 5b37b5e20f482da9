/*
 * Copies the values of two location fields of the VIP member form into the fragment's list
 * adapter: LocationState sets the state, LocationDistrict sets the district, and other columns are
 * ignored.
 */
package app.ui;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;

final class LocationFieldListener implements VipMemberForm.VipMemberFieldListener {
    private MemberzoneSettingFragment form;

    LocationFieldListener(MemberzoneSettingFragment fragment) {
        form = fragment;
    }

    @Override
    public final void onFieldValue(VipMemberItemCommon item) {
        // The literal comes first, so a null column name matches nothing instead of throwing.
        if ("LocationState".equals(item.getColumnName())) {
            String stateName = item.getValue();
            VipMemberListView listView = form.inputView;
            String value = stateName;
            listView.adapter.setState(value);

        } else if ("LocationDistrict".equals(item.getColumnName())) {
            String areaName = item.getValue();
            VipMemberListView listView = form.inputView;
            String value = areaName;
            listView.adapter.setDistrict(value);
        }
    }
}
