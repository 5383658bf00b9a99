package com.Ralvatro.transfermyfiles;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.text.format.Formatter;

public class Utilities {

	public static String getWifiIpAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		return Formatter.formatIpAddress(wifi.getConnectionInfo().getIpAddress());
	}

	public static String getSharedPrefsString(String key, String defaultValue,
			Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(
				key, defaultValue);
	}

	public static void ShowError(String message, Context context) {
		new AlertDialog.Builder(context).setMessage(message)
				.setPositiveButton(android.R.string.ok, null).show();
	}
}
