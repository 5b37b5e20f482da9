/*
 * Contract for components that accept a DataDroid Request to send.
 */
package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

public interface RequestSender {
	void sendRequest(Request request);
}
