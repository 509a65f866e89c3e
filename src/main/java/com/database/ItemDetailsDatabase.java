/*
 * Stores item records in one SQLite table of the "ORCA" database, with every column typed as text.
 * The column-name fields are shared by the create statement and by every write, so changing a
 * field's value renames the column in both places. inserItems and the two delete methods open the
 * writable database, change rows and close it again. getMyItems instead returns an open cursor
 * over all rows.
 */
package com.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ItemDetailsDatabase extends SQLiteOpenHelper {

	private static final String dbName = "ORCA";
	private String TBName = "ItemDatails";

	private String imageR = "Item_Image";
	private String item_nameR = "Item_Name";
	private String item_idR = "Item_Id";
	private String item_descR = "Item_Desc";
	private String item_codeR = "Item_Code";

	private String item_filternameR = "Item_Filter";
	private String item_UmoR = "Item_Umo";
	private String item_priceR = "ItemPrice";
	private String item_qtyR = "ItemQty";
	private String item_ispecialR = "Item_IsSpacial";

	private String item_special_priceR = "ItemSpacial_price";
	private String companypriceR = "Item_company";
	private String pro_stockR = "Item_stock";
	private String taxr = "Tax";
	
	

	public ItemDetailsDatabase(Context context) {

		// Version 22: when an installed database has a lower version, SQLiteOpenHelper calls
		// onUpgrade instead of onCreate, so the table is created only on a fresh install.
		super(context, dbName, null, 22);

	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// Prices, quantities and flags are all stored as text, so any SQL comparison or ordering
		// on them is lexical: "10" sorts before "9".
		String MyTable = "CREATE TABLE " + TBName + " (" + imageR + " text, "
				+ item_nameR + " text, " + item_idR + " text, "
				+ item_descR + " text, " + item_codeR + " text, "
				+ item_filternameR + " text, " + item_UmoR + " text, "
				+ item_priceR + " text, " + item_qtyR + " text, "
				+ item_special_priceR + " text, " + item_ispecialR + " text, "
				+ companypriceR + " text, " + taxr + " text, " + pro_stockR + " text "

				+ ");";
		db.execSQL(MyTable);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

	}

	/**
	 * ContentValues is keyed by column name, so the parameter order need not match the column
	 * order in onCreate. The row id that insert returns is ignored.
	 */
	public void inserItems(String image, String item_name, String item_id,
			String item_desc, String item_code, String item_filtername,
			String item_Umo, String item_price, String item_qty,
			String item_ispecial, String item_special_price,
			String companyprice, String pro_stock, String tax) {
			
	
		
		SQLiteDatabase database = this.getWritableDatabase();
		ContentValues cv = new ContentValues();

		cv.put(imageR, image);
		cv.put(item_nameR, item_name);
		cv.put(item_idR, item_id);
		cv.put(item_descR, item_desc);
		cv.put(item_codeR, item_code);

		cv.put(item_filternameR, item_filtername);
		cv.put(item_UmoR, item_Umo);
		cv.put(item_priceR, item_price);
		cv.put(item_qtyR, item_qty);
		cv.put(item_ispecialR, item_ispecial);

		cv.put(item_special_priceR, item_special_price);
		cv.put(item_ispecialR, item_ispecial);
		cv.put(pro_stockR, pro_stock);
		cv.put(companypriceR, companyprice);
		cv.put(taxr, tax);

		database.insert(TBName, null, cv);
		database.close();

	}

	/**
	 * The cursor and the database are left open so the rows stay readable; the caller closes the
	 * cursor. Each row carries every column in table order.
	 */
	public Cursor getMyItems() {

		SQLiteDatabase db = this.getReadableDatabase();
		  Cursor cur = db.rawQuery("SELECT * FROM "+TBName, null);
		  return cur;

	}

	

	public void deleteItems() {

		SQLiteDatabase db = this.getWritableDatabase();
		// The where clause "1" is true for every row, so all rows are deleted while the table
		// itself remains.
		db.delete(TBName, "1", new String[] {});
		db.close();

	}

	/**
	 * Marks every row with this Item_Id as special at the given price; if no row matches, nothing
	 * changes.
	 */
	public void updateRow(String item_special_price, String item_id) {

		SQLiteDatabase db = this.getWritableDatabase();
		
		ContentValues data = new ContentValues();
		// The flag is written as the literal text "true".
		data.put(item_ispecialR, "true");
		data.put(item_special_priceR, item_special_price);
		 db.update(TBName,data, (item_idR+"=?"), new String[] { String.valueOf(item_id) });
		
	}

	
	public void deleteDatabse(){
		
		 SQLiteDatabase db = this.getWritableDatabase();
		 // A null where clause also deletes every row, just as deleteItems does; the table is
		 // kept.
		 db.delete(TBName, null, null);
		 System.out.println("Database table succesfully deleted");
		 db.close();
	}
}
