package app.ui;

import android.content.DialogInterface;

/**
 * Finish current host activity when dialog button clicked
 */
final class FinishHostOnClickListener implements DialogInterface.OnClickListener {

	private ProductPlusAdapter host;

	FinishHostOnClickListener(ProductPlusAdapter host) {
		this.host = host;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		host.finish();
	}

}
