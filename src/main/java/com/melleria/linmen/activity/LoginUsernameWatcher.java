/*
 * A subclass with no overrides, so it behaves exactly like LoginPasswordWatcher.
 */
package com.melleria.linmen.activity;

/**
 * The number field's watcher: the same rule as the password field's, over both fields.
 */
final class LoginUsernameWatcher extends LoginPasswordWatcher {

	LoginUsernameWatcher(LoginActivity activity) {
		super(activity);
	}
}
