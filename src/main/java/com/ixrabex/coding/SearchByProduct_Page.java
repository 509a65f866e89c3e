/*
 * Shows a product search screen with two lists. The upper list is built from date, order-number
 * and order-value entries. The main list is built from code, description and quantity entries.
 * Each list is bound through an inner BaseAdapter that reads the activity's parallel ArrayLists by
 * row position. onCreate must run first because it stores the activity in ac, which both adapters
 * use to get a LayoutInflater. Tapping a main-list row opens Search_By_Product_Detail_page, while
 * the slide button and a left-to-right swipe both open Menue_View.
 */
package com.ixrabex.coding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.beldator.R;
import com.beldator.SwipeInterface;

import java.util.ArrayList;

public class SearchByProduct_Page extends Activity implements SwipeInterface {
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_by_product);
		// The transition animation plays as this activity enters.
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		listmain = (ListView) findViewById(R.id.listView2);
		slidebut = (ImageView) findViewById(R.id.slidebut);

		slidebut.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intn = new Intent(getApplicationContext(),
						Menue_View.class);
				startActivity(intn);
				
			}
		});

		// ac has to be set before the adapters are created, because every getView call builds its
		// inflater from it.
		ac = this;
		list = (ListView) findViewById(R.id.listView1);
		list.setAdapter(new ImageAdapterUper(ac));
		listmain.setAdapter(new ImageAdapter(ac));
		
	}

	/**
	 * Shared by both adapters and reassigned from ac on each getView call.
	 */
	private LayoutInflater inflater = null;
	Activity ac;
	/**
	 * codelist, desclist and qtylist are parallel, so index i of each fills row i of the main
	 * list. desclist and qtylist must hold at least as many entries as codelist.
	 */
	ArrayList<String> codelist = new ArrayList<String>();
	ArrayList<String> desclist = new ArrayList<String>();
	ArrayList<String> qtylist = new ArrayList<String>();

	ListView list, listmain;
	MyDialog_Large dialog;

	String name;
	/**
	 * Parallel lists for the upper list. datelist sets the row count, so onlist and ordervallist
	 * need at least as many entries or getView throws IndexOutOfBoundsException.
	 */
	private ArrayList<String> datelist = new ArrayList<String>();
	private ArrayList<String> onlist = new ArrayList<String>();
	private ArrayList<String> ordervallist = new ArrayList<String>();
	ImageView slidebut;

	/**
	 * Builds a MyDialog_Large with the themed style and wires the ok and skip images to dismiss
	 * it. Any exception while building or showing ends the method with no dialog on screen.
	 */
	void openTheThemedDialog() {
		try {
			overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
		
			dialog = new MyDialog_Large(SearchByProduct_Page.this,
					R.style.MyThemedDialog);
			dialog.setTitle("Here's my title");

			ImageView ok = (ImageView) dialog.findViewById(R.id.imageView1);
			ImageView skip = (ImageView) dialog.findViewById(R.id.imageView2);

			ok.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();

				}
			});

			skip.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			dialog.show();
		} catch (Exception e) {
		}
	}
	/**
	 * finish() marks the activity to close and the super call does the standard back handling; the
	 * override after them animates this exit.
	 */
	public void onBackPressed() {
		finish();
		super.onBackPressed();
		overridePendingTransition(R.anim.liet_to_right, R.anim.right_to_left);
}

	public class ImageAdapter extends BaseAdapter {
		public ImageAdapter(Context c) {

		}

		/**
		 * The row count follows codelist only. For example, three codes give three rows, and each
		 * row reads index 0, 1 or 2 from all three lists.
		 */
		public int getCount() {
			return codelist.size();
		}

		/**
		 * No item objects or ids are exposed; getView reads rows straight from the lists.
		 */
		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {
			TextView desc, code,umo,qty;

			int postion;

			ImageView close;

			View view;

		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// A new row is inflated for every position instead of reusing convertView, which is
			// only stored in a holder that is not attached to the view.
			inflater = LayoutInflater.from(ac);
			ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			View view = inflater.inflate(R.layout.search_row, null);
			vh.code = (TextView) view.findViewById(R.id.code);
			vh.desc = (TextView) view.findViewById(R.id.desc);
			vh.qty = (TextView) view.findViewById(R.id.qty);

			
			
				vh.code.setText(codelist.get(position));
				vh.desc.setText(desclist.get(position));
				vh.qty.setText(qtylist.get(position));
						
		
			
			

			// Every row opens the same detail screen, and no position or code is put in the
			// Intent.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intn = new Intent(getApplicationContext(),
							Search_By_Product_Detail_page.class);
					startActivity(intn);

				}
			});

			return view;
		}
	}

	public class ImageAdapterUper extends BaseAdapter {
		public ImageAdapterUper(Context c) {

		}

		public int getCount() {
			// The row count comes from datelist alone.
			return datelist.size();

		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}

		class ViewHolder {
			TextView desc, code,qty;

			int postion;

			ImageView close;

			View view;

		}

		public View getView(final int position, View convertView,
				ViewGroup parent) {
			inflater = LayoutInflater.from(ac);
			ViewHolder vh = new ViewHolder();
			vh.postion = position;
			vh.view = convertView;
			View view = inflater.inflate(R.layout.search_by_product_row, null);
			vh.code = (TextView) view.findViewById(R.id.code);
			vh.desc = (TextView) view.findViewById(R.id.desc);
			vh.qty = (TextView) view.findViewById(R.id.qty);

			vh.code.setText(datelist.get(position));
			vh.desc.setText(onlist.get(position));
			vh.qty.setText(ordervallist.get(position));

			// Rows in the upper list take the tap but do nothing with it.
			view.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {

				}
			});

			return view;
		}
	}

	@Override
	public void right2left(View v) {

	}

	@Override
	public void left2right(View v) {
		// A left-to-right swipe has the same effect as the slide button.
		Intent intn = new Intent(getApplicationContext(), Menue_View.class);
		startActivity(intn);
	}

	@Override
	public void top2bottom(View v) {

	}

	@Override
	public void bottom2top(View v) {

	}
}
