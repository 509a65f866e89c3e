package com.beldator;

import android.content.Context;
import android.os.PowerManager;

/**
 * Holds one wake lock, so the screen turns on while a received message is shown.
 */
public class WakeLocker {

	private static PowerManager.WakeLock wakeLock;

	/**
	 * Releases a lock still held from an earlier call, then takes a new one that turns the
	 * screen on.
	 */
	public static void acquire(Context context) {
		if (wakeLock != null) wakeLock.release();

		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK |
				PowerManager.ACQUIRE_CAUSES_WAKEUP |
				PowerManager.ON_AFTER_RELEASE, "WakeLock");
		wakeLock.acquire();
	}

	public static void release() {
		if (wakeLock != null) wakeLock.release();
		wakeLock = null;
	}
}
