/*
 * Unchecked wrapper that lets callers rethrow checked failures such as IOException.
 */
package com.github.houbb.low.code.gen.exception;

/**
 * 低代码生成异常
 */
public class LowCodeGenException extends RuntimeException {

    public LowCodeGenException(Throwable cause) {
        super(cause);
    }

}
