/*
 * Shows rows of item code, description and price, and offers an image button that opens two themed
 * dialogs one after the other. The adapter reads codelist, desclist and pricelist at the same
 * index. The first dialog's OK image opens the second dialog, whose two buttons only close it.
 */
package com.beldator;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

public class Spacial_Item_Detail extends Activity {

	Activity ac;
	ListView listmain;
	private LayoutInflater inflater = null;
	ImageView profilebtn, bottombar;
	Spacial_price_dialog dialog;
	ArrayList<String> codelist = new ArrayList<String>();

	ArrayList<String> desclist = new ArrayList<String>();
	ArrayList<String> pricelist = new ArrayList<String>();
	SpacialPrice_Dialog dialog1;
	ImageView addspclpri;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spacial_item_details);
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		ac = this;
		addspclpri = (ImageView) findViewById(R.id.imageView2);
		bottombar = (ImageView) findViewById(R.id.imageViewbottom);
		bottombar.setScaleType(ImageView.ScaleType.FIT_XY);

		// A tap on the add image opens the first dialog of the chain.
		addspclpri.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				openTheThemedDialog();

			}
		});

		listmain = (ListView) findViewById(R.id.listView1);

		listmain.setAdapter(new ImageAdapter(ac));

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
	}

	public class ImageAdapter extends BaseAdapter {

		public ImageAdapter(Context c) {

		}

		public int getCount() {
			// The row count comes only from codelist, so desclist and pricelist must be at least
			// as long, or getView throws.
			return codelist.size();

		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		/**
		 * A new row is inflated on every call. The price is written into the view with the id qty,
		 * and the row click does nothing.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {

			inflater = LayoutInflater.from(ac);
			final ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			vh.view = inflater.inflate(R.layout.item_detailrow, null);

			vh.code = (TextView) vh.view.findViewById(R.id.code);
			vh.desc = (TextView) vh.view.findViewById(R.id.desc);
			vh.qty = (TextView) vh.view.findViewById(R.id.qty);
			vh.code.setText(codelist.get(position));
			vh.desc.setText(desclist.get(position));
			vh.qty.setText(pricelist.get(position));

			vh.view.setOnClickListener(new View.OnClickListener() {

				public void onClick(View arg0) {

				}
			});
			return vh.view;
		}

		class ViewHolder {
			int postion;
			View view;
			TextView code;
			TextView desc;
			ImageView close;
			TextView qty;

		}
	}

	/**
	 * findViewById works before show() because the dialog's constructor has already set its
	 * layout. Any exception is caught, and then no dialog appears.
	 */
	void openTheThemedDialog() {
		try {
			overridePendingTransition(R.anim.liet_to_right,
					R.anim.right_to_left);

			dialog = new Spacial_price_dialog(this, R.style.MyThemedDialog);

			dialog.setTitle("Here's my title");

			ImageView ok = (ImageView) dialog.findViewById(R.id.imageView1);
			ok.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// The second dialog is opened before the first one is dismissed.
					openTheThemedDialogSpacialprice();
					dialog.dismiss();
				}
			});

			dialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Both buttons only dismiss the dialog. Each call builds a new dialog and replaces the dialog1
	 * reference.
	 */
	void openTheThemedDialogSpacialprice() {
		try {
			overridePendingTransition(R.anim.liet_to_right,
					R.anim.right_to_left);

			dialog1 = new SpacialPrice_Dialog(ac, R.style.MyThemedDialog);

			dialog1.setTitle("Here's my title");

			ImageView thisorderonlybt = (ImageView) dialog1
					.findViewById(R.id.thisorderonlybt);
			ImageView apply = (ImageView) dialog1.findViewById(R.id.apply);
			thisorderonlybt.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog1.dismiss();
				}
			});
			apply.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog1.dismiss();
				}
			});

			dialog1.show();
		} catch (Exception e) {
		}
	}
}
