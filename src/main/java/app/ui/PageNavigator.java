/*
 * Callbacks to open a page by id, a link or a section.
 */
package app.ui;

public interface PageNavigator {
    void openPage(int pageId, String title);

    void openLink(String linkUrl, String title);

    void openSection(String sectionName);
}
