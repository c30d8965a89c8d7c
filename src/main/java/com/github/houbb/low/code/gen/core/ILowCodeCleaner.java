package com.github.houbb.low.code.gen.core;

/**
 * 代码清理
 */
public interface ILowCodeCleaner {

    /**
     * 按上下文删除生成的代码
     *
     * @param context 上下文
     */
    void clean(LowCodeCleanerContext context);

}
