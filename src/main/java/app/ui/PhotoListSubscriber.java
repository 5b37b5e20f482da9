/*
 * Turns a JSON photo response into a list of image source strings for the owner activity's zoom
 * pager. When the first attachment has no sub-attachments, the JSON is parsed again as a single
 * photo and one source is taken. Otherwise every sub-attachment's source is collected in order.
 * The page label starts at page zero, and the progress bar is hidden last.
 */
package app.ui;

import android.view.View;

import com.torlanix.data.model.fanpage.FBAttachment;
import com.torlanix.data.model.fanpage.FBPhotoData;
import com.torlanix.data.model.fanpage.FBPhotos;
import com.torlanix.data.model.fanpage.FBSubPhoto;

import java.util.ArrayList;

final class PhotoListSubscriber extends ErrorSubscriber {

    private PhotoActivity owner;

    PhotoListSubscriber(PhotoActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(Object callbackResult) {
        String json = (String)callbackResult;
        ArrayList<String> photoList = new ArrayList<String>();
        new PhotoLoader.Builder().attach(this.owner.photoView);
        FBPhotos channelPhotos = ApiConfig.gson.fromJson(json, FBPhotos.class);

        // Only the first attachment in the data is examined; any later ones are ignored.
        if (((FBAttachment) channelPhotos.getData().get(0)).getSubAttachment() == null) {
            photoList.add(((FBPhotoData) ApiConfig.gson
                    .fromJson(json, FBSubPhoto.class)
                    .getData()
                    .get(0))
                    .getMedia()
                    .getImage()
                    .getSrc());
        } else {
            for (int i = 0; i < ((FBAttachment) channelPhotos.getData().get(0)).getSubAttachment().getData().size(); i++) {
                photoList.add(((FBPhotoData) ((FBAttachment) channelPhotos
                        .getData()
                        .get(0))
                        .getSubAttachment()
                        .getData()
                        .get(i))
                        .getMedia()
                        .getImage()
                        .getSrc());
            }
        }

        // The adapter is stored on the owner before its getCount is read for the page label.
        this.owner.adapter = new ZoomPagerAdapter(this.owner, photoList, this.owner);
        this.owner.pageText.setText(PhotoActivity.getPageText(this.owner, 0, this.owner.adapter.getCount()));
        this.owner.viewPager.setAdapter(this.owner.adapter);

        this.owner.progressBar.setVisibility(View.GONE);
    }
}
