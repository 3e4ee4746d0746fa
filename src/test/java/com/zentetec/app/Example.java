/*
 * Drives the plugin as the app would: it builds MainActivity, fakes the installing store, calls a
 * plugin method by name and reports what came back.
 */
package com.zentetec.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.getcapacitor.PluginCall;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: the host builds MainActivity, a store installs the app, the web layer calls. */
@RunWith(RobolectricTestRunner.class)
public class Example {
  static String answer(String installer, String method, String url) {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    // Sets the installing package through Robolectric's package manager shadow, and the tests read
    // a null installer as a website install.
    shadowOf(activity.getPackageManager()).setInstallSourceInfo(activity.getPackageName(), null, installer);
    PluginCall call = new PluginCall();
    call.data.put("url", url);
    activity.call("Distribution", method, call);
    Intent opened = shadowOf(activity).getNextStartedActivity();
    // A rejected call prints its error and any other call its result, and a started activity
    // appends its action and data.
    return (call.error != null ? call.error : call.result) + (opened == null ? "" : " " + opened.getAction() + " " + opened.getData());
  }

  @Test
  public void run() {
    System.out.println(answer(System.getProperty("installer"), System.getProperty("method"), System.getProperty("url")));
  }
}
