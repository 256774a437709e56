/*
 * Robolectric tests of DetailsActivity, reached by tapping a row of MainActivity. Row 0 is a store
 * program and row 1 is served as sharktools.apk. Before each test, the catalog is laid anew, the
 * external storage points at target/external-storage, and any earlier download is deleted. The
 * tests cover the video and back button, the market link and its web fallback, the
 * storage-permission request, a full download ending in the install intent, and the toast shown
 * when no app opens the file.
 */
package com.dalnono.shark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.Settings;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    /**
     * This is where DownloadTask saves row 1's file, named after the link's last path segment.
     */
    private File downloaded;

    @Before
    public void serve() throws Exception {
        Catalog.serve();
        // as on a device, the public folders lie in the external storage, which stays where FileProvider first saw it
        Path storage = Paths.get("target/external-storage").toAbsolutePath();
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        downloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "sharktools.apk");
        // Deleting it means the byte comparison later sees only this test's download.
        downloaded.delete();
    }

    @Test
    public void showsTheProgramAndPlaysItsVideoUntilBack() {
        DetailsActivity activity = Catalog.openDetails(0);
        assertEquals("Shark Player", activity.tvName.getText().toString());
        // The background image loads off the main thread, so the test waits for it to be set.
        Catalog.waitFor(() -> activity.ivBackground.getDrawable() != null);
        ShadowVideoView video = shadowOf(activity.vv);
        assertEquals(Catalog.base() + "/shark/videos/intro.mp4", video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        activity.btnBack.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadOfAStoreProgramOpensTheMarket() {
        DetailsActivity activity = Catalog.openDetails(0);
        activity.btnDownload.performClick();
        // Row 0's program is expected to open the market page for its package id.
        assertEquals("market://details?id=com.example.sharkplayer",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadFallsBackToTheStoreWebLinkWhenNothingHandlesTheMarket() {
        String web = "https://play.google.com/store/apps/details?id=com.example.sharkplayer";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        // From here, startActivity throws ActivityNotFoundException for an intent that nothing
        // resolves. Only the web link was given a resolver, so the market intent fails and the web
        // link is started instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        DetailsActivity activity = Catalog.openDetails(0);
        activity.btnDownload.performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void downloadWithoutStoragePermissionsAsksForThem() {
        DetailsActivity activity = Catalog.openDetails(1);
        activity.btnDownload.performClick();
        // The request carries more than one permission, and only the second is checked.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[1]);
        // No dialog shows that the download never started.
        assertNull("no download dialog", ShadowDialog.getLatestDialog());
    }

    @Test
    public void downloadSavesTheFileAndOpensItToInstall() throws Exception {
        // With both storage permissions granted, the click goes straight to the download.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Refusing package installs makes DetailsActivity also open the unknown-sources settings,
        // the second intent checked below.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(false);
        DetailsActivity activity = Catalog.openDetails(1);
        activity.btnDownload.performClick();
        // Robolectric hands the started intents back newest first: the install view, then the settings
        List<Intent> started = new ArrayList<>();
        // The download runs on a real thread against the local server, so each intent is collected
        // as soon as it appears until both are in.
        Catalog.waitFor(() -> {
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) started.add(intent);
            return started.size() == 2;
        });
        // The saved file must match the served file byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/data/shark/files/sharktools.apk")),
                Files.readAllBytes(downloaded.toPath()));
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, started.get(1).getAction());
        Intent install = started.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        // DownloadTask builds this authority from the application id plus ".provider".
        assertEquals("com.dalnono.shark.provider", install.getData().getAuthority());
    }

    @Test
    public void downloadedFileThatNoAppOpensShowsUnableToOpen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Allowing installs leaves the install view as the only intent started.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        DetailsActivity activity = Catalog.openDetails(1);
        // Set after openDetails, this makes the install view fail to resolve, so DownloadTask
        // falls back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.btnDownload.performClick();
        String unable = activity.getString(R.string.unable_to_open_file);
        // The toast comes from the download thread's follow-up on the main looper, so the test
        // polls for it.
        Catalog.waitFor(() -> unable.equals(ShadowToast.getTextOfLatestToast()));
    }
}
