package org.egret.launcher.weiduan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import com.android.dianyou.okpay.utils.AppUtils;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.time.Duration;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import okpayserver.OkPayServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Does the host's part under Robolectric: starts the okpay stand-in, points the app at it, starts
 * the app as its launcher does and opens each screen the app starts.
 */
public class AppRun {
    /** The app's okpay settings (src/main/assets), which the stand-in knows by default. */
    public static final Properties PARAMS = new Properties();

    static {
        try (Reader in = new FileReader("src/main/assets/sdk_params.properties")) {
            PARAMS.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public final OkPayServer server;
    public MainActivity main;
    /** Print each screen that opens (the start does). */
    public boolean trace;

    public AppRun() throws IOException {
        server = new OkPayServer(0);
        server.start();
        AppUtils.setHost(server.url());
    }

    /** The launcher intent opens the splash; the splash hands over to MainActivity. */
    public MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        open(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main = (MainActivity) open(nextStarted());
        return main;
    }

    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            if (trace) {
                System.out.println("screen: " + type.getName());
            }
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Waits for the next screen the app starts, and opens it. */
    public Activity openNext() {
        return open(nextStarted());
    }

    public Intent nextStarted() {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper until the condition holds, while worker threads talk to the stand-in. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The last URL the game's WebView loaded. */
    public String webUrl() {
        return shadowOf((WebView) main.findViewById(R.id.wv)).getLastLoadedUrl();
    }

    public void stop() {
        server.stop();
    }
}
