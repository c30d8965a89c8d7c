package com.github.houbb.low.code.gen.core;

/**
 * vue 生成的上下文：只设置 genVue，其余的生成开关保持 false
 */
public class LowCodeVueGenContext extends LowCodeGenContext {
}
