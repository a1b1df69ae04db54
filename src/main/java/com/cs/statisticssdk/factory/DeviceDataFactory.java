/*
 * Keeps only an Android Context and, on each produce call, builds a new DeviceDataStatistics from
 * it; no player fields are involved.
 */
package com.cs.statisticssdk.factory;

import android.content.Context;

import com.cs.statisticssdk.statistics.DeviceDataStatistics;
import com.cs.statisticssdk.statistics.IDataStatistics;

public class DeviceDataFactory implements IProvider {
    private Context context;

    public DeviceDataFactory(Context context) {
        this.context = context;
    }

    @Override
    public IDataStatistics produce() {
        return new DeviceDataStatistics(context);
    }

}
