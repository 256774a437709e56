/*
 * Robolectric tests of MainActivity against the local catalog, which is laid anew before each
 * test, so deleting or rewriting the answer affects only that test. They check the launch route
 * and theme, the list order, the toast on a failed or malformed answer, that tapping a row passes
 * its item to DetailsActivity, that a rebound row leaves the rest of the screen inert, and the
 * social and downloads buttons.
 */
package com.dalnono.shark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.view.View;

import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void serve() throws Exception {
        Catalog.serve();
    }

    @Test
    public void launcherStartsMainActivityFullScreenWithItsBackground() {
        MainActivity activity = Catalog.start();
        // The launcher's intent must resolve to MainActivity.
        assertEquals(MainActivity.class.getName(), activity.getIntent().getComponent().getClassName());
        assertEquals(R.style.Theme_AppCompat_Light_NoActionBar_FullScreen, activity.getApplicationInfo().theme);
        Catalog.waitFor(() -> activity.ivBackground.getDrawable() != null);
    }

    @Test
    public void listShowsTheCatalogTitlesInOrder() {
        assertEquals(Arrays.asList("Shark Player", "Shark Tools", "Shark Notes"), Catalog.titles(Catalog.start()));
    }

    @Test
    public void failedRequestShowsTheToast() throws Exception {
        // With the file gone, the server answers 404 and the request fails.
        Files.delete(Catalog.FILE);
        Catalog.start();
        assertEquals("Oops, Please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void answerThatIsNoArrayShowsNoProgramsAndTheToast() throws Exception {
        // The answer is a JSON object, not an array, so no adapter is ever set.
        Files.write(Catalog.FILE, "{\"progTitle\": \"Shark Player\"}".getBytes());
        MainActivity activity = Catalog.start();
        assertNull(activity.rv.getAdapter());
        assertEquals("Oops, Please try again later", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tapOnAProgramOpensItsDetails() {
        MainActivity activity = Catalog.start();
        activity.rv.getChildAt(1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped row's ProgItem travels as a Serializable extra.
        ProgItem item = (ProgItem) intent.getSerializableExtra(DetailsActivity.EXTRA_ITEM);
        assertEquals("Shark Tools", item.getProgTitle());
    }

    @Test
    public void rowRefreshedInPlaceLeavesTheRestOfTheScreenUntapped() {
        MainActivity activity = Catalog.start();
        // With no animator, notifyItemChanged rebinds row 2 in place, and the test waits until
        // that layout pass is done.
        activity.rv.setItemAnimator(null);
        activity.rv.getAdapter().notifyItemChanged(2);
        Catalog.waitFor(() -> !activity.rv.isLayoutRequested());
        // A tap outside the rows must start no activity.
        activity.getWindow().getDecorView().performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void iconsOpenTheirPages() {
        MainActivity activity = Catalog.start();
        View[] icons = {activity.tvFacebook, activity.tvTwitter, activity.tvWhatsapp, activity.tvWebsite};
        String[] pages = {activity.FACEBOOK_URL, activity.TWITTER_URL, activity.WHATSAPP_URL, activity.WEBSITE_URL};
        for (int i = 0; i < icons.length; i++) {
            icons[i].performClick();
            // Each read takes the intent off the queue, so each pass sees only its own icon's
            // intent.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertEquals(pages[i], intent.getDataString());
        }
    }

    @Test
    public void downloadsButtonOpensTheDownloadsView() {
        MainActivity activity = Catalog.start();
        activity.btnDownloadFolder.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, intent.getAction());
    }
}
