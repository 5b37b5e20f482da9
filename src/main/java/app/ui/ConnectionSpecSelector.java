/*
 * Walks an ordered list of OkHttp ConnectionSpec entries, hands out the next one the SSL socket is
 * compatible with, and applies it to that socket. A cursor, nextSpecIndex, makes each call resume
 * after the spec chosen last time, so a second call on a new socket tries later specs. After each
 * choice it records whether another compatible spec remains. The isFallback flag it passes on is
 * package-visible and only read here.
 */
package app.ui;

import java.io.IOException;
import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.ConnectionSpec;
import okhttp3.internal.Internal;

public final class ConnectionSpecSelector
{
    private final List<ConnectionSpec> connectionSpecs;
    /**
     * True when a spec compatible with the last socket remains after the one just chosen; every
     * successful selectSpec call refreshes it.
     */
    boolean isFallbackPossible;
    boolean isFallback;
    /**
     * Index where the next search starts; it only moves forward, to one past the last chosen spec.
     */
    private int nextSpecIndex;

    public ConnectionSpecSelector(final List<ConnectionSpec> connectionSpecs) {
        this.nextSpecIndex = 0;
        this.connectionSpecs = connectionSpecs;
    }

    public final ConnectionSpec selectSpec(final SSLSocket sslSocket) throws IOException {
        int i = this.nextSpecIndex;
        ConnectionSpec tlsConfiguration = null;
        for (int size = this.connectionSpecs.size(); i < size; ++i) {
            final ConnectionSpec c = this.connectionSpecs.get(i);
            // Example: with specs [A, B, C] where A is incompatible and B is compatible, B is
            // chosen and nextSpecIndex becomes 2, so the next call looks only at C.
            if (c.isCompatible(sslSocket)) {
                tlsConfiguration = c;
                this.nextSpecIndex = i + 1;
                break;
            }
        }
        // Thrown when no spec from the cursor onward fits, which includes an empty or already
        // exhausted list; the message lists the specs and the socket's enabled protocols.
        if (tlsConfiguration == null) {
            throw new UnknownServiceException("Unable to find acceptable protocols. isFallback=" + this.isFallback + ", modes=" + this.connectionSpecs + ", supported protocols=" + Arrays.toString(sslSocket.getEnabledProtocols()));
        }
        // Checked after the cursor has moved, so it looks only at specs after the chosen one.
        this.isFallbackPossible = this.hasCompatibleSpecAfter(sslSocket);
        final Internal internalCache = Internal.instance;
        // OkHttp's internal hook configures the socket from the chosen spec and passes the
        // fallback flag along.
        internalCache.apply(tlsConfiguration, sslSocket, this.isFallback);
        return tlsConfiguration;
    }

    private boolean hasCompatibleSpecAfter(final SSLSocket socket) {
        for (int i = this.nextSpecIndex, size = this.connectionSpecs.size(); i < size; ++i) {
            final ConnectionSpec candidate = this.connectionSpecs.get(i);
            if (candidate.isCompatible(socket)) {
                return true;
            }
        }
        return false;
    }
}
