/*
 * Runtime exception that carries a numeric code together with a message.
 */
package com.telnebex.base.http.exception;

public class ApiException extends RuntimeException {


    public int code;
    public String message;

    /**
     * The message is copied from the wrapped throwable.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable.getMessage();
    }

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
        this.message = message;
    }
}
