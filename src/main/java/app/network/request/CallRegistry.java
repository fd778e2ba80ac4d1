/*
 * Process-wide registry that maps a tag object to the set of in-flight ApiRequest handles created
 * with it, so lifecycle hooks can cancel a whole group at once. RequestTask registers each handle
 * in execute and unregisters it when a result is dispatched.
 */
package app.network.request;

import com.core.network.api.ApiRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class CallRegistry {
    private volatile static CallRegistry obj;
    private Map<Object, Set<ApiRequest>> calls = Collections.synchronizedMap(new HashMap<Object, Set<ApiRequest>>());

    private CallRegistry() {
    }

    public static CallRegistry getInstance() {
        if (obj == null) {
            synchronized (CallRegistry.class) {
                if (obj == null) {
                    obj = new CallRegistry();
                }
            }
        }
        return obj;
    }

    public void register(Object tag, ApiRequest handle) {
        Set<ApiRequest> reqs;
        if ((reqs = calls.get(tag)) == null) {
            // The second lookup under the class lock keeps two threads from each installing a set
            // for the same new tag and losing one thread's handles.
            synchronized (CallRegistry.class) {
                if ((reqs = calls.get(tag)) == null) {
                    reqs = Collections.synchronizedSet(new HashSet<ApiRequest>());
                    calls.put(tag, reqs);
                }
            }
        }
        reqs.add(handle);
    }

    public void cancelAll(Object tag) {
        Set<ApiRequest> reqs = calls.get(tag);
        if (reqs != null && !reqs.isEmpty()) {
            // A synchronized set must be locked by hand while it is iterated; otherwise a
            // concurrent add or remove can throw ConcurrentModificationException.
            synchronized (reqs) {
                for (ApiRequest req : reqs) {
                    req.cancel();
                }
            }
            reqs.clear();
        }
        calls.remove(tag);
    }

    public boolean unregister(Object tag, ApiRequest req) {
        Set<ApiRequest> reqs = calls.get(tag);
        if (reqs != null) {
            boolean result = reqs.remove(req);
            // A null tag (a request with no setTag) keeps its set in the map even when empty; only
            // cancelAll(null) removes it.
            if (reqs.isEmpty() && tag != null) calls.remove(tag);
            return result;
        }
        return false;
    }
}
