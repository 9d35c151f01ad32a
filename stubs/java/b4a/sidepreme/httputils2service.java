// Stand-in for the HttpUtils2 library's service: sends a job's request on a background thread
// once the caller's current code has returned, and raises JobDone on the main thread.
package b4a.sidepreme;

import anywheresoftware.b4a.BA;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class httputils2service {
	public static void _submitjob(final httpjob job) {
		BA.postOnMain(new Runnable() {
			public void run() {
				Thread t = new Thread(new Runnable() {
					public void run() {
						execute(job);
					}
				});
				t.setDaemon(true);
				t.start();
			}
		});
	}

	private static void execute(final httpjob job) {
		httpjob.HttpRequest r = job.request;
		boolean success;
		byte[] body = new byte[0];
		String error = "";
		try {
			HttpURLConnection c = (HttpURLConnection) new URL(r.url).openConnection();
			c.setRequestMethod(r.method);
			c.setConnectTimeout(r.timeout);
			c.setReadTimeout(r.timeout);
			if (r.body != null) {
				c.setDoOutput(true);
				if (r.contentType != null)
					c.setRequestProperty("Content-Type", r.contentType);
				try (OutputStream out = c.getOutputStream()) {
					out.write(r.body);
				}
			}
			int code = c.getResponseCode();
			success = code / 100 == 2;
			InputStream in = success ? c.getInputStream() : c.getErrorStream();
			if (in != null)
				body = readAll(in);
			if (!success)
				error = new String(body, StandardCharsets.UTF_8);
		} catch (IOException e) {
			success = false;
			error = String.valueOf(e.getMessage());
		}
		final boolean ok = success;
		final byte[] data = body;
		final String message = error;
		BA.postOnMain(new Runnable() {
			public void run() {
				job._success = ok;
				job.response = data;
				job._errormessage = message;
				job.targetBA.raiseEvent(job, "jobdone", job);
			}
		});
	}

	private static byte[] readAll(InputStream in) throws IOException {
		try (InputStream input = in) {
			return input.readAllBytes();
		}
	}
}
