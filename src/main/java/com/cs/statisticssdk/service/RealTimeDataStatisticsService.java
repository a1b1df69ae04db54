/*
 * Reports the host app's foreground state each time the service is started with extras. The report
 * depends on how that state compares with the state at the previous start. In the foreground it
 * sends a real-time report built from the account and role extras. The first foreground start
 * after a background one also calls StatisticsManager stopRealTimeOnline and then loginPlayer. The
 * first background start after a foreground one calls loginOut.
 */
package com.cs.statisticssdk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import com.cs.statisticssdk.factory.IProvider;
import com.cs.statisticssdk.factory.RealTimeDataFactory;
import com.cs.statisticssdk.http.utils.AppUtil;
import com.cs.statisticssdk.sdk.StatisticsManager;
import com.cs.statisticssdk.statistics.IDataStatistics;

public class RealTimeDataStatisticsService extends Service {

	/**
	 * These are the keys callers put in the start intent's extras. Each is read with
	 * Bundle.getString, so a missing key is passed on as null.
	 */
	public static final String ACCOUNT_ID = "account_id";
	public static final String ACCOUNT_TYPE = "account_type";
	public static final String GAME_SERVER = "game_server";
	public static final String ROLE_NAME = "role_name";
	public static final String ROLE_LEVEL = "role_level";
	
	/**
	 * This starts as true. A first start in the foreground therefore triggers no login calls,
	 * while a first start in the background calls loginOut.
	 */
	boolean preRunningForeGround = true;

	@Override
	public IBinder onBind(Intent intent) {
		// Returning null means clients cannot bind, so the service is driven through start
		// intents.
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// A null intent, or one without extras, skips all reporting and leaves
		// preRunningForeGround as it was.
		if (intent != null) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				
				boolean runningForeGround = AppUtil.isRunningForeground(this);
				System.out.println("service runningForeGround->"+runningForeGround);
				System.out.println("service preRunningForeGround->"+preRunningForeGround);
				
				if(runningForeGround){
					String accountId = bundle.getString(ACCOUNT_ID);
					String accountType = bundle.getString(ACCOUNT_TYPE);
					String gameServer = bundle.getString(GAME_SERVER);
					String roleName = bundle.getString(ROLE_NAME);
					String roleLevel = bundle.getString(ROLE_LEVEL);
					
					System.out.println("accountId = "+accountId);
					System.out.println("accountType = "+accountType);
					System.out.println("gameServer = "+gameServer);
					System.out.println("roleName = "+roleName);
					System.out.println("roleLevel = "+roleLevel);
					
					statistics(new RealTimeDataFactory(this, accountId, accountType,
							gameServer, roleName, roleLevel));
					
					if(!preRunningForeGround){//后台切换到前台
						StatisticsManager.getInstance().stopRealTimeOnline(this);
						StatisticsManager.getInstance().loginPlayer(this);
					}
					 
				}else {//切换到后台
					if(preRunningForeGround){
						StatisticsManager.getInstance().loginOut(this);
					}
				}
				
				// This is updated after both branches so that the next start compares against this
				// one.
				preRunningForeGround = runningForeGround;
				
			}

		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void statistics(IProvider factory) {

		// The provider's product is used once and not kept.
		IDataStatistics dataStatistics = factory.produce();
		dataStatistics.statistics();
	}

}
