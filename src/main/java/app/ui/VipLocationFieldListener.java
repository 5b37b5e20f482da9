/*
 * Field listener for the VIP location form that passes a changed state or district value to the
 * owning fragment's form adapter; fields with any other column name are ignored.
 */
package app.ui;

import com.torlanix.data.model.memberzone.VipMemberItemCommon;

final class VipLocationFieldListener implements VipMemberForm.VipMemberFieldListener {
    private VipLocationBindingFragment owner;

    VipLocationFieldListener(VipLocationBindingFragment owner) {
        super();
        this.owner = owner;
    }

    @Override public final void onFieldValue(VipMemberItemCommon vipMemberItemCommon) {
        // With the constant first, equals lets a null column name match neither branch instead of
        // throwing.
        if ("LocationState".equals(vipMemberItemCommon.getColumnName())) {
            VipMemberListView formView = owner.formView;
            String value = vipMemberItemCommon.getValue();
            formView.adapter.setState(value);
        } else if ("LocationDistrict".equals(vipMemberItemCommon.getColumnName())) {
            VipMemberListView formView = owner.formView;
            String value = vipMemberItemCommon.getValue();
            formView.adapter.setDistrict(value);
        }
    }
}
