package network.callback;

import androidx.annotation.w0;

import com.core.network.api.ApiState;

/**
 * total is the body's contentLength, which is -1 when the length is unknown.
 */
public interface ProgressListener {

    @w0
    void onProgress(long current, long total,
                    ApiState state);
}
