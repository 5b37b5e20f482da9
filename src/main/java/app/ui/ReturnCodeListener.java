/*
 * Receives a ReturnCode result through its single method, onResult.
 */
package app.ui;

import com.torlanix.data.model.apiresponse.ReturnCode;

public interface ReturnCodeListener {
    void onResult(ReturnCode result);
}
