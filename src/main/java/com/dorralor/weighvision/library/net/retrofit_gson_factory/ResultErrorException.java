/*
 * Checked exception for the app that extends IOException, so any catch of IOException also catches
 * it; its four constructors pass message and cause straight through to IOException.
 */
package com.dorralor.weighvision.library.net.retrofit_gson_factory;

import java.io.IOException;

/*
 * 功能:APP异常处理类
 */
public class ResultErrorException extends IOException {
    public ResultErrorException() {
    }

    public ResultErrorException(String message) {
        super(message);
    }

    public ResultErrorException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public ResultErrorException(Throwable throwable) {
        super(throwable);
    }
}
