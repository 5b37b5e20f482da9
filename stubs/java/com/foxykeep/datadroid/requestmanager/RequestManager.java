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
 * Each listener of a request hears its outcome once, on the main thread. An outcome that nobody
 * heard is kept until a listener is added to that request again.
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
    private final HashMap<Request, Outcome> missedOutcomes = new HashMap<Request, Outcome>();
    private final RequestListener delivery = new MainThreadDelivery();

    /** How a request ended, told to one listener. */
    private interface Outcome {
        void tell(RequestListener listener);
    }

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
                // Held strongly until the outcome or removeRequestListener; DataDroid holds
                // listeners through weak references.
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

    /**
     * The listener hears how the request ends; if it ended while nobody listened, it hears that
     * outcome now (on the main thread).
     */
    public final void addRequestListener(final RequestListener listener, Request request) {
        final Outcome missed;
        synchronized (runningRequests) {
            Set<RequestListener> listeners = runningRequests.get(request);
            if (listeners != null) {
                listeners.add(listener);
                return;
            }
            // Kept whatever the memory-cache flag; DataDroid's manager keeps only finished results
            // of requests that enable it.
            missed = missedOutcomes.remove(request);
        }
        if (missed != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    missed.tell(listener);
                }
            });
        }
    }

    private synchronized RequestService getService() {
        if (service == null) {
            try {
                // Built by reflection and called directly; DataDroid starts the RequestService as
                // an Android service through an Intent.
                service = serviceClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot create " + serviceClass.getName(), e);
            }
        }
        return service;
    }

    private List<RequestListener> takeListeners(Request request, Outcome outcome) {
        synchronized (runningRequests) {
            Set<RequestListener> listeners = runningRequests.remove(request);
            if (listeners == null || listeners.isEmpty()) {
                missedOutcomes.put(request, outcome);
                return new ArrayList<RequestListener>();
            }
            return new ArrayList<RequestListener>(listeners);
        }
    }

    private void deliver(final Request request, final Outcome outcome) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                for (RequestListener listener : takeListeners(request, outcome)) {
                    outcome.tell(listener);
                }
            }
        });
    }

    /** Receives the outcome on the worker thread and hands it on through the main Looper. */
    private final class MainThreadDelivery implements RequestListener {

        @Override
        public void onRequestFinished(final Request request, final Bundle resultData) {
            deliver(request, new Outcome() {
                @Override
                public void tell(RequestListener listener) {
                    listener.onRequestFinished(request, resultData);
                }
            });
        }

        @Override
        public void onRequestConnectionError(final Request request, final int statusCode) {
            deliver(request, new Outcome() {
                @Override
                public void tell(RequestListener listener) {
                    listener.onRequestConnectionError(request, statusCode);
                }
            });
        }

        @Override
        public void onRequestDataError(final Request request) {
            deliver(request, new Outcome() {
                @Override
                public void tell(RequestListener listener) {
                    listener.onRequestDataError(request);
                }
            });
        }

        @Override
        public void onRequestCustomError(final Request request, final Bundle resultData) {
            deliver(request, new Outcome() {
                @Override
                public void tell(RequestListener listener) {
                    listener.onRequestCustomError(request, resultData);
                }
            });
        }
    }
}
