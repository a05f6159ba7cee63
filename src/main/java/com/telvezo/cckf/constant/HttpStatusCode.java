package com.telvezo.cckf.constant;

/**
 * HTTP status codes the chat web view reacts to.
 */
public enum HttpStatusCode {
    UNAUTHORIZED(401),
    GATEWAY_TIMEOUT(504);

    private final int code;

    HttpStatusCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
