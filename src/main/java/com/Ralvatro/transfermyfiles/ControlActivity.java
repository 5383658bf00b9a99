/*
 * A fragment whose toggle button starts and stops an FTP server through one FtpServerManager held
 * in a static field, so the server outlives the fragment's views. Each time the view is built, it
 * shows an ftp URL made from the Wi-Fi address and the "port" preference (default 1234). It also
 * points the manager at the current activity and sets the toggle to match whether the manager
 * holds a server object. Turning the toggle on refreshes the URL and calls start, turning it off
 * calls stop, and each outcome is shown as a toast.
 */
package com.Ralvatro.transfermyfiles;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class ControlActivity extends Fragment {

	ToggleButton tButton;
	TextView Ip;
	static FtpServerManager manager;
	private static String SERVER_PORT = "1234";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View rootView = inflater.inflate(R.layout.control_layout, container,
				false);
		// Advertisement Code
		AdView adView = rootView.findViewById(R.id.adView);
		adView.loadAd(new AdRequest.Builder().build());
		tButton = rootView.findViewById(R.id.onoffbutton);
		Ip = rootView.findViewById(R.id.iptextview);
		Ip.setText("ftp://" + Utilities.getWifiIpAddress(getActivity()) + ":"
				+ Utilities.getSharedPrefsString("port", SERVER_PORT, getActivity()));
		// Created only once, so later views reuse the same manager and any server it is running.
		if (manager == null)
			manager = new FtpServerManager(getActivity());
		// The context given at construction may belong to an earlier activity, so it is replaced
		// before start reads preferences or shows errors.
		manager.con = getActivity();
		// Set before the listener is attached, so restoring the state fires neither start nor
		// stop.
		tButton.setChecked(manager.server != null);
		tButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				try {
					if (isChecked) {
						// Re-read so a port changed in settings since the view was built appears
						// in the URL.
						Ip.setText("ftp://"
								+ Utilities.getWifiIpAddress(getActivity())
								+ ":"
								+ Utilities.getSharedPrefsString("port",
										SERVER_PORT, getActivity()));
						if (manager.start()) {
							Toast.makeText(getActivity(),
									"Server Started Successfully!!",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getActivity(),
									"Failed to start Server!",
									Toast.LENGTH_SHORT).show();
						}
					} else {
						manager.stop();
						Toast.makeText(getActivity(), "Server Stopped!",
								Toast.LENGTH_SHORT).show();
					}
				} catch (Exception e) {
					// Exceptions from start or stop, such as a non-numeric port, end here as a
					// generic toast.
					Toast.makeText(getActivity(), "Server Error!",
							Toast.LENGTH_SHORT).show();
				}
			}
		});

		return rootView;
	}
}
