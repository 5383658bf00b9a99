package com.Ralvatro.transfermyfiles;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.io.*;
import java.net.*;
import java.nio.file.Files;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	MainActivity activity;

	@Before
	public void start() throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.1"));
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class))
				.setConnectionInfo(info);
		activity = Robolectric.setupActivity(MainActivity.class);
	}

	@After
	public void toggleOff() {
		toggle(false);
	}

	void toggle(boolean on) {
		((ToggleButton) activity.findViewById(R.id.onoffbutton)).setChecked(on);
	}

	String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static String ftp(String url) throws IOException {
		try (InputStream in = new URL(url).openStream()) {
			return new String(in.readAllBytes());
		}
	}

	@Test
	public void startsWithControlAndSettingsTabs() {
		ViewGroup strip = (ViewGroup) ((ViewPager) activity.findViewById(R.id.pager)).getChildAt(0);
		assertEquals("Control", ((TextView) strip.getChildAt(1)).getText());
		assertEquals("Settings", ((TextView) strip.getChildAt(2)).getText());
		assertEquals("ftp://127.0.0.1:1234", text(R.id.iptextview));
	}

	@Test
	public void serverStartsAndTransfersFiles() throws Exception {
		toggle(true);
		assertEquals("Server Started Successfully!!", ShadowToast.getTextOfLatestToast());
		String file = "ftp://localhost:1234" + Files.createTempDirectory("ftp") + "/a.txt";
		try (OutputStream out = new URL(file).openConnection().getOutputStream()) {
			out.write("hello".getBytes());
		}
		assertEquals("hello", ftp(file));
		assertTrue(ftp(file.replace("a.txt", "")).contains("a.txt"));
	}

	@Test
	public void serverStopsAndStartsAgain() throws Exception {
		toggle(true);
		activity = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
		toggle(false);
		assertEquals("Server Stopped!", ShadowToast.getTextOfLatestToast());
		assertThrows(IOException.class, () -> new Socket("localhost", 1234));
		toggle(true);
		ftp("ftp://localhost:1234/");
	}

	@Test
	public void badPortsFailToStart() {
		for (String port : new String[] { "1024", "" }) {
			PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("port", port).commit();
			toggle(true);
			assertEquals(port.isEmpty() ? "Server Error!" : "Failed to start Server!",
					ShadowToast.getTextOfLatestToast());
			toggle(false);
		}
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
				.startsWith("Port"));
	}

	@Test
	public void savedSettingsServeTheUser() throws Exception {
		ViewPager pager = activity.findViewById(R.id.pager);
		pager.setCurrentItem(1);
		assertEquals("anonymous", text(R.id.username));
		((TextView) activity.findViewById(R.id.port)).setText("2121");
		((TextView) activity.findViewById(R.id.username)).setText("user");
		((TextView) activity.findViewById(R.id.password)).setText("secret");
		activity.findViewById(R.id.save).performClick();
		pager.setCurrentItem(0);
		toggle(true);
		assertEquals("ftp://127.0.0.1:2121", text(R.id.iptextview));
		ftp("ftp://user:secret@localhost:2121/");
		assertThrows(IOException.class, () -> ftp("ftp://user:wrong@localhost:2121/"));
	}
}
