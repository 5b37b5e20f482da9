/*
 * Lazily created, synchronized singleton DataDroid RequestManager whose requests go to
 * AppRequestService; only the context given on the first call reaches the RequestManager
 * constructor.
 */
package app.ui;

import android.content.Context;

import com.foxykeep.datadroid.requestmanager.RequestManager;

public final class DataRequestManager extends RequestManager {

    private static DataRequestManager instance;

    public static synchronized DataRequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new DataRequestManager(context);
        }
        return instance;
    }

    private DataRequestManager(Context context) {
        super(context, AppRequestService.class);
    }
}
