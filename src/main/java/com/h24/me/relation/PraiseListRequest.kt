/*
 * Builds a POST request for the praise list under the help path.
 */
package com.h24.me.relation

import com.h24.common.request.PostRequest
import network.callback.DetailedCallback

class PraiseListRequest<E>(callback: DetailedCallback<E>?) : PostRequest(callback) {
    override fun buildParams(vararg params: Any) {
        // Only the first argument is sent; with none, no parameter is added.
        if (params.isNotEmpty()) {
            addParam("lastMinUpdateAt", params[0])
        }
    }

    override fun getPath(): String {
        return "/help/praiselist"
    }
}
