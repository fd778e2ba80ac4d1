package com.h24.me.relation

import com.h24.common.request.PostRequest
import network.callback.DetailedCallback

class PraiseListRequest<E>(callback: DetailedCallback<E>?) : PostRequest(callback) {
    override fun putParams(vararg params: Any) {
        // Only params[0] is sent as lastMinUpdateAt; with no arguments the key is omitted.
        if (params.isNotEmpty()) {
            put("lastMinUpdateAt", params[0])
        }
    }

    override fun getUrl(): String {
        return "/help/praiselist"
    }
}
