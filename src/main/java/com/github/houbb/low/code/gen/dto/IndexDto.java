/*
 * Plain bean for one home-page menu entry, holding an icon, a display name and the route it opens,
 * each exposed through a getter and setter.
 */
package com.github.houbb.low.code.gen.dto;

/**
 * 首页菜单项
 */
public class IndexDto {

    /**
     * 图标
     */
    private String icon;

    /**
     * 名称
     */
    private String name;

    /**
     * 路由
     */
    private String index;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

}
