/*
 * Background thread that waits five seconds and then starts MainActivity from the splash screen.
 */
package app.listeners;

import android.content.Intent;

import com.velmeria.webview.MainActivity;
import com.velmeria.webview.Splash;

public final class SplashTimerThread extends Thread {

	public final Splash splash;

	public SplashTimerThread(Splash splash) {
		super();
		this.splash = splash;
	}

	// 5s splash screen timer
	@Override
	public final void run() {
		try {
			sleep(5000);
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			// Loads main activity
			Intent intent = new Intent(splash, MainActivity.class);
			// This sits in finally, so an interrupted sleep still starts MainActivity, only
			// earlier.
			splash.startActivity(intent);
		}
	}
}
