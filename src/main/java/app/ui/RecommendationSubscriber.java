/*
 * Subscriber that passes each received recommendation object to InfoModuleFragment, stopping the
 * fragment's refresh indicator first when it was created for a refresh.
 */
package app.ui;

import com.torlanix.data.model.infomodule.InfoModuleRecommandation;

final class RecommendationSubscriber extends ErrorSubscriber {
	private InfoModuleFragment fragment;
	private boolean            refresh;

	RecommendationSubscriber(InfoModuleFragment fragment, boolean refresh) {
		this.fragment = fragment;
		this.refresh = refresh;
	}

	@Override
	public void onNext(Object recommendations) {
		// The cast throws ClassCastException if any other type is emitted.
		InfoModuleRecommandation infoModuleRecommandation = (InfoModuleRecommandation) recommendations;
		if (this.refresh) {
			this.fragment.stopRefreshing();
		}

		this.fragment.showRecommendations(infoModuleRecommandation);
	}
}
