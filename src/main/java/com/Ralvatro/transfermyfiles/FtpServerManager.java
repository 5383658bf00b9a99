/*
 * Builds and runs an Apache FtpServer from stored preferences, creating a fresh server factory on
 * every start call. Anonymous login is enabled with up to 20 threads, and one user with write
 * permission is saved, taking its name and password from the "username" and "password"
 * preferences. The server listens on the "port" preference only when that value is from 1025 to
 * 65535. stop halts the server and reset nulls the server and both factories, which
 * ControlActivity reads as stopped.
 */
package com.Ralvatro.transfermyfiles;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.ftpserver.ConnectionConfigFactory;
import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.Authority;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

public class FtpServerManager {
	String SERVER_PORT = "1234";
	Context con = null;
	FtpServer server;
	FtpServerFactory serverFactory;
	ListenerFactory factory;
	/**
	 * Reassigned by each start from the port check and decides whether server.start is attempted.
	 */
	boolean allGoodtoStart = true;

	public FtpServerManager(Context context) {
		con = context;
	}

	boolean start() {
		// Stays true unless the port check or server.start fails.
		boolean result = true;
		// First create the server factory

		serverFactory = new FtpServerFactory();

		ConnectionConfigFactory connectionConfigFactory = new ConnectionConfigFactory();
		connectionConfigFactory.setAnonymousLoginEnabled(true);
		connectionConfigFactory.setMaxThreads(20);
		serverFactory.setConnectionConfig(connectionConfigFactory
				.createConnectionConfig());

		BaseUser user = new BaseUser();
		user.setName(Utilities.getSharedPrefsString("username", "anonymous",
				con));
		user.setPassword(Utilities.getSharedPrefsString("password", "",	con));

		List<Authority> auth = new ArrayList<Authority>();
		auth.add(new WritePermission());
		user.setAuthorities(auth);
		try {
			// A failure to save the user is only printed, and start carries on.
			serverFactory.getUserManager().save(user);
		} catch (FtpException e) {
			e.printStackTrace();
		}

		server = serverFactory.createServer();
		factory = new ListenerFactory();
		SERVER_PORT = Utilities.getSharedPrefsString("port", "1234", con);
		System.out.println(SERVER_PORT);
		// For example, "21" fails the greater-than-1024 test and "2121" passes. A non-numeric
		// value makes parseInt throw NumberFormatException out of start.
		if (Integer.parseInt(SERVER_PORT) <= 65535
				&& Integer.parseInt(SERVER_PORT) > 1024) {
			factory.setPort(Integer.parseInt(SERVER_PORT));
			serverFactory.addListener("default", factory.createListener());
			allGoodtoStart = true;
		} else {
			Utilities
					.ShowError(
							"Port number should be between 1024 and 65535!. Please choose a different port number!",
							con);
			allGoodtoStart = false;
		}

		if (allGoodtoStart){
			try {
				server.start();
			} catch (FtpException e) {
				e.printStackTrace();
				result = false;
			}
		}
		else
		{
			result = false;
		}
		return result;
	}

	void stop() {
		server.stop();
		reset();
	}

	void reset() {
		// A null server is what the control fragment shows as the toggle being off.
		server = null;
		serverFactory = null;
		factory = null;
		System.gc();
	}
}
