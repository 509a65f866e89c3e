/*
 * Stand-in for com.google.android.gcm.GCMRegistrar, the client of Google's push service (GCM),
 * which is not served. It registers nothing: the device never gets a registration id, so
 * getRegistrationId always returns "" and isRegisteredOnServer false.
 */
package com.google.android.gcm;

import android.content.Context;

public final class GCMRegistrar {

	private GCMRegistrar() {
	}

	public static void checkDevice(Context context) {
	}

	public static void checkManifest(Context context) {
	}

	/** Returns "" (never null): no registration id is ever issued. */
	public static String getRegistrationId(Context context) {
		return "";
	}

	public static void register(Context context, String... senderIds) {
	}

	public static boolean isRegisteredOnServer(Context context) {
		return false;
	}

	public static void onDestroy(Context context) {
	}
}
