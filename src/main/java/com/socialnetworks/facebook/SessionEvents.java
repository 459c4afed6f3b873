/*
 * Keeps process-wide lists of login and logout listeners and passes a login's outcome to every
 * login listener, in the order they were added. Adding and removing edit the lists directly, while
 * the two notifying methods walk a snapshot.
 */
package com.socialnetworks.facebook;

import java.util.ArrayList;
import java.util.List;

/** Tells the registered listeners how a login went. */
public class SessionEvents {
	/**
	 * Static, so a registration outlives the activity that made it; a listener added twice is
	 * called twice, and one remove drops one entry.
	 */
	private static final List<AuthListener> mAuthListeners = new ArrayList<AuthListener>();
	private static final List<LogoutListener> mLogoutListeners = new ArrayList<LogoutListener>();

	public static void addAuthListener(AuthListener listener) {
		mAuthListeners.add(listener);
	}

	public static void addLogoutListener(LogoutListener listener) {
		mLogoutListeners.add(listener);
	}

	public static void removeAuthListener(AuthListener listener) {
		mAuthListeners.remove(listener);
	}

	public static void removeLogoutListener(LogoutListener listener) {
		mLogoutListeners.remove(listener);
	}

	public static void onLoginSuccess() {
		// The copy lets a listener remove itself during its callback without a
		// ConcurrentModificationException.
		for (AuthListener listener : new ArrayList<AuthListener>(mAuthListeners)) {
			listener.onAuthSucceed();
		}
	}

	public static void onLoginError(String error) {
		for (AuthListener listener : new ArrayList<AuthListener>(mAuthListeners)) {
			listener.onAuthFail(error);
		}
	}

	public interface AuthListener {
		void onAuthSucceed();

		void onAuthFail(String error);
	}

	public interface LogoutListener {
		void onLogoutBegin();

		void onLogoutFinish();
	}
}
