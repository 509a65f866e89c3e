package com.beldator;

import android.view.MotionEvent;
import android.view.View;

/**
 * Turns a finger's move between down and up into one SwipeInterface callback. The longer axis of
 * the move picks the direction. A move shorter than MIN_DISTANCE pixels on both axes is a tap and
 * is not consumed.
 */
public class ActivitySwipeDetector implements View.OnTouchListener {

	static final int MIN_DISTANCE = 100;
	private SwipeInterface activity;
	private float downX, downY, upX, upY;

	public ActivitySwipeDetector(SwipeInterface activity) {
		this.activity = activity;
	}

	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			downX = event.getX();
			downY = event.getY();
			// The down is taken so that the up of the same touch arrives here.
			return true;
		}
		case MotionEvent.ACTION_UP: {
			upX = event.getX();
			upY = event.getY();

			float deltaX = downX - upX;
			float deltaY = downY - upY;

			if (Math.abs(deltaX) >= Math.abs(deltaY)) {
				if (Math.abs(deltaX) > MIN_DISTANCE) {
					if (deltaX < 0) {
						activity.left2right(v);
						return true;
					}
					if (deltaX > 0) {
						activity.right2left(v);
						return true;
					}
				}
			} else {
				if (Math.abs(deltaY) > MIN_DISTANCE) {
					if (deltaY < 0) {
						activity.top2bottom(v);
						return true;
					}
					if (deltaY > 0) {
						activity.bottom2top(v);
						return true;
					}
				}
			}
			return false;
		}
		}
		return false;
	}

}
