/*
 * Single-method callback that reports a selected integer index to its implementer.
 */
package app.ui;

interface IndexCallback {
    void  onIndexSelected(int index);
}
