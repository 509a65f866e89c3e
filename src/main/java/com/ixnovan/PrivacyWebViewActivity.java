/*
 * Shows the privacy policy HTML page bundled in the app's assets in a WebView under a title. A
 * close image finishes the activity.
 */
package com.ixnovan;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldator.R;

public class PrivacyWebViewActivity extends Activity {
	String privacy_policy    = "Privacy-Policy.html";
	
	
	@Override
	
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The orientation is requested before the layout is set, so devices with a diagonal of 6.5
		// inches or more open straight in landscape.
		if(CommanUtil.isLargeDevice(this))
          {
          	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
          }
		setContentView(R.layout.privacydialog_inflate);

		TextView text_title   = (TextView) findViewById(R.id.title_text);
		ImageView imgClose    = (ImageView) findViewById(R.id.img_close);

		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		WebView static_text = (WebView) findViewById(R.id.privacy_web_view);
		static_text.loadUrl("file:///android_asset/" + privacy_policy);
		text_title.setText(getResources().getString(R.string.privacy_txt));
	}
	
}
