/*
 * Builds the floating-icon config request for one game package and turns the reply into a list of
 * FloatItemConfig for a FloatConfigCallback. requestConfig gathers the package name, SDK and app
 * versions, device identifiers, network type, game-union settings and an optional SDK key and id
 * into request parameters, then starts the request with this task handed over as the receiver.
 * onFinish later parses the content and, unless setCancelled(true) was called first, passes error
 * code, message, items and the remembered package name to the callback. isRunning lets a caller
 * decide whether to cancel this task and replace it.
 */
package com.qihoo.gamecenter.sdk.suspend.config;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.suspend.utils.AppVersionUtil;
import com.qihoo.gamecenter.sdk.suspend.utils.SdkLogger;
import com.qihoo.gamecenter.sdk.suspend.utils.net.ConfigRequestHelper;
import com.qihoo.gamecenter.sdk.suspend.utils.net.ConfigRequestTask;
import com.qihoo.gamecenter.sdk.suspend.utils.net.ConfigRequester;
import com.qihoo.gamecenter.sdk.suspend.utils.net.ConfigResponse;
import com.qihoo.gamecenter.sdk.suspend.utils.net.NetworkTypeUtil;
import com.qihoo.gamecenter.sdk.suspend.utils.urls.ConfigUrls;
import com.qihoo.gamecenter.sdk.suspend.utils.device.DeviceInfo;
import com.qihoo.gamecenter.sdk.suspend.prefs.FloatPrefs;
import com.qihoo.gamecenter.sdk.suspend.localapp.LocalAppFinder;
import com.qihoo.gamecenter.sdk.suspend.localapp.LocalAppInfo;
import com.qihoo.gamecenter.sdk.suspend.remote.QRemoteService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * <p>Description: 新浮标接口请求 异步请求类</p>
 */
public class CurrgameConfigTask extends ConfigRequestTask {
    private final static String TAG = "CurrgameFloatConfigInterfaceTask";

    private Context context;
    private FloatConfigCallback listener;
    /**
     * Set by requestConfig and echoed back in every callback so the receiver knows which package
     * the items belong to; stays null if requestConfig never got a non-empty name.
     */
    private String packageName;
    /**
     * Handle of the last started request; null until one is started, which makes isRunning report
     * false.
     */
    private ConfigRequestHelper request;
    /**
     * Checked only in onFinish: once true, the response is still logged but neither parsed nor
     * delivered.
     */
    private boolean cancelled = false;

    public CurrgameConfigTask(Context context, FloatConfigCallback listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * With a null listener the result is dropped.
     */
    private void notifyResult(int errcode, String errDesc, ArrayList itemLists) {
        if (null != listener) {
            listener.onResult(errcode, errDesc, itemLists, packageName);
        }
    }

    /*
     * 参数：
     * pname 游戏主包名
     * vf 当前游戏使用的360sdk版本号
     * sk  app sign key
     * m1 设备唯一标识
     * m2 设备唯一标识的秘钥
     * nt 网络状态
     */
    public void requestConfig(String packageName, String version) {
        // A null or empty package name starts nothing, so request keeps its old value and the
        // callback is never called.
        if (!TextUtils.isEmpty(packageName)) {
            this.packageName = packageName;
            Map<String, String> params = new HashMap<String, String>();
            params.put("pname", packageName);
            params.put("vf", "" + QRemoteService.getInstance().getSdkVersion(packageName));
            params.put("vapp", String.valueOf(AppVersionUtil.getVersionCode(context, packageName)));
            params.put("sk", Integer.toString(DeviceInfo.signKey));
            params.put("m1", DeviceInfo.getDeviceId(context));
            params.put("m2", DeviceInfo.getDeviceIdKey(context));
            params.put("nt", String.valueOf(NetworkTypeUtil.getNetworkType(context)));

            boolean gameunion = FloatPrefs.isGameUnionEnabled(context);
            params.put("gameunion", String.valueOf(gameunion));
            params.put("gameunionv", FloatPrefs.getGameUnionVersion(context));
            // The SDK key and id are sent only when a local SDK record is found; otherwise both
            // parameters are left out rather than sent empty.
            LocalAppInfo sdkinfo = LocalAppFinder.findSdkInfo(context, packageName);
            if (sdkinfo != null) {
                params.put("sdkkey", sdkinfo.getSdkKey());
                params.put("sdkid", sdkinfo.getSdkId());
            }

            // The returned handle is kept so isRunning can poll its status; a second call replaces
            // the handle of the first.
            request = ConfigRequester.request(context, ConfigUrls.floatConfig, params, this);
        }
    }

    /**
     * 设置任务取消
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    /**
     * @return whether the request is still running
     */
    public boolean isRunning() {
        // PENDING and RUNNING both count as running; only FINISHED ends it.
        if (request == null) return false;
        AsyncTask.Status status = request.getStatus();
        return AsyncTask.Status.FINISHED != status;
    }

    @Override
    protected void onFinish(ConfigResponse response) {
        SdkLogger.log(TAG, "onFinish -- " + response.responseCode);
        SdkLogger.log(TAG, "content -- " + response.content);
        if (!cancelled) {
            // Items are parsed from the content whatever errorCode says, so a failed response
            // still yields whatever parseList returns for that content.
            ArrayList<FloatItemConfig> array = FloatItemConfig.parseList(response.content);
            notifyResult(response.errorCode, response.errorMessage, array);
        }
    }
}
