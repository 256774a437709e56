/*
 * Test helper. Before each test it lays a fresh copy of stubs/data under target/catalog, so a test
 * that deletes or rewrites the catalog answer affects only itself. Once per JVM it starts
 * CatalogServer there and publishes the server's URL in the shark.catalog system property. The
 * other helpers drive Robolectric: start launches MainActivity and uses waitFor, which keeps
 * running main-looper tasks until the answer from the worker threads is handled. The list helpers
 * read rows from that screen.
 */
package com.dalnono.shark;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import catalog.CatalogServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Serves a copy of the stubs/ catalog on this machine, where MainActivity's setting points. */
final class Catalog {
    static final Path ROOT = Paths.get("target/catalog").toAbsolutePath();
    /**
     * This is the catalog answer served at /shark/apiXapi.php, which tests delete or overwrite to
     * force failures.
     */
    static final Path FILE = ROOT.resolve("shark/apiXapi.php");

    /** Lays the stub data anew; the server starts once a run. */
    static void serve() throws IOException {
        Path data = Paths.get("stubs/data");
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : (Iterable<Path>) files::iterator) {
                Path copy = ROOT.resolve(data.relativize(file).toString());
                if (Files.isDirectory(file)) Files.createDirectories(copy);
                else Files.copy(file, copy, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        // The property doubles as the once-per-run guard. If it was preset with -Dshark.catalog,
        // no local server starts and that catalog is used. Port 0 lets the system pick a free
        // port.
        if (System.getProperty("shark.catalog") == null) {
            int port = CatalogServer.start(0, ROOT).getAddress().getPort();
            System.setProperty("shark.catalog", "http://127.0.0.1:" + port + "/shark/apiXapi.php");
        }
    }

    static String base() {
        return System.getProperty("shark.catalog").replace("/shark/apiXapi.php", "");
    }

    /**
     * Polls every 20 ms for up to 10 s and fails with an AssertionError after that.
     */
    static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs the tasks that background threads posted to the paused main looper.
            // Without it, done would never see their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts MainActivity as the launcher does and waits until the catalog's answer is handled. */
    static MainActivity start() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(BuildConfig.APPLICATION_ID);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The bar is hidden once the answer has been handled, whether it succeeded or failed.
        waitFor(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    /** The titles that the list shows, in order. */
    static List<String> titles(MainActivity activity) {
        List<String> titles = new ArrayList<>();
        // Only laid-out children are counted, so only the rows on screen are listed.
        for (int i = 0; i < activity.rv.getChildCount(); i++) {
            titles.add(((TextView) activity.rv.getChildAt(i).findViewById(R.id.prog_name)).getText().toString());
        }
        return titles;
    }

    /** Taps the program at position in MainActivity's list and starts the screen that the tap asks for. */
    static DetailsActivity openDetails(int position) {
        MainActivity main = start();
        main.rv.getChildAt(position).performClick();
        // The started intent is taken, not peeked, and each call starts a fresh MainActivity.
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }
}
