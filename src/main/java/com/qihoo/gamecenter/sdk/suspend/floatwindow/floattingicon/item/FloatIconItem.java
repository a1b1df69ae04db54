/*
 * Plain holder with public fields for one float menu icon: its title, icon URL, jump URL and item
 * config.
 */
package com.qihoo.gamecenter.sdk.suspend.floatwindow.floattingicon.item;

import com.qihoo.gamecenter.sdk.suspend.config.FloatItemConfig;

/**
 * <p>Description: 浮标菜单中的一个图标</p>
 */
public class FloatIconItem {
    public String title;
    public String iconUrl;
    public FloatItemConfig config;
    public String jumpUrl;
}
