// Stand-in for Capacitor's BridgeActivity.
package com.getcapacitor;

import android.app.Activity;
import com.getcapacitor.annotation.CapacitorPlugin;
import java.util.HashMap;
import java.util.Map;

public class BridgeActivity extends Activity {
  private final Map<String, Plugin> plugins = new HashMap<>();

  /**
   * Builds the plugin at once, whereas Capacitor loads registered plugins when its bridge starts.
   */
  public void registerPlugin(Class<? extends Plugin> type) {
    try {
      Plugin plugin = type.getConstructor().newInstance();
      plugin.activity = this;
      plugins.put(type.getAnnotation(CapacitorPlugin.class).name(), plugin);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }

  public void call(String pluginName, String methodName, PluginCall call) {
    Plugin plugin = plugins.get(pluginName);
    try {
      plugin.getClass().getMethod(methodName, PluginCall.class).invoke(plugin, call);
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException(e);
    }
  }
}
