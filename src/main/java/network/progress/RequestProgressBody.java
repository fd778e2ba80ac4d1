/*
 * Wraps a request body so each write to the network sink reports the bytes sent to a
 * ProgressListener. writeTo wraps the given sink in a counting ForwardingSink. The state field is
 * shared across writes and moves from REQUEST_START through REQUEST_PROCESS to REQUEST_END.
 */
package network.progress;

import com.core.network.api.ApiState;

import java.io.IOException;

import network.callback.ProgressListener;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * 包装请求体用于监听上传进度
 */
public class RequestProgressBody extends RequestBody {

    private final RequestBody body;
    private final ProgressListener listener;
    private BufferedSink bufferedSink;
    /**
     * Last reported transfer state, kept across writeTo calls.
     */
    private ApiState state;

    public RequestProgressBody(RequestBody requestBody, ProgressListener progressListener) {
        body = requestBody;
        listener = progressListener;
    }

    private Sink wrapSink(Sink originalSink) {
        return new ForwardingSink(originalSink) {
            long bytesWritten = 0L;
            long totalLength = 0L;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                super.write(source, byteCount);
                // A zero length is queried again on each write; an unknown length of -1 is kept,
                // so bytesWritten never equals it and only REQUEST_PROCESS follows the start.
                if (totalLength == 0) {
                    //获得contentLength的值，后续不再调用
                    totalLength = contentLength();
                }

                //增加当前写入的字节数
                bytesWritten += byteCount;
                //回调
                if (listener != null) {

                    // START is reported once per body, since state is never reset.
                    if (state == null) {
                        state = ApiState.REQUEST_START;
                        listener.onProgress(0, totalLength, state);
                    }

                    // For 1000 bytes written as 600 then 400, the reports are START(0,1000),
                    // PROCESS(600,1000), then END(1000,1000); a retry that reaches the total again
                    // after END returns without reporting.
                    if (bytesWritten == totalLength) {
                        if (state == ApiState.REQUEST_END) {
                            return;
                        }
                        state = ApiState.REQUEST_END;
                    } else {
                        state = ApiState.REQUEST_PROCESS;
                    }
                    listener.onProgress(bytesWritten, totalLength, state);
                }
            }
        };
    }

    @Override
    public long contentLength() throws IOException {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // OkHttp gives a new sink on each write (a retry or follow-up), so each is wrapped anew;
        // its counters start again while state carries over.
        //包装完成的BufferedSink
        bufferedSink = Okio.buffer(wrapSink(sink));
        //写入
        body.writeTo(bufferedSink);
        //必须调用flush，否则最后一部分数据可能不会被写入
        bufferedSink.flush();
    }
}
