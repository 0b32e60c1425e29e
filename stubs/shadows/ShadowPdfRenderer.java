// Stand-in for the platform's PDF renderer (android.graphics.pdf.PdfRenderer), whose native part does not
// run under Robolectric: a shadow, registered in the tests' robolectric.properties, that counts the file's
// pages and draws each as a plain white page.
package shadows;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the whole descriptor, counts "/Type /Page" entries as pages and rejects files with none.
 * openPage builds the real Page through its hidden constructor. Every page reports a fixed 595 by
 * 842 size and renders as plain white.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
	@RealObject
	private PdfRenderer real;
	private int pages;
	private ParcelFileDescriptor input;

	@Implementation
	protected void __constructor__(ParcelFileDescriptor input) throws IOException {
		this.input = input;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		FileInputStream in = new FileInputStream(input.getFileDescriptor());
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;)
			out.write(b, 0, n);
		Matcher m = Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(out.toString("ISO-8859-1"));
		while (m.find())
			pages++;
		if (pages == 0)
			throw new IOException("not a PDF document");
	}

	@Implementation
	protected int getPageCount() {
		return pages;
	}

	@Implementation
	protected PdfRenderer.Page openPage(int index) throws Exception {
		if (index < 0 || index >= pages)
			throw new IllegalArgumentException("Invalid page index");
		Constructor<PdfRenderer.Page> c = PdfRenderer.Page.class.getDeclaredConstructor(PdfRenderer.class, int.class);
		c.setAccessible(true);
		return c.newInstance(real, index);
	}

	/** Closes the file, which the renderer owns. */
	@Implementation
	protected void close() throws IOException {
		input.close();
	}

	@Implements(PdfRenderer.Page.class)
	public static class ShadowPage {
		@Implementation
		protected void __constructor__(PdfRenderer renderer, int index) {
		}

		@Implementation
		protected int getWidth() {
			return 595;
		}

		@Implementation
		protected int getHeight() {
			return 842;
		}

		@Implementation
		protected void render(Bitmap destination, Rect clip, Matrix transform, int renderMode) {
			destination.eraseColor(Color.WHITE);
		}

		@Implementation
		protected void close() {
		}
	}
}
