package com.obmedor.Utility.downlodar;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseIntArray;
import android.widget.ProgressBar;

import com.obmedor.arecycle.activity.AboutUsActivity;
import com.obmedor.server.RecycleServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The update row in About against the server stand-in (installed versionCode 1), through
 * DownloadsService to the APK it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final byte[] apk = new byte[300 * 1024];
    private RecycleServer server;

    @Before
    public void setUp() {
        new Random(8).nextBytes(apk);
        server = RecycleServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newerVersionIsDownloadedAndOpened() throws Exception {
        server.publishUpdate(2, "2.0", apk);
        Robolectric.buildService(DownloadsService.class, acceptOfferFromAbout()).create().startCommand(0, 1);

        Intent view = waitForApkView();
        assertArrayEquals(apk, Files.readAllBytes(new File(view.getData().getPath()).toPath()));
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
    }

    @Test
    public void stoppedDownloadResumesWhereItStopped() throws Exception {
        server.publishUpdate(2, "2.0", apk);
        ServiceController<DownloadsService> controller =
                Robolectric.buildService(DownloadsService.class, acceptOfferFromAbout()).create();
        PausingStore store = new PausingStore(app, apk.length / 2);
        controller.get().downloadStore = store;
        controller.startCommand(0, 1);
        assertTrue(store.paused.await(20, TimeUnit.SECONDS));
        shadowOf(Looper.getMainLooper()).idle();

        // The notification opens DownloadActivity: it shows the progress and stops the download.
        Intent open = shadowOf(shadowOf(notificationManager()).getAllNotifications().get(0).contentIntent).getSavedIntent();
        DownloadActivity activity = Robolectric.buildActivity(DownloadActivity.class, open).setup().get();
        assertTrue(((ProgressBar) activity.findViewById(R.id.progress)).getProgress() >= 50);
        activity.findViewById(R.id.stop).performClick();
        controller.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        store.released.countDown();
        assertTrue(shadowOf(notificationManager()).getAllNotifications().isEmpty());
        int stoppedAt = store.pausedAt;
        assertTrue(stoppedAt < apk.length);

        // Asked again, the download goes on from the stored progress to the whole file.
        store.lowest = Integer.MAX_VALUE;
        controller.withIntent(acceptOfferFromAbout()).startCommand(0, 3);
        Intent view = waitForApkView();
        assertArrayEquals(apk, Files.readAllBytes(new File(view.getData().getPath()).toPath()));
        assertTrue(store.lowest >= stoppedAt);
    }

    @Test
    public void equalVersionIsUpToDate() {
        server.publishUpdate(1, "1.0", apk);
        Robolectric.buildActivity(AboutUsActivity.class).setup().get()
                .findViewById(com.obmedor.arecycle.R.id.rate_us).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(app.getString(R.string.update_latest), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void fileNameFromContentDispositionIsKept() throws Exception {
        HttpServer named = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        named.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"update.apk\"");
            exchange.sendResponseHeaders(200, 3);
            exchange.getResponseBody().write(new byte[3]);
            exchange.close();
        });
        named.start();
        try {
            String url = "http://127.0.0.1:" + named.getAddress().getPort() + "/get?id=2";
            Downloader downloader = new Downloader(app, url, true, null, app.getCacheDir(), 1, null);
            assertEquals("update.apk", downloader.getFile().getName());
        } finally {
            named.stop(0);
        }
    }

    /**
     * Taps the update row in About, says yes to the offer, and returns the intent that started
     * DownloadsService.
     */
    private Intent acceptOfferFromAbout() {
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        Robolectric.buildActivity(AboutUsActivity.class).setup().get()
                .findViewById(com.obmedor.arecycle.R.id.rate_us).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(DownloadsService.class.getName(), start.getComponent().getClassName());
        return start;
    }

    private Intent waitForApkView() {
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.android.package-archive", view.getType());
        return view;
    }

    private NotificationManager notificationManager() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Holds the chunk thread once it has saved pauseAt bytes, until released; afterwards keeps
     * the lowest progress saved, so a restart from zero would show.
     */
    static class PausingStore extends DownloadStore {
        final CountDownLatch paused = new CountDownLatch(1);
        final CountDownLatch released = new CountDownLatch(1);
        final int pauseAt;
        volatile int pausedAt;
        volatile int lowest = Integer.MAX_VALUE;

        PausingStore(Context context, int pauseAt) {
            super(context);
            this.pauseAt = pauseAt;
        }

        @Override
        public void updateChunkProgress(String url, SparseIntArray chunkProgress) {
            super.updateChunkProgress(url, chunkProgress);
            int progress = chunkProgress.get(1);
            lowest = Math.min(lowest, progress);
            if (progress >= pauseAt && paused.getCount() == 1) {
                pausedAt = progress;
                paused.countDown();
                try {
                    released.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
