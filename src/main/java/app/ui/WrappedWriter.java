/*
 * Forwards flush and close to the sink field, which must be assigned before either call or a
 * NullPointerException follows.
 */
package app.ui;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

import okio.BufferedSink;
import okio.Sink;

/**
 * flush and close forward to sink.
 */
public final class WrappedWriter implements Closeable, Flushable
{
    Sink                 sink;
    private BufferedSink delegate;

    @Override
    public final void flush() throws IOException {
        this.sink.flush();
    }

    @Override
    public final void close() throws IOException {
        this.sink.close();
    }

}
