/*
 * Callback that receives a single String value through onValue.
 */
package app.ui;

public interface StringListener
{
    void onValue(String value);
}
