/*
 * Builds first-attempt and retry Requests from a service name and a count.
 */
package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

public interface RetryRequestFactory {

	public Request createRequest(String serviceName, int requests);

	public Request createRetryRequest(String serviceName, int requests);
}
