/*
 * Shows one catalog entry handed over in the launching intent: its title, a video streamed from
 * the entry's video link, and a button that either opens a store page or downloads the entry's
 * file. onCreate binds the views, reads the ProgItem extra, starts playback and wires both
 * buttons. Downloading goes through downloadUpdate, which checks hasPermission and otherwise falls
 * back to requestPermissionsSafely. openLink and openPlayStoreForApp are static so other screens
 * can call them with their own Context.
 */
package com.dalnono.shark;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.Objects;

public class DetailsActivity extends AppCompatActivity {
    /**
     * Intent extra key for the serialized ProgItem; MainActivity writes with it and onCreate reads
     * with it, so both sides must use the same key.
     */
    static String EXTRA_ITEM = "item";
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.vv)
    VideoView vv;
    @BindView(R.id.btnBack)
    ImageButton btnBack;
    @BindView(R.id.btnDownload)
    TextView btnDownload;
    @BindView(R.id.ivBackground)
    ImageView ivBackground;
    private ProgItem progItem;
    /**
     * A list of permissions that are required for downloading media
     */
    private final String[] perm = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        // Must run after setContentView, since it looks up the annotated views in the inflated
        // layout; until then the fields are null.
        ButterKnife.bind(this);

        //Background image
        Glide.with(this).load(R.raw.bg).into(ivBackground);

        // If the extra is absent this yields null and the next line throws, so callers must always
        // supply the item.
        progItem = (ProgItem)getIntent().getSerializableExtra(EXTRA_ITEM);

        tvName.setText(progItem.getProgTitle());
        vv.setVideoURI(Uri.parse(progItem.getVedioLink()));
        vv.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });
        vv.start();
        btnBack.setOnClickListener(v -> {
            finish();
        });
        btnDownload.setOnClickListener(v -> {
            // Objects.equals tolerates a null gPlay: only the exact string "0" downloads directly,
            // while "1" or null opens the store page for progLink.
            if(!Objects.equals(progItem.getgPlay(), "0")){
                openPlayStoreForApp(this, progItem.getProgLink());
            }
            else{
                downloadUpdate(progItem.getProgLink(), progItem.getProgTitle());
            }
        });
    }
    /**
     * Check whether the app was given the specified permission,
     * if the build version of the app is lower than 6.0
     * (API 23), then that permission was not required.
     *
     * @param permission The name of the permission that will be checked
     * @return true if the app has that permission, false otherwise
     */
    public boolean hasPermission(final String permission) {
        // Short-circuits below API 23, where permissions were granted at install; e.g. SDK 22
        // returns true without calling checkSelfPermission.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Request list of permissions if the build version of this app is
     * above 6.0 (API 23) otherwise, don't call the request permission
     * method since it was not present before.
     *
     * @param permissions The list of permissions that will be requested during runtime
     * @param requestCode The value by which we identify this request during the system callback
     *                    onRequestPermissionsResult, the later parameter.
     */
    public void requestPermissionsSafely(String[] permissions, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            requestPermissions(permissions, requestCode);
    }

    /**
     * Check if the build SDK of this app is above 8.0 (API 26), if so and the
     * app may not install packages yet, open the settings screen for unknown app sources.
     *
     */
    public void requestInstallPermissionsSafely() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            if (!getPackageManager().canRequestPackageInstalls()) {
                // The package URI names this app, so settings opens on its own unknown-sources
                // toggle; the method returns at once without waiting for the user's choice.
                Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:com.dalnono.shark"));
                startActivity(intent);
            }
    }

    public static void openLink(Context context, String Link) {
        // A link no installed app can view makes startActivity throw ActivityNotFoundException to
        // the caller.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(Link));
        context.startActivity(browserIntent);
    }

    public static void openPlayStoreForApp(Context context, String progLink) {
        try {
            // Tries the app_market_link resource prefix plus progLink first; if no activity
            // handles it, the catch retries with the app_google_play_store_link prefix.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getResources().getString(R.string.app_market_link) + progLink)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getResources().getString(R.string.app_google_play_store_link) + progLink)));
        }
    }

    /**
     * Checks the permissions before downloading the file.
     * If the permission was not granted, we simply open
     * the permission dialogue for the user to give this app the
     * permission, otherwise we will start to download the file.
     */
    public void downloadUpdate(String Link, String Title) {
        // Only the write permission decides the branch; when granted, link and title go to a new
        // DownloadTask bound to this activity.
        if (hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new DownloadTask(this, Title).downloadFile(Link);
        } else {
            // This branch only shows the prompt, with request code 1, and downloads nothing.
            requestPermissionsSafely(perm, 1);
        }
    }
}
