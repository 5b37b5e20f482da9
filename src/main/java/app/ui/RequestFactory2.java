package app.ui;

import com.foxykeep.datadroid.requestmanager.Request;

/**
 * Builds a datadroid Request from three strings given by the caller.
 */
public abstract interface RequestFactory2
{
    public abstract Request createRequest(String paramString1, String paramString2, String paramString3);
}
