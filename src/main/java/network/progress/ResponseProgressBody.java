/*
 * Wraps a response body so each read from its source reports the bytes received to a
 * ProgressListener. source() wraps the body's source in a counting ForwardingSource once and
 * caches it, so the counters cover the whole read. The state moves from RESPONSE_START through
 * RESPONSE_PROCESS to RESPONSE_END.
 */
package network.progress;

import com.core.network.api.ApiState;

import java.io.IOException;

import network.callback.ProgressListener;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 包装响应体用于监听下载进度
 */
public class ResponseProgressBody extends ResponseBody {

    private final ResponseBody body;
    private BufferedSource bufferedSource;
    private final ProgressListener listener;
    private ApiState state;

    public ResponseProgressBody(ResponseBody responseBody, ProgressListener progressListener) {
        body = responseBody;
        listener = progressListener;
    }

    private Source wrapSource(Source originalSource) {

        return new ForwardingSource(originalSource) {
            long bytesRead = 0L;
            long totalLength = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long count = super.read(sink, byteCount);
                // An unknown length of -1 is passed on as the total; a zero length is queried
                // again on each read.
                if (totalLength == 0) {
                    //获得contentLength的值，后续不再调用
                    totalLength = contentLength();
                }
                //增加当前读取的字节数
                bytesRead += count != -1 ? count : 0;
                //回调
                if (listener != null) {

                    if (state == null) {
                        state = ApiState.RESPONSE_START;
                        listener.onProgress(0, totalLength, state);
                    }

                    // Only end of stream (-1) ends the transfer, not reaching the length: 1000
                    // bytes read as 600, 400, then -1 give START(0), PROCESS(600), PROCESS(1000),
                    // END(1000), and further -1 reads report nothing.
                    if (count == -1) {
                        if (state == ApiState.RESPONSE_END) {
                            return count;
                        }
                        state = ApiState.RESPONSE_END;
                    } else {
                        state = ApiState.RESPONSE_PROCESS;
                    }
                    listener.onProgress(bytesRead, totalLength, state);
                }
                return count;
            }
        };
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public BufferedSource source() {
        // Caching the wrapped source keeps repeated source() calls on one counter and one state.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(wrapSource(body.source()));
        }
        return bufferedSource;
    }
}
