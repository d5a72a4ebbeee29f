/*
 * Runs CommonUtils.checkTokenValid on its own thread and discards the result.
 */
package com.melleria.linmen.util;

	final class AuthCheckThread extends Thread {
		AuthCheckThread() {
		}

		@Override
		public final void run() {
			CommonUtils.checkTokenValid();
		}
	}
