package http2.frame;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import okio.Buffer;

/**
 * Writes HTTP/2 transport frames.
 * 帧写入者
 */
public interface FrameWriter extends Closeable {

    /**
     * HTTP/2 connection preface.
     */
    void connectionPreface() throws IOException;

    void applyAndAck(Settings peerSettings) throws IOException;

    int maxDataLength();

    void synReply(boolean outFinished, boolean inFinished, int streamId, int associatedStreamId,
                  List<Header> headerBlock) throws IOException;

    void data(boolean outFinished, int streamId, Buffer source, int byteCount)
            throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    /**
     * Write settings to the peer.
     * 输出一个 settings 帧给对端
     */
    void settings(Settings settings) throws IOException;

    void ping(boolean ack, int payload1, int payload2) throws IOException;

    /**
     * Inform peer that an additional {@code windowSizeIncrement} bytes can be transmitted.
     */
    void windowUpdate(int streamId, long windowSizeIncrement) throws IOException;

    void goAway(int lastGoodStreamId, ErrorCode errorCode, byte[] debugData) throws IOException;

    /**
     * Inform the peer that we've pushed {@code promisedStreamId} to them.
     */
    void pushPromise(int streamId, int promisedStreamId, List<Header> requestHeaders) throws IOException;

    void flush() throws IOException;
}
