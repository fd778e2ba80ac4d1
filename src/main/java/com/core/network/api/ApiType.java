package com.core.network.api;

/**
 * How a request is sent: GET puts the params in the query, POST sends them as JSON, POST_FORM as a
 * form, POST_UPLOAD as multipart with files, DOWNLOAD saves the body to a file.
 */
public enum ApiType {
    GET,
    POST,
    POST_FORM,
    POST_UPLOAD,
    DOWNLOAD
}
