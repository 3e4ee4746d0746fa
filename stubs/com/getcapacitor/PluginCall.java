// Stand-in for Capacitor's PluginCall.
package com.getcapacitor;

public class PluginCall {
  public final JSObject data = new JSObject();
  public JSObject result;
  public String error;

  public String getString(String name, String defaultValue) {
    return data.optString(name, defaultValue);
  }

  public void resolve() {
    resolve(new JSObject());
  }

  /**
   * Stores it, whereas Capacitor sends it to JavaScript.
   */
  public void resolve(JSObject result) {
    this.result = result;
  }

  public void reject(String message) {
    error = message;
  }
}
