// Stand-in for the B4A JSON library's parser: arrays become lists, objects become maps.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		return AbsObjectWrapper.ConvertToWrapper(new List(), convert(new JSONArray(text)));
	}

	private static Object convert(Object o) throws JSONException {
		if (o instanceof JSONArray) {
			JSONArray a = (JSONArray) o;
			ArrayList<Object> l = new ArrayList<Object>();
			for (int i = 0; i < a.length(); i++)
				l.add(convert(a.get(i)));
			return l;
		}
		if (o instanceof JSONObject) {
			JSONObject j = (JSONObject) o;
			Map.MyMap m = new Map.MyMap();
			for (Iterator<String> k = j.keys(); k.hasNext();) {
				String key = k.next();
				m.put(key, convert(j.get(key)));
			}
			return m;
		}
		return o;
	}
}
