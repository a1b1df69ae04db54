/*
 * Fetches the floating-icon menu config for a running game, filters it into menu items for a
 * FloatIconCallback and downloads missing icon and background images on a small thread pool. show
 * stores the callback and context, resets retryCount to 1 and calls loadConfig, which starts a
 * fresh CurrgameConfigTask, cancelling one still in flight, or reschedules itself when there is no
 * network. The task's callback either posts a delayed retry message to the handler or calls
 * applyConfig. retryCount is shared by the network and server-error paths, so together they allow
 * three attempts per show call.
 */
package com.qihoo.gamecenter.sdk.suspend.floatwindow;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;

import com.qihoo.gamecenter.sdk.suspend.cache.image.CacheManager;
import com.qihoo.gamecenter.sdk.suspend.utils.SdkLogger;
import com.qihoo.gamecenter.sdk.suspend.utils.StatReporter;
import com.qihoo.gamecenter.sdk.suspend.utils.device.NetworkUtil;
import com.qihoo.gamecenter.sdk.suspend.prefs.FloatPrefs;
import com.qihoo.gamecenter.sdk.suspend.config.CurrgameConfigTask;
import com.qihoo.gamecenter.sdk.suspend.config.FloatConfigCallback;
import com.qihoo.gamecenter.sdk.suspend.config.FloatItemConfig;
import com.qihoo.gamecenter.sdk.suspend.floatwindow.floattingicon.FloatIconCallback;
import com.qihoo.gamecenter.sdk.suspend.floatwindow.floattingicon.item.FloatIconItem;
import com.qihoo.gamecenter.sdk.suspend.image.download.ImageDownloadListener;
import com.qihoo.gamecenter.sdk.suspend.image.download.ImageDownloadTask;
import com.qihoo.gamecenter.sdk.suspend.remote.AppKeyManager;
import com.qihoo.gamecenter.sdk.suspend.remote.QRemoteService;
import com.qihoo.gamecenter.sdk.suspend.remote.RunningAppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * <p>Description: 服务创建浮标界面</p>
 */
public class FloatWindowController {
    public static int initialState = 1;

    public static void init() {

    }
    
    public void show(Context activity, RunningAppInfo runApp, FloatIconCallback callback) {
        // When any argument is missing or the package name is empty nothing happens, so
        // iconCallback and context keep their earlier values.
        if (callback == null || activity == null || runApp == null || TextUtils.isEmpty(runApp.getPackageName())) return;

        iconCallback = callback;
        context = activity;
        // Each show call gets a fresh budget: counts 1 and 2 may retry, count 3 stops.
        retryCount = 1;
        try {
        	// The app version comes from the remote service; if that call throws RemoteException
        	// the error is only printed and no config is requested.
        	loadConfig(runApp, QRemoteService.getInstance().getAppVersion(runApp.getPackageName()), activity);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Message code the handler reads as "reload config for the RunningAppInfo in obj".
     */
    private final int retryMessage = 1;
    public void loadConfig(final RunningAppInfo appInfo, final String version, final Context activity) {
        if (NetworkUtil.isNetworkAvailable(activity)) {
            // No task yet, or the last one has finished, so a new task can be made without
            // touching the old one.
            if (this.configTask == null || !this.configTask.isRunning()) {
                configTask = new CurrgameConfigTask(activity, new FloatConfigCallback() {
                    @Override
                    public void onResult(int errcode, String errDesc, ArrayList itemLists, String pkgname) {
                        if (TextUtils.isEmpty(appInfo.getPackageName())) {
                            SdkLogger.log("FloatInitConf", "getCurrRunAppName returned null.");
                            return;
                        }

                        // With retryCount starting at 1, errors at counts 1 and 2 schedule a
                        // retry; the third error falls through and that response's items still go
                        // to applyConfig.
                        if (errcode != 0 && retryCount++ < 3) {
                            Message message = new Message();
                            message.what = retryMessage;
                            message.obj = appInfo;
                            handler.sendMessageDelayed(message, 1000 * 15);
                            return;
                        }
                        //创建悬浮窗
                        applyConfig(itemLists, appInfo, activity);
                    }
                });
            } else if (this.configTask.isRunning()) {
                // The old task's late reply is dropped in its onFinish because of this flag, and
                // the new task takes its place.
                this.configTask.setCancelled(true);
                // This callback repeats the one above; a change to one has to be made in the other
                // too.
                this.configTask = new CurrgameConfigTask(activity, new FloatConfigCallback() {
                    @Override
                    public void onResult(int errcode, String errDesc, ArrayList itemLists, String pkgname) {
                        if (TextUtils.isEmpty(appInfo.getPackageName())) {
                            SdkLogger.log("FloatInitConf", "getCurrRunAppName returned null.");
                            return;
                        }

                        if (errcode != 0 && retryCount++ < 3) {
                            Message message = new Message();
                            message.what = retryMessage;
                            message.obj = appInfo;
                            handler.sendMessageDelayed(message, 1000 * 15);
                            return;
                        }
                        //创建悬浮窗
                        applyConfig(itemLists, appInfo, activity);
                    }
                });
            }
            // Both branches above assign a new task, so this always starts a fresh request and
            // never reuses an older task.
            this.configTask.requestConfig(appInfo.getPackageName(), version);
        } else {

            SdkLogger.log("FloatInitConf", "has  no network.");
            // Each retry is posted to the handler 15 seconds later, so the calling thread is not
            // blocked. The shared counter allows at most two extra attempts before giving up
            // silently.
            if (retryCount++ < 3) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Re-entering loadConfig re-checks the network and uses up another count
                        // if it is still down.
                        loadConfig(appInfo, version, activity);
                    }
                }, 1000 * 15);
            }
        }

    }

    /**
     * Created on the first image download and then reused; two threads means at most two downloads
     * run at once.
     */
    private ScheduledExecutorService executor;
    
    /**
     * Results come back through imageListener on a pool thread, not on the handler's thread.
     */
    public void downloadImage(String url, Context activity) {
        if (executor == null) {
            executor = Executors.newScheduledThreadPool(2);
        }
        executor.submit(new ImageDownloadTask(activity, url, imageListener));
    }

    public void downloadImages(ArrayList<String> imgUrls) {
        int len = imgUrls.size();
        for (int i = 0; i < len; i++) {
            // Null or empty URLs are skipped; downloads use the context stored by show.
            if (TextUtils.isEmpty(imgUrls.get(i))) continue;
            downloadImage(imgUrls.get(i), context);
        }
    }

    /**
     * Retries run on the thread that owns this Handler, 15 seconds after the failure and then every
     * 2 seconds until the current task finishes, without blocking that thread. The version is
     * passed as empty.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == retryMessage) {
                if (configTask.isRunning()) {
                    sendMessageDelayed(obtainMessage(retryMessage, msg.obj), 2 * 1000);
                    return;
                }
                // The message carries only the RunningAppInfo, so the context stored by show is
                // used.
                loadConfig((RunningAppInfo) msg.obj, "", context);

            }
        }
    };
    /**
     * Set by show; used by downloadImages, the retry handler, the image listener and the stat
     * reports in applyConfig.
     */
    private Context context;
    /**
     * Never null when a retry message is handled, since such messages are only sent from a task's
     * callback.
     */
    CurrgameConfigTask configTask;
    /**
     * Synchronized because download callbacks can arrive on two pool threads at once; entries are
     * never removed, so the one-retry limit holds for this controller's lifetime.
     */
    private final Set<String> retriedUrls = Collections.synchronizedSet(new HashSet<String>());
    /**
     * A failed or empty download is resubmitted once per URL, so a URL that keeps failing is not
     * retried forever.
     */
    ImageDownloadListener imageListener = new ImageDownloadListener() {
        @Override
        public void onImageDownloaded(String imgPath, String url, int errorCode) {
            if ((errorCode != 0 || TextUtils.isEmpty(imgPath)) && retriedUrls.add(url)) {
                downloadImage(url, context);
            }

        }
    };
    /**
     * Attempt counter for the current show call, starting at 1; loadConfig and the task callbacks
     * increment it.
     */
    private int retryCount;

    public void applyConfig(ArrayList<FloatItemConfig> itemLists, final RunningAppInfo appInfo, final Context activity) {
        // No callback, no items or no package name ends the call, so a failed or empty response
        // never reaches onIconsReady.
        if (iconCallback == null || itemLists == null || itemLists.size() < 1 || appInfo == null || TextUtils.isEmpty(appInfo.getPackageName()))
            return;
        //整理结果，下载图片、创建悬浮窗
        //需要下载的背景图片
        final ArrayList<String> imgUrlList = new ArrayList<String>();
        //悬浮窗菜单控件列表
        List<FloatIconItem> frameItemList = new ArrayList<FloatIconItem>();
        //满足条件的浮标数据
        List<FloatItemConfig> list = new ArrayList<FloatItemConfig>();


        int itemSize = itemLists.size();

        // Read once per call: with game union enabled each item also needs its own stored flag;
        // with it disabled every item except the setting entry is shown.
        final boolean isOpenGameUnion = FloatPrefs.isGameUnionEnabled(activity);

        //循环筛选有效的悬浮窗数据
        for (int i = 0; i < itemSize; i++) {
            FloatItemConfig itemConfig = itemLists.get(i);
            // Every item is tagged with the running package before filtering, including the
            // setting entry that is then skipped.
            itemConfig.setPackageName(appInfo.getPackageName());


            //跳过“水晶球setting”菜单项
            if ("float_setting".equals(itemConfig.getName())) continue;

            FloatIconItem item = new FloatIconItem();
            item.title = itemConfig.getTitle();

            //通过appkey和appid，到相应的渠道apk中请求appkey跳转，并且写入到数据中
            AppKeyManager.getInstance().requestAppKey(itemConfig.getAppKey());
            // Items later hidden by their flag are still added here, so their app keys are cached
            // and their background images downloaded.
            list.add(itemConfig);
            //记录背景图
            if (TextUtils.isEmpty(CacheManager.getInstance().getCachedPath(itemConfig.getBackgroundUrl())) && !TextUtils.isEmpty(itemConfig.getBackgroundUrl()))
                imgUrlList.add(itemConfig.getBackgroundUrl());

            // getBooleanFlag defaults to true, so an item with no stored flag is shown.
            boolean status = FloatPrefs.getBooleanFlag(activity, itemConfig.getName());
            // Same as !isOpenGameUnion || status: union enabled with flag false hides the item,
            // union disabled shows it whatever the flag.
            if (!isOpenGameUnion || (isOpenGameUnion && status)) {
                //记录icon图
                item.iconUrl = itemConfig.getIconUrl();
                //记录菜单项配置
                item.config = itemConfig;
                //记录点击需要链接的“/float” url，和渠道id
                item.jumpUrl = itemConfig.getJumpUrl();

                //记录 图片/更新信息
                if (TextUtils.isEmpty(CacheManager.getInstance().getCachedPath(itemConfig.getIconUrl())) && !TextUtils.isEmpty(itemConfig.getIconUrl()))
                    downloadImage(itemConfig.getIconUrl(), activity);
                //记录菜单列表
                frameItemList.add(item);

                // 打点，某个悬浮窗item显示
                StatReporter.report("360FloatSdk_show_" + itemConfig.getName(), itemConfig.getStatValue(), context);
            }
        }

        //缓存appkey数据
        AppKeyManager.getInstance().cacheConfigs(list);


        if (iconCallback != null) {
            // Items are handed over while their icon downloads may still be running, so they can
            // arrive before their images are cached.
            iconCallback.onIconsReady(frameItemList, appInfo);
        }
        // Background images are queued only after the callback, using the context stored by show.
        if (imgUrlList.size() > 0) downloadImages(imgUrlList);
    }

    /**
     * 图标显示接口回调
     */
    private FloatIconCallback iconCallback;

}
