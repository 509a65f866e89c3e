/*
 * Stand-in for the fragment of the customised Caldroid the app was written against, which can't
 * be had. The served Caldroid 3.0.1 does the calendar's work; this subclass adds what the app
 * calls that 3.0.1 lacks: setBackgroundResourceForDate(int, Date), the cut-off date text passed
 * under the "ANDY" argument, shown under the month grid, and the Call and Continue buttons, which
 * call the ExtendedCaldroidListener's onCall() and onContinueDismiss().
 */
package com.roomorama.caldroid;

import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ExtendedCaldroidFragment extends CaldroidFragment {

	/** Argument key of the cut-off date text. */
	private static final String CUT_OFF_TEXT = "ANDY";

	/**
	 * Background resources set before the fragment is attached, when no Resources are at hand;
	 * onCreateView applies them in the order they were set.
	 */
	private final Map<Date, Integer> pendingBackgroundResources = new LinkedHashMap<Date, Integer>();

	/**
	 * Sets the background of a date's cell from a colour or a drawable resource, as 3.0.1's
	 * setBackgroundDrawableForDate does from a Drawable. Call refreshView() to show it.
	 */
	public void setBackgroundResourceForDate(int backgroundResource, Date date) {
		if (getActivity() == null) {
			pendingBackgroundResources.put(date, backgroundResource);
		} else {
			setBackgroundDrawableForDate(getBackgroundDrawable(backgroundResource), date);
		}
	}

	private Drawable getBackgroundDrawable(int backgroundResource) {
		Resources resources = getResources();
		if ("color".equals(resources.getResourceTypeName(backgroundResource))) {
			return new ColorDrawable(resources.getColor(backgroundResource));
		}
		return resources.getDrawable(backgroundResource);
	}

	/**
	 * Puts 3.0.1's month grid, the cut-off text and the Call and Continue buttons in a scroll
	 * view, so that the buttons can be reached on a short screen too.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		for (Map.Entry<Date, Integer> pending : pendingBackgroundResources.entrySet()) {
			setBackgroundDrawableForDate(getBackgroundDrawable(pending.getValue()), pending.getKey());
		}
		pendingBackgroundResources.clear();
		View calendarView = super.onCreateView(inflater, container, savedInstanceState);
		Context context = getActivity();

		TextView cutOffText = new TextView(context);
		cutOffText.setText(getArguments().getString(CUT_OFF_TEXT));
		cutOffText.setTextColor(Color.BLACK);
		cutOffText.setGravity(Gravity.CENTER);

		Button callButton = new Button(context);
		callButton.setText("Call");
		callButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CaldroidListener listener = getCaldroidListener();
				if (listener instanceof ExtendedCaldroidListener) {
					((ExtendedCaldroidListener) listener).onCall();
				}
			}
		});

		Button continueButton = new Button(context);
		continueButton.setText("Continue");
		continueButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				CaldroidListener listener = getCaldroidListener();
				if (listener instanceof ExtendedCaldroidListener) {
					((ExtendedCaldroidListener) listener).onContinueDismiss();
				}
			}
		});

		LinearLayout buttons = new LinearLayout(context);
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		buttons.addView(callButton, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(continueButton, new LinearLayout.LayoutParams(0,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));

		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(calendarView, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.addView(cutOffText, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.addView(buttons, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		ScrollView scrollView = new ScrollView(context);
		scrollView.setBackgroundColor(Color.WHITE);
		scrollView.addView(layout);
		return scrollView;
	}
}
