/*
 * Stand-in for the listener of the customised Caldroid the app was written against, which can't
 * be had. It extends the served Caldroid 3.0.1 listener with the callbacks of the Call and
 * Continue buttons that ExtendedCaldroidFragment shows under the month grid.
 */
package com.roomorama.caldroid;

public abstract class ExtendedCaldroidListener extends CaldroidListener {

	/** Called when the Call button is pressed. */
	public abstract void onCall();

	/** Called when the Continue button is pressed, to confirm the selected date. */
	public abstract void onContinueDismiss();
}
