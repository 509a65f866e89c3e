package com.beldator;

import android.content.Context;

/**
 * ImageLoader for product pictures. There is no product placeholder: the view stays empty, inside
 * the product box its layout draws, until the picture arrives.
 */
public class ImageLoader_Product extends ImageLoader {

	public ImageLoader_Product(Context context) {
		super(context, 0);
	}

}
