// Stand-in for the maker's utility library, which may not be fetched: only the members this project calls.
package com.github.houbb.heaven.util.common;

/**
 * 参数校验
 */
public final class ArgUtil {

    private ArgUtil() {
    }

    /**
     * 字符串不可为空
     *
     * @param value 值
     * @param name  参数名称
     */
    public static void notEmpty(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException(name + " can not be empty!");
        }
    }

    /**
     * 数组不可为空
     *
     * @param array 数组
     * @param name  参数名称
     */
    public static void notEmpty(Object[] array, String name) {
        if (array == null || array.length == 0) {
            throw new IllegalArgumentException(name + " can not be empty!");
        }
    }

}
