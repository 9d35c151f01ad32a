// Stand-in for the HttpUtils2 library's HttpJob: one HTTP request whose result comes back as the
// JobDone(job) event of its target. httputils2service sends it.
package b4a.sidepreme;

import android.graphics.BitmapFactory;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class httpjob {
	public boolean _success;
	public String _errormessage = "";
	BA targetBA;
	HttpRequest request;
	byte[] response;

	public static class HttpRequest {
		String method, url, contentType;
		byte[] body;
		int timeout = 30000;

		public void setTimeout(int timeout) {
			this.timeout = timeout;
		}

		public void SetContentType(String contentType) {
			this.contentType = contentType;
		}
	}

	public String _initialize(BA ba, String name, Object target) {
		// The name is dropped here, unlike the library's HttpJob, which keeps it as JobName.
		targetBA = ((B4AClass) target).getBA();
		return "";
	}

	private void send(String method, String link, String body) {
		request = new HttpRequest();
		request.method = method;
		request.url = link;
		request.body = body == null ? null : body.getBytes(StandardCharsets.UTF_8);
		httputils2service._submitjob(this);
	}

	public String _download(String link) {
		send("GET", link, null);
		return "";
	}

	public String _download2(String link, String[] parameters) {
		StringBuilder sb = new StringBuilder(link);
		for (int i = 0; i < parameters.length; i += 2)
			sb.append(i == 0 ? "?" : "&").append(URLEncoder.encode(parameters[i], StandardCharsets.UTF_8)).append("=").append(URLEncoder.encode(parameters[i + 1], StandardCharsets.UTF_8));
		send("GET", sb.toString(), null);
		return "";
	}

	public String _putstring(String link, String text) {
		send("PUT", link, text);
		return "";
	}

	public String _poststring(String link, String text) {
		send("POST", link, text);
		return "";
	}

	public HttpRequest _getrequest() {
		return request;
	}

	public String _getstring() {
		return new String(response, StandardCharsets.UTF_8);
	}

	public CanvasWrapper.BitmapWrapper _getbitmap() {
		CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
		bw.setObject(BitmapFactory.decodeByteArray(response, 0, response.length));
		return bw;
	}

	public String _release() {
		response = null;
		return "";
	}
}
