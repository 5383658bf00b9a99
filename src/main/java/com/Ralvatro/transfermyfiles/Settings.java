package com.Ralvatro.transfermyfiles;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

public class Settings extends Fragment {

	EditText port, username, password;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.settings_layout, container,
				false);
		port = rootView.findViewById(R.id.port);
		username = rootView.findViewById(R.id.username);
		password = rootView.findViewById(R.id.password);
		port.setText(Utilities.getSharedPrefsString("port", "1234", getActivity()));
		username.setText(Utilities.getSharedPrefsString("username", "anonymous",
				getActivity()));
		password.setText(Utilities.getSharedPrefsString("password", "", getActivity()));
		rootView.findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PreferenceManager.getDefaultSharedPreferences(getActivity()).edit()
						.putString("port", port.getText().toString())
						.putString("username", username.getText().toString())
						.putString("password", password.getText().toString())
						.commit();
			}
		});
		return rootView;
	}
}
