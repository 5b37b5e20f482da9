/*
 * Handles taps on the share popup's menu by list position. Each choice becomes a share through the
 * popup's DefaultShareFactory and ShareLauncher, a Facebook link post, a QR code shown in place of
 * the menu, or a clipboard copy. It reads the popup's public view fields, so dialogWindow,
 * menuList, qrContainer, titleText and qrImage must be assigned before the QR choice is tapped.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;

final class SharePopupItemClickListener implements AdapterView.OnItemClickListener {
  private SharePopup popup;

  SharePopupItemClickListener(SharePopup popup) {
    this.popup = popup;
  }

  private void copy(View view) {
    ClipboardManager ClipMan = (ClipboardManager) popup.activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
    // Copies the app's shop link from SharePopup.buildAppUrl rather than a factory item, so this
    // choice ignores whatever data the factory holds.
    ClipMan.setPrimaryClip(ClipData.newPlainText("text label", SharePopup.buildAppUrl()));
    Toast.makeText(view.getContext(), "複製成功", Toast.LENGTH_LONG).show();
  }

  private void showQrCode() {
    Analytics.sendScreenHitWithDimension(popup.activity.getString(R.string.ga_category_where_from_share));


    TextView title = (TextView) popup.dialogWindow.findViewById(R.id.share_title);
    String titleStr = popup.activity.getString(R.string.share_title_qrcode);
    title.setText(titleStr);
    ListView menuList = popup.menuList;
    // Hiding the menu and showing the QR container switches the same dialog to the QR view without
    // opening a new window.
    menuList.setVisibility(View.GONE);
    LinearLayout qrLayout =
        popup.qrContainer;
    qrLayout.setVisibility(View.VISIBLE);
    TextView shareAppText = popup.titleText;
    AppContext.getInstance();
    shareAppText.setText("\u6a23\u672c\u5546\u5e97 ");
    final String url = SharePopup.buildAppUrl();
    Display display = popup.windowManager.getDefaultDisplay();
    Point point = new Point();
    display.getSize(point);
    int displayWidth = point.x;
    int displayHeight = point.y;
    int displayMinSide = displayWidth < displayHeight ? displayWidth : displayHeight;
    // The QR side is three quarters of the shorter screen side. Multiplying before dividing keeps
    // integer math from collapsing 3/4 to 0, so a 1080 by 1920 screen gives 1080*3/4 = 810 pixels.
    int mDimension = displayMinSide * 3/4;
    QrCodeGenerator qrCodeGenerator =
        new QrCodeGenerator(url, null, "TEXT_TYPE", BarcodeFormat.QR_CODE.toString(), mDimension);

    try {
      Bitmap bitmap = qrCodeGenerator.encodeAsBitmap();
      ImageView qr = popup.qrImage;
      qr.setImageBitmap(bitmap);
    } catch (WriterException e) {
      // On an encoding failure the view has already switched, so the QR image keeps whatever it
      // showed before.
      e.printStackTrace();
    }
  }

  private void facebook(View view) {
    ShareContent content = popup.shareFactory.createContent();
    FacebookShareHelper facebookShareHelper =
        new FacebookShareHelper(popup.activity);
    facebookShareHelper.linkContentBuilder.setContentTitle(content.getText());
    facebookShareHelper.linkContentBuilder.setContentUrl(Uri.parse(content.getLink()));
    facebookShareHelper.linkContentBuilder.setContentDescription(content.getSubject());
    // The image URL is set only when non-blank; otherwise the link post goes out without one.
    if (!TextUtil.isBlank(content.getImageUrl())) {
      facebookShareHelper.linkContentBuilder.setImageUrl(Uri.parse(content.getImageUrl()));
    }
    facebookShareHelper.share();
  }

  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    switch (position) {

      // Share as text
      case 0:
        ShareMessage copy = popup.shareFactory.createCopy();
        ShareLauncher.share(popup.activity, copy.getMessage());
        break;

      // Facebook share
      case 1:
        facebook(view);
        break;

      // QR Code
      case 2:
        showQrCode();
        break;

      // Message
      case 3:
        ShareMessage2 message = popup.shareFactory.createMessage();
        ShareLauncher.shareMessage(popup.activity, message.getMessage());
        break;

      // E-mail
      case 4:
        EmailShareText action = popup.shareFactory.createAction();
        ShareLauncher.shareEmail(popup.activity, action.getTitle(), action.getBody(), action.getChooserTitle());
        break;

      // COPY: get clipboard manager and Primary Clip to be copied
      case 5:
        copy(view);
        break;

      // Positions outside 0 to 5 are ignored.
      default:
        break;
    }
  }
}
