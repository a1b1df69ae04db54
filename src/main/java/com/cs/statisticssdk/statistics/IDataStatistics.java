package com.cs.statisticssdk.statistics;

/**
 * One report type. statistics() builds its request and sends it.
 */
public interface IDataStatistics {

	void statistics();
}
