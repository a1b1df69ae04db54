/*
 * Callback that gets the float menu's icon items once they are ready, together with the running
 * game's info.
 */
package com.qihoo.gamecenter.sdk.suspend.floatwindow.floattingicon;

import com.qihoo.gamecenter.sdk.suspend.floatwindow.floattingicon.item.FloatIconItem;
import com.qihoo.gamecenter.sdk.suspend.remote.RunningAppInfo;

import java.util.List;

/**
 * <p>Description: 浮标图标准备好后的回调</p>
 */
public interface FloatIconCallback {

    void onIconsReady(List<FloatIconItem> items, RunningAppInfo appInfo);
}
