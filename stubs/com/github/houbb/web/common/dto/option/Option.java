// Stand-in for the maker's web library, which may not be fetched: only the members this project calls.
package com.github.houbb.web.common.dto.option;

/**
 * 选项：键和显示名
 */
public class Option {

    private final String key;

    private final String label;

    private Option(String key, String label) {
        this.key = key;
        this.label = label;
    }

    public static Option of(String key, String label) {
        return new Option(key, label);
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

}
