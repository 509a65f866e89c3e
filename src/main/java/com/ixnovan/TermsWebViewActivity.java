/*
 * Shows the terms-of-use HTML page bundled in assets in a WebView. The title uses a font loaded
 * from assets, and a close image finishes the activity.
 */
package com.ixnovan;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldator.R;

public class TermsWebViewActivity extends Activity {
	TextView  text_title;
	ImageView imgClose;
	String terms_use      = "termsOfUse.html";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// The orientation is requested before the layout is set, so devices with a diagonal of 6.5
		// inches or more open straight in landscape.
		if(CommanUtil.isLargeDevice(this))
        {
        	this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
		setContentView(R.layout.terms_dialog);

		text_title   = (TextView) findViewById(R.id.top_title_txt);
		imgClose    = (ImageView) findViewById(R.id.img_close_terms);

		// The font is loaded again on every create. If the font file is missing from assets,
		// createFromAsset throws and the screen fails to open.
		Typeface type2 = Typeface.createFromAsset(getAssets(),
				"Hel_BdCn.otf");
		
		text_title.setTypeface(type2);
		
		imgClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		WebView static_text = (WebView) findViewById(R.id.terms_web_view);
		// The page is read from the APK's assets folder, so it loads without a network.
		static_text.loadUrl("file:///android_asset/" + terms_use);
		text_title.setText(getResources().getString(
				R.string.terms_txt));
		
		
	}
	
}
