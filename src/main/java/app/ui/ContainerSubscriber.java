/*
 * Takes a fan page container result, hides the owner fragment's loading state, then passes the
 * container to the fragment's feed display.
 */
package app.ui;

import com.torlanix.data.model.fanpage.FBContainer;

final class ContainerSubscriber extends ErrorSubscriber {

    private FanPageFragment owner;

    ContainerSubscriber(FanPageFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onNext(Object callbackResult) {
        FBContainer channelContainer = (FBContainer)callbackResult;
        FanPageFragment.hideLoading(this.owner);
        FanPageFragment.showFeed(this.owner, channelContainer);
    }
}
