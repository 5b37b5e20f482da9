// Replacement for DataDroid's RequestManager: executes requests through the app's RequestService and calls the listeners on the main thread.
package com.foxykeep.datadroid.requestmanager;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.foxykeep.datadroid.service.RequestService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A request equal to one still running is not run again: its listener joins the running one.
 * Each listener of a request hears its outcome once, on the main thread.
 */
public abstract class RequestManager {

    /** Hears how a request ended; every method is called on the main thread. */
    public interface RequestListener {
        void onRequestFinished(Request request, Bundle resultData);

        void onRequestConnectionError(Request request, int statusCode);

        void onRequestDataError(Request request);

        void onRequestCustomError(Request request, Bundle resultData);
    }

    private final Context context;
    private final Class<? extends RequestService> serviceClass;
    private RequestService service;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final HashMap<Request, Set<RequestListener>> runningRequests = new HashMap<Request, Set<RequestListener>>();
    private final RequestListener delivery = new MainThreadDelivery();

    protected RequestManager(Context context, Class<? extends RequestService> serviceClass) {
        this.context = context.getApplicationContext();
        this.serviceClass = serviceClass;
    }

    public final void execute(Request request, RequestListener listener) {
        boolean running;
        synchronized (runningRequests) {
            Set<RequestListener> listeners = runningRequests.get(request);
            running = listeners != null;
            if (!running) {
                listeners = new LinkedHashSet<RequestListener>();
                runningRequests.put(request, listeners);
            }
            if (listener != null) {
                listeners.add(listener);
            }
        }
        if (!running) {
            getService().execute(context, request, delivery);
        }
    }

    /** The listener hears nothing more of the requests now running. */
    public final void removeRequestListener(RequestListener listener) {
        synchronized (runningRequests) {
            for (Set<RequestListener> listeners : runningRequests.values()) {
                listeners.remove(listener);
            }
        }
    }

    private synchronized RequestService getService() {
        if (service == null) {
            try {
                service = serviceClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + serviceClass.getName(), e);
            }
        }
        return service;
    }

    private List<RequestListener> takeListeners(Request request) {
        synchronized (runningRequests) {
            Set<RequestListener> listeners = runningRequests.remove(request);
            return listeners == null ? new ArrayList<RequestListener>() : new ArrayList<RequestListener>(listeners);
        }
    }

    /** Receives the outcome on the worker thread and hands it on through the main Looper. */
    private final class MainThreadDelivery implements RequestListener {

        @Override
        public void onRequestFinished(final Request request, final Bundle resultData) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (RequestListener listener : takeListeners(request)) {
                        listener.onRequestFinished(request, resultData);
                    }
                }
            });
        }

        @Override
        public void onRequestConnectionError(final Request request, final int statusCode) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (RequestListener listener : takeListeners(request)) {
                        listener.onRequestConnectionError(request, statusCode);
                    }
                }
            });
        }

        @Override
        public void onRequestDataError(final Request request) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (RequestListener listener : takeListeners(request)) {
                        listener.onRequestDataError(request);
                    }
                }
            });
        }

        @Override
        public void onRequestCustomError(final Request request, final Bundle resultData) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (RequestListener listener : takeListeners(request)) {
                        listener.onRequestCustomError(request, resultData);
                    }
                }
            });
        }
    }
}
