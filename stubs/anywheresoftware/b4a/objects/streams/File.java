// Stand-in for the B4A runtime's File: the app's files folder, its assets and plain key=value map files.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class File {
	private static final String ASSETS = "AssetsDir";

	public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
		public void Close() throws IOException {
			getObject().close();
		}
	}

	public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().getPath();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	public static boolean Exists(String dir, String name) throws IOException {
		if (dir.equals(ASSETS)) {
			for (String s : BA.applicationContext.getAssets().list(""))
				if (s.equals(name))
					return true;
			return false;
		}
		return new java.io.File(dir, name).exists();
	}

	public static void Delete(String dir, String name) {
		new java.io.File(dir, name).delete();
	}

	private static InputStream open(String dir, String name) throws IOException {
		return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name));
	}

	public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		return AbsObjectWrapper.ConvertToWrapper(new OutputStreamWrapper(), new FileOutputStream(new java.io.File(dir, name), append));
	}

	/** Copies the input to the output, then closes the input. */
	public static void Copy2(InputStream in, OutputStream out) throws IOException {
		byte[] b = new byte[8192];
		for (int n; (n = in.read(b)) > 0;)
			out.write(b, 0, n);
		in.close();
	}

	public static void Copy(String dir1, String name1, String dir2, String name2) throws IOException {
		OutputStream out = new FileOutputStream(new java.io.File(dir2, name2));
		Copy2(open(dir1, name1), out);
		out.close();
	}

	public static String ReadString(String dir, String name) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Copy2(open(dir, name), out);
		return out.toString("UTF-8");
	}

	public static void WriteString(String dir, String name, String text) throws IOException {
		OutputStream out = new FileOutputStream(new java.io.File(dir, name));
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	/** One key=value line an entry. */
	public static Map ReadMap(String dir, String name) throws IOException {
		Map m = new Map();
		m.Initialize();
		for (String line : ReadString(dir, name).split("\n")) {
			int i = line.indexOf('=');
			if (i >= 0)
				m.Put(line.substring(0, i), line.substring(i + 1));
		}
		return m;
	}

	/**
	 * Keys and values are written as they are, without the escaping of B4A's Properties format.
	 */
	public static void WriteMap(String dir, String name, Map map) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			sb.append(e.getKey()).append('=').append(e.getValue()).append('\n');
		WriteString(dir, name, sb.toString());
	}
}
