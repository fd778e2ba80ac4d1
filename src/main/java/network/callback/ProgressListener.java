/*
 * Receives transferred and total byte counts with a transfer state, on worker threads.
 */
package network.callback;

import androidx.annotation.WorkerThread;

import com.core.network.api.ApiState;

public interface ProgressListener {

    @WorkerThread
    void onProgress(long current, long total,
                    ApiState state);
}
