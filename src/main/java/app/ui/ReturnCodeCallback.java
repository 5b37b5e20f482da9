package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

/**
 * Hears how a cart request ended.
 */
public interface ReturnCodeCallback {
    /**
     * Receives the return code of a cart request.
     */
    void onResult(ReturnCode returnCode);
}
