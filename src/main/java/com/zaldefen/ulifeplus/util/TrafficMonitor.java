/*
 * Measures network traffic as kilobytes moved since the previous reading, using the device-wide
 * TrafficStats totals. getRxSpeed and getTxSpeed each return the difference from their stored
 * baseline and then move that baseline to the current total, so readings depend on how often they
 * are called. updateBaseline resets both baselines; without it, the first reading counts all bytes
 * since the baselines were 0.
 */
package com.zaldefen.ulifeplus.util;

import android.content.Context;
import android.net.TrafficStats;
import android.os.Handler;

import java.math.BigDecimal;
import java.util.Timer;

// 流量监测工具
public class TrafficMonitor {
	private Context context;
	private Handler handler;
	private long lastTxBytes = 0;
	private long lastRxBytes = 0;
	private Timer timer = null;
	/**
	 * Lazy singleton without synchronization; it keeps the context and handler from the first call
	 * and ignores later ones.
	 */
	private static TrafficMonitor instance;
	final private int version = 1;
	private int state = 1;

	public TrafficMonitor(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public static TrafficMonitor getInstance(Context context, Handler handler) {
		if (instance == null) {
			instance = new TrafficMonitor(context, handler);
		}
		return instance;
	}

	public static long getTotalRxBytes() {

		return TrafficStats.getTotalRxBytes();
	}

	public static long getTotalTxBytes() {
		return TrafficStats.getTotalTxBytes();
	}

	public double getRxSpeed() {
		long currentBytes = getTotalRxBytes();
		// For example, a baseline of 1,000,000 and a current total of 1,001,536 give 1536 bytes,
		// so 1536 / 1024 = 1.5; a difference of 1075 bytes gives 1.0498, which rounds half up to
		// 1.0.
		long consume = currentBytes - lastRxBytes;
		lastRxBytes = currentBytes;
		BigDecimal bigDecimal = new BigDecimal(consume / (double) 1024);
		double result = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
		return result;
	}


	/** 记录当前流量作为计算基准*/
	public void updateBaseline()
	{
		lastRxBytes = getTotalRxBytes();
		lastTxBytes = getTotalTxBytes();
	}
	public double getTxSpeed() {
		// Same computation as getRxSpeed, using the transmitted-bytes total and its own baseline.
		long byteT = getTotalTxBytes();
		long consume = byteT - lastTxBytes;
		lastTxBytes = byteT;
		BigDecimal bigDecimal = new BigDecimal(consume / (double) 1024);
		double result = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
		return result;
	}

}
