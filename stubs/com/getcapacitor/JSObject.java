// Stand-in for Capacitor's JSObject.
package com.getcapacitor;

import org.json.JSONException;
import org.json.JSONObject;

public class JSObject extends JSONObject {
  public JSObject put(String key, String value) {
    try {
      super.put(key, value);
    } catch (JSONException ignored) {}
    return this;
  }
}
