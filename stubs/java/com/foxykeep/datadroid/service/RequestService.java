// Replacement for DataDroid's RequestService: runs each request's Operation on a pool of worker threads and reports the outcome.
package com.foxykeep.datadroid.service;

import android.content.Context;
import android.os.Bundle;

import com.foxykeep.datadroid.exception.ConnectionException;
import com.foxykeep.datadroid.exception.CustomRequestException;
import com.foxykeep.datadroid.exception.DataException;
import com.foxykeep.datadroid.requestmanager.Request;
import com.foxykeep.datadroid.requestmanager.RequestManager.RequestListener;
import com.foxykeep.datadroid.util.NineYiLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's subclass names an Operation for each request type. The RequestManager creates one
 * instance of that subclass and hands it every request it executes.
 */
public abstract class RequestService {

    private static final String LOG_TAG = RequestService.class.getSimpleName();

    /** The work of one request type; runs on a worker thread. */
    public interface Operation {
        Bundle execute(Context context, Request request)
                throws ConnectionException, DataException, CustomRequestException;
    }

    private ExecutorService executor;

    protected abstract int getMaximumNumberOfThreads();

    public abstract Operation getOperationForType(int requestType);

    /** Gives the Bundle that the listener's onRequestCustomError receives. */
    protected Bundle onCustomRequestException(Request request, CustomRequestException exception) {
        return null;
    }

    /**
     * Runs the request's Operation on a worker thread and tells the listener, on that thread, how
     * it ended. A RuntimeException, or a type with no Operation, counts as a data error.
     */
    public final synchronized void execute(final Context context, final Request request,
            final RequestListener listener) {
        if (executor == null) {
            executor = Executors.newFixedThreadPool(getMaximumNumberOfThreads(), new ThreadFactory() {
                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable, LOG_TAG);
                    thread.setDaemon(true);
                    return thread;
                }
            });
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bundle result;
                try {
                    result = getOperationForType(request.getRequestType()).execute(context, request);
                } catch (ConnectionException e) {
                    NineYiLog.e(LOG_TAG, "ConnectionException", e);
                    listener.onRequestConnectionError(request, e.getStatusCode());
                    return;
                } catch (DataException e) {
                    NineYiLog.e(LOG_TAG, "DataException", e);
                    listener.onRequestDataError(request);
                    return;
                } catch (CustomRequestException e) {
                    NineYiLog.e(LOG_TAG, "CustomRequestException", e);
                    listener.onRequestCustomError(request, onCustomRequestException(request, e));
                    return;
                } catch (RuntimeException e) {
                    NineYiLog.e(LOG_TAG, "RuntimeException", e);
                    listener.onRequestDataError(request);
                    return;
                }
                listener.onRequestFinished(request, result);
            }
        });
    }
}
