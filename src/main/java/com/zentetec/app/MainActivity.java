/*
 * Registers the distribution plugin with the Capacitor activity before the base activity starts.
 */
package com.zentetec.app;

import android.os.Bundle;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    registerPlugin(DistributionPlugin.class);
    super.onCreate(savedInstanceState);
  }
}
