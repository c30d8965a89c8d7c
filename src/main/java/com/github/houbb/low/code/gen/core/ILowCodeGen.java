package com.github.houbb.low.code.gen.core;

/**
 * 代码生成
 */
public interface ILowCodeGen {

    /**
     * 按上下文生成代码
     *
     * @param context 上下文
     */
    void gen(LowCodeGenContext context);

}
