package app.ui;

import com.torlanix.data.model.NotifyMessage;
import com.torlanix.data.model.layout.LayoutTemplateData;

/**
 * Factory that creates navigation objects from its various
 * sources.
 * 
 * @see app.ui.Navigator
 * 
 */
public interface NavigatorFactory
{
    /**
     * Each method turns one kind of source into a Navigator that the caller then runs with
     * navigate.
     */
    Navigator createFromText (String text);

    Navigator createFromNotify (NotifyMessage message);

    Navigator createFromLayout (LayoutTemplateData data, int position);
}
