/*
 * Helpers shared by activities: screen size and resolution checks, a network test, alert dialogs
 * and toasts, fragment replacement on the content view, and string storage in SharedPreferences.
 * Screen size is measured in physical inches from display metrics. checkTablet uses that measure
 * to lock large devices to landscape. Each helper works on the activity, context or preferences
 * passed in.
 */
package com.ixnovan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.Toast;

public class CommanUtil {

	public CommanUtil() {

	}

	static boolean isExit = false;
	private SharedPreferences _appPreference;

	/**
	 * Check current Device Resolution and return string $deviceRes
	 */
	public static String getDeviceResolution(Activity activity) {
		// Uses the default display's size in pixels, giving for example "720X1280" for a 720 by
		// 1280 screen.
		Display display = activity.getWindowManager().getDefaultDisplay();
		int width = display.getWidth();
		int height = display.getHeight();
		String deviceRes = width + "X" + height;
		return deviceRes;
	}

	public static Boolean checkWIFI(Activity activity) {
		ConnectivityManager cm = (ConnectivityManager) activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		// Any active network counts, not only Wi-Fi. Connected or connecting returns true. Every
		// other case returns false, including when there is no active network.
		if (netInfo != null && netInfo.isConnectedOrConnecting()) {
			return true;
		} else if (netInfo != null
				&& (netInfo.getState() == NetworkInfo.State.DISCONNECTED
						|| netInfo.getState() == NetworkInfo.State.DISCONNECTING
						|| netInfo.getState() == NetworkInfo.State.SUSPENDED || netInfo
						.getState() == NetworkInfo.State.UNKNOWN)) {
			return false;
		}
		return false;

	}

	/**
	 * Builds the dialog but does not show it, so the caller must call show. The Ok button only
	 * closes it, and the back key cannot cancel it.
	 */
	public Dialog noConnectivity(final Activity activity) {

		Dialog dialog = new AlertDialog.Builder(activity)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Attention")
				.setMessage("Internet Connection is not available ")
				.setCancelable(false).setInverseBackgroundForced(true)
				.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dlg, int sumthin) {
					}
				}).create();

		return dialog;

	}
	/**
	 * Same dialog as noConnectivity, except that Ok also finishes the given activity.
	 */
	public Dialog noConnectivityLanding(final Activity activity) {

		Dialog dialog = new AlertDialog.Builder(activity)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle("Attention")
				.setMessage("Internet Connection is not available ")
				.setCancelable(false).setInverseBackgroundForced(true)
				.setNeutralButton("Ok", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dlg, int sumthin) {
						
						activity.finish();
						 
					}
				}).create();

		return dialog;

	}
	public static void showSmallToast(Activity activity, String msg) {
		Toast toast = Toast.makeText(activity.getApplicationContext(), msg,
				Toast.LENGTH_SHORT);
		toast.show();
	}

	public static void showlongToast(Activity activity, String msg) {
		Toast toast = Toast.makeText(activity.getApplicationContext(), msg,
				Toast.LENGTH_LONG);
		toast.show();
	}

	/**
	 * Shows an OK-only alert at once. The context must be able to host a window, such as an
	 * activity.
	 */
	public static void showMessage(Context activity, String msg) {
		AlertDialog.Builder b = new AlertDialog.Builder(activity);
		final AlertDialog a = b.create();
		a.setTitle("e-Marketing");
		a.setMessage(msg);
		a.setButton("OK", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
				a.dismiss();
			}
		});
		a.show();
	}

	/**
	 * Replaces whatever occupies the activity's root content view. The transaction stays off the
	 * back stack, so pressing back does not return to the old fragment.
	 */
	public static void pushFragments(FragmentActivity activity, Fragment fragment)
	{
		FragmentManager manager = activity.getSupportFragmentManager();
		FragmentTransaction ft = manager.beginTransaction();
		ft.replace(android.R.id.content, fragment);
		ft.disallowAddToBackStack();
		ft.commit();
	}
	
	/**
	 * Pops the top back stack entry. Fragments pushed by pushFragments are never on the back
	 * stack, so this undoes only transactions that were added elsewhere.
	 */
	public static void popFragments(FragmentActivity activity){
		FragmentManager manager = activity.getSupportFragmentManager();
		manager.popBackStack();
	}
	/**
	 * Returns the stored string, or defaultval when the key is absent. The value is logged under a
	 * tag built from the key name.
	 */
	public static String LoadPreferences(
			SharedPreferences sharedPreferences, String varname,
			String defaultval) {
		String firstcheck = sharedPreferences.getString(varname, defaultval);
		Log.d(varname + ": shared preferecce Load userid==", firstcheck);
		return firstcheck;
	}

	/**
	 * defaultval is stored as the value itself. commit writes synchronously, so the value is saved
	 * when this returns.
	 */
	public static void SavePreference(SharedPreferences sharedPreferences,
			String varname, String defaultval) {
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(varname, defaultval);
		editor.commit();
	}
	public static boolean isLargeDevice(Activity context) {
        DisplayMetrics metrics = new DisplayMetrics();
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
         
        // Pixels divided by dots per inch on each axis give physical inches. For example, 1080 px
        // at 420 dpi is about 2.57 inches.
        float widthInches = metrics.widthPixels / metrics.xdpi;
        float heightInches = metrics.heightPixels / metrics.ydpi;
        double diagonalInches = Math.sqrt(
                                    Math.pow(widthInches, 2) 
                                  + Math.pow(heightInches, 2));
         
        // A 1080 by 1920 screen at 420 dpi is about 2.57 by 4.57 inches, which gives a 5.2 inch
        // diagonal, so this returns false.
        if (diagonalInches >= 6.5) {
            //  6.5inch device or bigger
            return true;
        } else {
            //  smaller device
            return false;
        }
    }
	
	/**
	 * This only ever forces landscape. Smaller devices keep whatever orientation they already
	 * have.
	 */
	public static void checkTablet(Activity context){
		 if (isLargeDevice(context)) {
			 context.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	        }
	}
}
