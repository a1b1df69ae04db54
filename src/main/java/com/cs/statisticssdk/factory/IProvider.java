/*
 * The contract each factory here implements: produce returns a newly built IDataStatistics.
 */
package com.cs.statisticssdk.factory;

import com.cs.statisticssdk.statistics.IDataStatistics;

public interface IProvider {
    /**
     * 生产
     */
    IDataStatistics produce();
}
