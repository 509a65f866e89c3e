/*
 * Stand-in for com.joanzapata.pdfview.PDFView, a native PDF renderer that is not served. It
 * renders no pages: once load() is called it shows the document's file name and size.
 */
package com.joanzapata.pdfview;

import java.io.File;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PDFView extends TextView {

	public PDFView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public Configurator fromFile(File file) {
		return new Configurator(file);
	}

	/** Collects the display options of one document; load() shows the document. */
	public class Configurator {

		private final File file;

		private Configurator(File file) {
			this.file = file;
		}

		public Configurator defaultPage(int defaultPage) {
			return this;
		}

		public Configurator showMinimap(boolean showMinimap) {
			return this;
		}

		public Configurator enableSwipe(boolean enableSwipe) {
			return this;
		}

		public Configurator swipeVertical(boolean swipeVertical) {
			return this;
		}

		public void load() {
			setText(file.getName() + "\n" + file.length() + " bytes");
		}
	}
}
