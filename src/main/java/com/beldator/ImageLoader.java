package com.beldator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a picture from a URL in an ImageView. The picture is downloaded off the UI thread and kept
 * in a memory cache shared by all loaders. Until it arrives, and for anything that is not an
 * http(s) URL (the code passes "0", "33333" and ""), the view shows the placeholder
 * (R.drawable.usericon here). When a view is asked for several URLs, as in recycled list rows,
 * only the latest one is shown.
 */
public class ImageLoader {

	private static final int MAX_SIZE = 1024;

	private static final LruCache<String, Bitmap> memoryCache = new LruCache<String, Bitmap>(
			(int) Math.min(Runtime.getRuntime().maxMemory() / 8, Integer.MAX_VALUE)) {
		@Override
		protected int sizeOf(String key, Bitmap bitmap) {
			return bitmap.getRowBytes() * bitmap.getHeight();
		}
	};
	private static final Map<ImageView, String> imageViews = Collections
			.synchronizedMap(new WeakHashMap<ImageView, String>());
	private static final ExecutorService executorService = Executors.newFixedThreadPool(5);

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final int stub_id;

	public ImageLoader(Context context) {
		this(context, R.drawable.usericon);
	}

	/**
	 * stub_id 0 means no placeholder: the view is emptied until the picture arrives.
	 */
	ImageLoader(Context context, int stub_id) {
		this.stub_id = stub_id;
	}

	public void DisplayImage(String url, ImageView imageView) {
		imageViews.put(imageView, String.valueOf(url));
		Bitmap bitmap = url == null ? null : memoryCache.get(url);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			return;
		}
		if (stub_id != 0) {
			imageView.setImageResource(stub_id);
		} else {
			imageView.setImageDrawable(null);
		}
		if (url != null && (url.toLowerCase().startsWith("http://")
				|| url.toLowerCase().startsWith("https://"))) {
			executorService.submit(new PhotosLoader(url, imageView));
		}
	}

	/* Downloads one picture and shows it, unless the view has been given another URL meanwhile */
	private class PhotosLoader implements Runnable {
		private final String url;
		private final ImageView imageView;

		PhotosLoader(String url, ImageView imageView) {
			this.url = url;
			this.imageView = imageView;
		}

		public void run() {
			if (imageViewReused(url, imageView))
				return;
			final Bitmap bitmap = getBitmap(url);
			if (bitmap == null)
				return;
			memoryCache.put(url, bitmap);
			handler.post(new Runnable() {
				public void run() {
					if (!imageViewReused(url, imageView))
						imageView.setImageBitmap(bitmap);
				}
			});
		}
	}

	private static boolean imageViewReused(String url, ImageView imageView) {
		return !url.equals(imageViews.get(imageView));
	}

	/**
	 * A plain GET of the URL. Pictures larger than MAX_SIZE on a side are decoded at a power of
	 * two smaller. Any failure is printed and gives null.
	 */
	private static Bitmap getBitmap(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setInstanceFollowRedirects(true);
			InputStream is = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int count;
			while ((count = is.read(buffer)) != -1) {
				bytes.write(buffer, 0, count);
			}
			is.close();
			byte[] data = bytes.toByteArray();

			BitmapFactory.Options bounds = new BitmapFactory.Options();
			bounds.inJustDecodeBounds = true;
			BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
			int scale = 1;
			while (bounds.outWidth / scale > MAX_SIZE || bounds.outHeight / scale > MAX_SIZE) {
				scale *= 2;
			}
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inSampleSize = scale;
			return BitmapFactory.decodeByteArray(data, 0, data.length, options);
		} catch (Throwable e) {
			e.printStackTrace();
			return null;
		} finally {
			if (conn != null)
				conn.disconnect();
		}
	}

}
