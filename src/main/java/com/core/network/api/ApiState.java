package com.core.network.api;

/**
 * Progress stages reported to a ProgressListener: upload of the request body, then download of the
 * response body. Each tells its side (isRequest) and its step (getState).
 */
public enum ApiState {
    REQUEST_START(true, State.START),
    REQUEST_PROCESS(true, State.PROCESS),
    REQUEST_END(true, State.FINISH),
    RESPONSE_START(false, State.START),
    RESPONSE_PROCESS(false, State.PROCESS),
    RESPONSE_END(false, State.FINISH);

    public enum State {
        START,
        PROCESS,
        FINISH
    }

    private final boolean request;
    private final State state;

    ApiState(boolean request, State state) {
        this.request = request;
        this.state = state;
    }

    /**
     * True for the upload of the request body, false for the download of the response.
     */
    public boolean isRequest() {
        return request;
    }

    public State getState() {
        return state;
    }
}
