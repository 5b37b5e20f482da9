/*
 * Contract for a closeable HTTP/2-style frame connection. readNextFrame takes an
 * Http2Reader.ReaderCallback and returns a boolean, and flushFrames flushes. FrameHandler declares
 * one method per frame kind: data, headers, rstStream, settings, ping, goAway, windowUpdate and
 * pushPromise. Only data and pushPromise may throw IOException.
 */
package app.ui;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

public interface FrameConnection extends Closeable
{
    boolean readNextFrame(Http2Reader.ReaderCallback p0) throws IOException;

    void flushFrames() throws IOException;

    public interface FrameHandler
    {
        void data(boolean p0,
                  int p1,
                  DataBuffer p2,
                  int p3) throws IOException;

        void headers(boolean p0,
                     boolean p1,
                     int p2,
                     List<HeaderField> p3,
                     HeaderBlock p4);

        void rstStream(int p0,
                       ErrorCode p1);

        void settings(boolean p0,
                      SettingsFrame p1);

        void ping(boolean p0,
                  int p1,
                  int p2);

        void goAway(int p0,
                    GoAwayCode p1);

        void windowUpdate(int p0,
                          long p1);

        void pushPromise(int p0,
                         List<HeaderField> p1) throws IOException;
    }
}
