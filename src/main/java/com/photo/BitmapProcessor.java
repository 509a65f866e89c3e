package com.photo;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Prepares a photo for upload: scaled down, keeping its aspect ratio, to fit maxWidth x
 * maxHeight after it is rotated by rotation degrees. A photo that already fits is not enlarged.
 */
public class BitmapProcessor {

	private Bitmap bitmap;
	private int maxWidth;
	private int maxHeight;
	private int rotation;

	public BitmapProcessor(Bitmap bitmap, int maxWidth, int maxHeight, int rotation) {
		this.bitmap = bitmap;
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.rotation = rotation;
	}

	public Bitmap getBitmap() {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// A quarter turn swaps the sides that have to fit.
		if (Math.abs(rotation % 180) == 90) {
			int swap = width;
			width = height;
			height = swap;
		}
		float scale = Math.min(1f, Math.min((float) maxWidth / width, (float) maxHeight / height));
		if (scale == 1f && rotation % 360 == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		matrix.postRotate(rotation);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

}
