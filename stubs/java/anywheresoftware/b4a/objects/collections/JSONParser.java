// Stand-in for the B4A runtime's JSON parser and generator, over Android's org.json: objects
// become Map, arrays List, and JSON null becomes null.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject((Map.MyMap) fromJson(new JSONTokener(text).nextValue()));
		return m;
	}

	@SuppressWarnings("unchecked")
	public List NextArray() throws JSONException {
		List l = new List();
		l.setObject((java.util.List<Object>) fromJson(new JSONTokener(text).nextValue()));
		return l;
	}

	private static Object fromJson(Object o) throws JSONException {
		if (o instanceof JSONObject) {
			JSONObject jo = (JSONObject) o;
			Map.MyMap m = new Map.MyMap();
			for (Iterator<String> keys = jo.keys(); keys.hasNext();) {
				String key = keys.next();
				m.put(key, fromJson(jo.get(key)));
			}
			return m;
		}
		if (o instanceof JSONArray) {
			JSONArray ja = (JSONArray) o;
			ArrayList<Object> l = new ArrayList<Object>();
			for (int i = 0; i < ja.length(); i++)
				l.add(fromJson(ja.get(i)));
			return l;
		}
		return o == JSONObject.NULL ? null : o;
	}

	public static class JSONGenerator {
		private JSONObject json;

		public void Initialize(Map map) throws JSONException {
			json = new JSONObject();
			// Values go in as they are; B4A's generator turns nested Maps and Lists into JSON
			// objects and arrays.
			for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
				json.put(String.valueOf(e.getKey()), e.getValue());
		}

		public String ToString() {
			return json.toString();
		}
	}
}
