/*
 * Android activity that takes all its behavior unchanged from Capacitor's BridgeActivity.
 */
package com.obrovel.sophia;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
