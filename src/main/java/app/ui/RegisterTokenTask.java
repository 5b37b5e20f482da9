/*
 * Job run on a worker thread that fetches the push token, saves it, and reports it to the
 * service's handler.
 */
package app.ui;

import android.os.Message;

import java.io.IOException;

final class RegisterTokenTask implements Runnable
{
    private GcmRegistrationService service;

    RegisterTokenTask(GcmRegistrationService service)
    {
        this.service = service;
    }

    @Override
    public final void run()
    {
        try
        {
            // If the Play Services check fails, no message is posted, so the service takes no
            // further step.
            if (AppHelper.checkPlayServices(AppContext.getInstance()))
            {
                AppHelper.noOp();

                new GcmRegistrar(AppContext.getInstance());

                // 從 gcm server 取得 gcm 裝置 Token
                String fchToken = GcmRegistrar.fetchToken();
                GcmRegistrar.saveToken(fchToken);

                Message msg = new Message();
                msg.obj = fchToken;
                msg.what = 0;
                // what 0 tells the handler that obj holds the token.
                service.handler.sendMessage(msg);
            }
        }
        catch (IOException ex)
        {
            ex.printStackTrace();

            Message msg = new Message();
            msg.obj = ex.getMessage();
            // what 1 carries the exception message, which the handler only logs.
            msg.what = 1;
            service.handler.sendMessage(msg);
        }
    }
}
