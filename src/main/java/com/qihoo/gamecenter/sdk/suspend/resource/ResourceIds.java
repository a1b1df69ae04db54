/*
 * Holds int ids for views built in code, each derived from the String.hashCode of a fixed name
 * made non-negative by abs. Since String.hashCode depends only on the characters, the same name
 * yields the same id on every run. Changing a name string, even only its case, changes its id.
 */
package com.qihoo.gamecenter.sdk.suspend.resource;

public class ResourceIds {
	
	/**
	 * Negates negative hash codes, e.g. "ab".hashCode() is 97*31+98 = 3105 and stays as is;
	 * Integer.MIN_VALUE would overflow and stay negative.
	 */
	private static int abs(int code){
		return code<0?-code:code;
	}
	
	//主布局
	public static int layoutFloatingId=abs("layout_floating".hashCode());
	//浮标控件
	public static int baseFloatingLayoutId=abs("base_floating_layout".hashCode());
	//动态背景ImageView
	public static int rotateIconViewId=abs("rotate_icon_view".hashCode());
	//浮标ImageView
	public static int baseIconViewId=abs("base_icon_view".hashCode());

	//浮标点击后主布局
	public static int layoutFloatingMenuId=abs("layout_floating_menu".hashCode());
	//浮标菜单菜单ListView
	public static int iconListViewMenuId=abs("icon_list_view_menu".hashCode());
	//浮标菜单控件
	public static int baseFloatingLayoutMenuId=abs("base_floating_layout_menu".hashCode());
	//浮标菜单更多按钮
	public static int moreMenuItemId=abs("more_menu_item".hashCode());
	//菜单中的数字1
	public static int menuItem1Id=abs("menu_item_1".hashCode());
	//菜单中的数字2
	public static int menuItem2Id=abs("menu_item_2".hashCode());
	//菜单中的数字3
	public static int menuItem3Id=abs("menu_item_3".hashCode());
	//菜单中的数字4
	public static int menuItem4Id=abs("menu_item_4".hashCode());
	//菜单中的数字5
	public static int menuItem5Id=abs("menu_item_5".hashCode());
	//浮标菜单ListView每一条Item id
	public final static int floatingItemLayoutId=abs("floating_item_layout".hashCode());
	/**
	 * Final, but computed by a method call, so these are set during class initialization rather
	 * than inlined as constants.
	 */
	public final static int imageIconViewId=abs("image_icon_view".hashCode());
	public final static int redPointViewId=abs("red_point_view".hashCode());
	public final static int imageIconTextId=abs("image_icon_text".hashCode());

	//设置主页面
	public final static int settingLayoutId=abs("setting_layout".hashCode());
	/**
	 * Names here mix camelCase and underscores; the id comes from the exact string as written.
	 */
	public final static int closeSettingViewId=abs("closeSettingView".hashCode());
	public final static int settingScollLayoutId=abs("settingScollLayout".hashCode());
	public final static int hideAllLayoutId=abs("hideAllLayout".hashCode());
	public final static int showRaiderTvId=abs("showRaiderTv".hashCode());
	public final static int hideTipsId=abs("hideTips".hashCode());
	public final static int showHideAllOnId=abs("show_hide_all_on".hashCode());
	public final static int showHideAllOffId=abs("show_hide_all_off".hashCode());

	public final static int settingItemIconId=abs("settingItemIcon".hashCode());
	public final static int settingItemTextId=abs("settingItemText".hashCode());
	public final static int settingItemCheckOnId=abs("setting_item_check_on".hashCode());
	public final static int settingItemCheckOffId=abs("setting_item_check_off".hashCode());
}
