package com.obmedor.arecycle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.obmedor.arecycle.activity.MainActivity;
import com.obmedor.server.RecycleServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): runs MainActivity against the server stand-in and writes a
 * screenshot of its window to target/screenshot-main.png. Not part of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
	private static RecycleServer server;

	/** Runs before the application is created, so its start load reaches the server. */
	@BeforeClass
	public static void startServer() {
		server = RecycleServer.start();
	}

	@Test
	public void start() throws Exception {
		try {
			MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
			for (int i = 0; i < 50; i++) {
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(100);
			}
			View root = activity.getWindow().getDecorView();
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			File out = new File(System.getProperty("user.dir"), "target/screenshot-main.png");
			out.getParentFile().mkdirs();
			try (FileOutputStream stream = new FileOutputStream(out)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			}
			System.out.println("Screenshot written to " + out);
		} finally {
			server.stop();
		}
	}
}
