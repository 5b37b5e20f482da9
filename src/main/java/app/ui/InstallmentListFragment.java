/*
 * Shows one shop installment plan. The parcelable list from the fragment arguments is wrapped in
 * an AppResources.InstallmentInfo. Its interest flag picks the title icon, and its values fill the
 * formatted title and an HTML bank list. The toolbar uses an ActionMenuWrapper, and menu creation
 * hides items after the superclass has set the menu up.
 */
package app.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torlanix.data.model.installment.InstallmentShopInstallmentList;

public class InstallmentListFragment extends BaseActivity {

	private AppResources.InstallmentInfo installmentHelper;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Parcelable list = getArguments().getParcelable("com.extra.shopinstallmentlist");
		if (list instanceof InstallmentShopInstallmentList) {
			installmentHelper = new AppResources.InstallmentInfo((InstallmentShopInstallmentList) list);
		}

		// The title is set only while the fragment is attached, since it is read through the host
		// activity.
		if (isAdded()) {
			ActionBarDelegate.setTitle(activity.getString(R.string.install_nav_title), activity);
		}
		View view = inflater.inflate(R.layout.installment_list_content, container, false);
		TextView titleText = (TextView) view.findViewById(R.id.shop_install_list_content_title_text_view);
		AppContext.getAppResources();
		AppContext.getAppResources();
		ViewUtils.setButtonBackground(titleText, -657931, -657931);
		TextView bankList = (TextView) view.findViewById(R.id.shop_install_list_content_bank_content_view);
		if (installmentHelper.isHasInterest()) {
			titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopdata_install_hasinterest, 0, 0, 0);
		} else {
			titleText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.shopdata_install_nointerest, 0, 0, 0);
		}
		// The format string takes two values in this order: the installment definition, then the
		// interest display name.
		titleText.setText(
				String.format(getString(R.string.install_section_title),
						installmentHelper.getInstallmentDef(),
						installmentHelper.getInterestDisplayName()));
		// The bank list is turned into HTML list markup by TextUtil before display.
		bankList.setText(TextUtil.toHtmlList(installmentHelper.getBankList()));
		return view;
	}

	@Override
	public final MenuHelper createToolbarMenu(Menu menu) {
		return new ActionMenuWrapper(menu);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		toolbarMenu.hideMenuItems(false, false);
	}
}
