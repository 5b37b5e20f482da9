/*
 * Read-only view of a response's retry limit, title and length.
 */
package app.ui;

public interface ResponseInfo {
    public int getMaxRetries();
    public String getTitle();
    public int getLength();
}
