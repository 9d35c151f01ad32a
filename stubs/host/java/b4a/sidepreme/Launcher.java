// The app's start here: starts the stand-in server on localhost, points main's servers at it, runs
// main under Robolectric (its host in this project), lets the main looper run a few seconds,
// prints the app's log and writes the screen to target/screen.png.
// Run it with: mvn -q test -Dtest=Launcher
package b4a.sidepreme;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.FileOutputStream;
import java.time.Duration;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
	@Test
	public void start() throws Exception {
		StandInServer server = StandInServer.start(0);
		System.out.println("Stand-in server at " + server.url());
		main.initializeProcessGlobals();
		main._globalserver = server.url();
		main._localserver = server.url();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		for (int i = 0; i < 30; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(100);
		}
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			System.out.println(item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + item.throwable));
		View screen = activity.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		server.stop();
		System.out.println("Screen written to target/screen.png (" + activity.getTitle() + ")");
	}
}
