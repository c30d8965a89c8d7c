// Stand-in for the maker's utility library, which may not be fetched: only the members this project calls.
package com.github.houbb.heaven.util.lang;

/**
 * 字符串工具
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * 首字母大写
     *
     * @param string 字符串
     * @return 结果
     */
    public static String capitalFirst(String string) {
        if (string == null || string.isEmpty()) {
            return string;
        }
        return Character.toUpperCase(string.charAt(0)) + string.substring(1);
    }

    /**
     * 下划线转驼峰：去掉每个 _，其后的字母大写，首字母不变
     *
     * @param string 字符串
     * @return 结果
     */
    public static String underlineToCamel(String string) {
        StringBuilder builder = new StringBuilder();
        boolean upper = false;
        for (char c : string.toCharArray()) {
            if (c == '_') {
                upper = true;
            } else {
                builder.append(upper ? Character.toUpperCase(c) : c);
                upper = false;
            }
        }
        return builder.toString();
    }

}
