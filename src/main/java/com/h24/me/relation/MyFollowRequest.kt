/*
 * Builds a POST request for the current user's follow list.
 */
package com.h24.me.relation

import com.h24.common.request.PostRequest
import network.callback.DetailedCallback

/**
 * 关注列表，参数一为 lastMinUpdateAt
 */
class MyFollowRequest<E>(callback: DetailedCallback<E>?) : PostRequest(callback) {

    override fun buildParams(vararg params: Any) {
        // With no arguments the parameter is left out; arguments after the first are ignored.
        if (params.isNotEmpty()) {
            addParam("lastMinUpdateAt", params[0])
        }
    }

    override fun getPath(): String {
        return "/user/myfollow"
    }
}
