/*
 * Reports to the web layer which store installed the app, and opens an update link only when it
 * points to that same store. Both plugin methods call channel(), which reads the installer package
 * name from the package manager and maps it to a channel string. From Android R onward it uses the
 * newer install-source API. openUpdate checks the requested URL against one fixed https host and
 * path per channel before launching a view intent. The Play id and the RuStore path must contain
 * the app's own package name.
 */
package com.zentetec.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import com.getcapacitor.JSObject;
import com.getcapacitor.Plugin;
import com.getcapacitor.PluginCall;
import com.getcapacitor.PluginMethod;
import com.getcapacitor.annotation.CapacitorPlugin;

/**
 * Distribution plugin - exposes the distribution channel detected from the
 * installing package and opens only the official update source for the same
 * channel.
 */
@CapacitorPlugin(name = "Distribution")
public class DistributionPlugin extends Plugin {
  /**
   * Any lookup failure or unrecognised installer falls back to "website", including a null
   * installer.
   */
  private String channel() {
    String installer = null;
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        installer = getContext().getPackageManager()
          .getInstallSourceInfo(getContext().getPackageName())
          .getInstallingPackageName();
      } else {
        installer = getContext().getPackageManager()
          .getInstallerPackageName(getContext().getPackageName());
      }
    } catch (Exception ignored) {}

    if ("com.android.vending".equals(installer)) return "google-play";
    if ("ru.vk.store".equals(installer)) return "rustore";
    return "website";
  }

  @PluginMethod
  public void info(PluginCall call) {
    JSObject info = new JSObject();
    info.put("channel", channel());
    call.resolve(info);
  }

  @PluginMethod
  public void openUpdate(PluginCall call) {
    Uri uri = Uri.parse(call.getString("url", ""));
    String channel = channel();
    boolean allowed = "https".equals(uri.getScheme()) && (
      ("website".equals(channel) && "tale.example".equals(uri.getHost()) && "/download".equals(uri.getPath())) ||
      ("google-play".equals(channel) && "play.google.com".equals(uri.getHost()) && "/store/apps/details".equals(uri.getPath()) && getContext().getPackageName().equals(uri.getQueryParameter("id"))) ||
      ("rustore".equals(channel) && "www.rustore.ru".equals(uri.getHost()) && uri.getPath().equals("/catalog/app/" + getContext().getPackageName()))
    );
    if (!allowed) {
      call.reject("Update source does not match distribution");
      return;
    }
    // startActivity throws when no app can handle the intent, so the call is rejected instead of
    // the exception escaping.
    try {
      getActivity().startActivity(new Intent(Intent.ACTION_VIEW, uri));
      call.resolve();
    } catch (Exception e) {
      call.reject("Cannot open update source");
    }
  }
}
