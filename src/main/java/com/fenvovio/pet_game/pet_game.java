/*
 * Main game activity: it loads the native libraries and sets up the Cocos2d-x host with its
 * sharing, web view and plugin helpers. It can also create a third-party platform object by
 * reflection, then starts and binds NotificationService. Lifecycle callbacks are passed on to that
 * platform object when one exists. The add, start and stop methods forward to the service's binder
 * once onServiceConnected has stored it, and calls made before then are dropped.
 */
package com.fenvovio.pet_game;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.KeyEvent;

import cn.sharesdk.framework.ShareSDK;

import com.util.game.DeviceUtil;
import com.util.game.IThirdPlat;
import com.util.game.ShareSDKAndroid;
import com.util.game.WebViewAndroid;

import java.lang.reflect.Constructor;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.plugin.PluginWrapper;

public class pet_game extends Cocos2dxActivity{
	static {
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("pet_game");
	}
	public static IThirdPlat thirdPlat;
	/**
	 * Set to this activity in onCreate and returned by getContext, giving static code a Context;
	 * it is null until then.
	 */
	public static Context STATIC_REF = null;
	private INotificationService iNotificationService;

	
	public void onCreate(Bundle savedInstanceState) {
		Log.v("petdev", "pet_game_create");
		DeviceUtil.init(this);
		super.onCreate(savedInstanceState);
		STATIC_REF = this;
		ShareSDK.initSDK(this);
		ShareSDKAndroid.init(this);
		WebViewAndroid.init(this);
		PluginWrapper.init(this);
		PluginWrapper.setGLSurfaceView(Cocos2dxGLSurfaceView.getInstance());
		
        this.getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// the third-party platform is optional and loaded by name
		try{
			Class<?> thirdPlatClass = Class.forName("com.util.ThirdPlat.ThirdPlatImpl");
			Class[] types = new Class[1];
			types[0] = pet_game.class;
			Object[] conValues = new Object[1];
			conValues[0] = this;
			// Looks for a public constructor taking one pet_game; if the class or constructor is
			// absent, the catch leaves thirdPlat null and the null checks below skip it.
			Constructor<?> con = thirdPlatClass.getConstructor(types);
			thirdPlat = (IThirdPlat)con.newInstance(conValues);
		}catch(Exception e){
			// toString is never null, unlike getMessage, which Log.i rejects.
			Log.i("", e.toString());
		}
		
		Intent intent = new Intent(this, NotificationService.class);
		// Starting the service as well as binding it keeps it running after unbindService in
		// onDestroy.
		startService(intent);
		bindService(intent, serviceConnection, BIND_AUTO_CREATE);
	}
	
	public static Context getContext() {
		return STATIC_REF;
	}
	
	protected void onResume() {
		if (thirdPlat != null)
			thirdPlat.onResume();
		super.onResume();
	}
	
	protected void onPause() {
		if (thirdPlat != null)
			thirdPlat.onPause();
		super.onPause();
	}
	
	protected void onDestroy() {
		if (thirdPlat != null)
			thirdPlat.onDestroy();
		unbindService(serviceConnection);
		super.onDestroy();
	}
	/**
	 * Returns false without calling super, so the activity's default key handling is not run from
	 * here.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
    }
	
	ServiceConnection serviceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Turns the raw binder into the INotificationService proxy; until this runs, the
            // forwarding methods below do nothing.
            iNotificationService = INotificationService.Stub.asInterface(service);
        }
    };
    
    /**
     * sTime must match the service's yyyy-MM-dd HH:mm:ss pattern or the service drops the message;
     * any exception from the call is logged, not thrown.
     */
    public void addNotificationMessage(String sTime, String sText, int hours, boolean isCircle) {
        if (iNotificationService != null) {
            Log.v("pet_game","invoke add message");
            try {
                iNotificationService.invokeAddMessage(sTime, sText, hours, isCircle);
            } catch (Exception e) {
                Log.v("pet_game", "interface is null");
            }
        }
    }
    
    /**
     * Needed after binding, since onBind pauses the service's poller.
     */
    public void startNotificationService() {
        if (iNotificationService != null) {
            Log.v("pet_game","invoke start service");
            try {
                iNotificationService.invokeStartNotificationService();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Pauses delivery and clears every queued message in the service.
     */
    public void stopNotificationService() {
        if (iNotificationService != null) {
            Log.v("pet_game","invoke stop service");
            try {
                iNotificationService.invokeStopNotificationService();
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
