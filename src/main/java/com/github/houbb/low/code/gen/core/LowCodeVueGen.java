package com.github.houbb.low.code.gen.core;

/**
 * vue 页面生成：LowCodeVueGenContext 只打开 genVue，所以 LowCodeGen 只写 vue 页面
 */
public class LowCodeVueGen extends LowCodeGen {
}
