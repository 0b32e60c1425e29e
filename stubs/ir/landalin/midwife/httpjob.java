// Stand-in for the HttpUtils2 library's HttpJob: real HTTP with HttpURLConnection off the main thread;
// JobDone(job) is then raised on the target module on the main looper.
package ir.landalin.midwife;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Runs each request on a new thread with HttpURLConnection, which buffers the whole body in memory
 * and updates _bytesread as it goes. It records success or the exception text, then raises jobdone
 * with itself on the target module. _getstring and _getinputstream read that buffer until _release
 * clears it.
 */
public class httpjob {
	public String _jobname = "";
	public boolean _success;
	public String _errormessage = "";
	public Object _tag;
	/** Bytes read so far and the announced length (-1 when unknown), for progress. */
	public volatile long _bytesread, _length = -1;
	private Object target;
	private byte[] data;

	public String _initialize(BA ba, String name, Object target) {
		this._jobname = name;
		this.target = target;
		return "";
	}

	public String _poststring(String link, String text) throws IOException {
		start(link, text.getBytes("UTF-8"));
		return "";
	}

	public String _download(String link) {
		start(link, null);
		return "";
	}

	/** A GET with the given name=value pairs, their values escaped. */
	public String _download2(String link, String parameters) throws IOException {
		StringBuilder sb = new StringBuilder(link).append('?');
		for (String kv : parameters.split("&")) {
			int i = kv.indexOf('=') + 1;
			sb.append(kv, 0, i).append(URLEncoder.encode(kv.substring(i), "UTF-8")).append('&');
		}
		start(sb.substring(0, sb.length() - 1), null);
		return "";
	}

	private void start(final String link, final byte[] post) {
		new Thread(() -> {
			try {
				HttpURLConnection c = (HttpURLConnection) new URL(link).openConnection();
				if (post != null) {
					c.setDoOutput(true);
					c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
					OutputStream out = c.getOutputStream();
					out.write(post);
					out.close();
				}
				if (c.getResponseCode() >= 300)
					throw new IOException("HTTP " + c.getResponseCode());
				_length = c.getContentLengthLong();
				InputStream in = c.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] b = new byte[8192];
				for (int n; (n = in.read(b)) > 0; _bytesread += n)
					out.write(b, 0, n);
				in.close();
				data = out.toByteArray();
				_success = true;
			} catch (Exception e) {
				_errormessage = e.toString();
				_success = false;
			}
			try {
				BA.componentBA(target).raiseEventFromDifferentThread(this, null, 0, "jobdone", true, new Object[] {this});
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}).start();
	}

	public String _getstring() throws IOException {
		return new String(data, "UTF-8");
	}

	public AbsObjectWrapper<InputStream> _getinputstream() {
		return AbsObjectWrapper.ConvertToWrapper(new File.InputStreamWrapper(), new ByteArrayInputStream(data));
	}

	public String _release() {
		data = null;
		return "";
	}
}
