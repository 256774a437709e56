/*
 * Downloads a linked file into the public Downloads folder on a worker thread and shows its
 * progress as a percent in a dialog that only its Cancel button closes. When the download
 * finishes, it hands the file to an installer through a FileProvider content URI. The worker and
 * the main thread share the volatile cancelled flag. All view work goes back to the main looper
 * through the handler. downloadFile builds and shows the dialog itself, so it must be called on
 * the main thread.
 */
package com.dalnono.shark;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a program's file into the Downloads folder, showing its progress in a dialog,
 * then opens the file to install it.
 */
public class DownloadTask {
    private final Context context;
    private final String title;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so that the worker sees a Cancel tapped on the main thread. It is never reset, so
     * after one cancel any later download by the same task stops before its first read.
     */
    private volatile boolean cancelled;

    public DownloadTask(Context context, String title) {
        this.context = context;
        this.title = title;
    }

    public void downloadFile(String link) {
        View view = LayoutInflater.from(context).inflate(R.layout.progress, null);
        ProgressBar pb = view.findViewById(R.id.pb);
        TextView loadingMsg = view.findViewById(R.id.loading_msg);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(view)
                .setCancelable(false)
                .show();
        view.findViewById(R.id.btnCancelDownload).setOnClickListener(v -> {
            cancelled = true;
            dialog.dismiss();
        });
        // The name is the link's last path segment: a link ending in /files/sharktools.apk saves
        // Downloads/sharktools.apk, and FileOutputStream overwrites any earlier file of that name.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                Uri.parse(link).getLastPathSegment());
        new Thread(() -> {
            try {
                URLConnection connection = new URL(link).openConnection();
                // This is -1 when the server sends no length, which leaves the percent at 0 below.
                int length = connection.getContentLength();
                file.getParentFile().mkdirs();
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    long total = 0;
                    // cancelled is tested before each read, so a cancel takes effect at the next 8
                    // KB chunk and ends the try block, which closes both streams.
                    for (int n; !cancelled && (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        total += n;
                        // For example, with length 20000 and total 8192, the result is 819200 /
                        // 20000 = 40. total is a long, so total * 100 does not overflow on large
                        // files.
                        int percent = length > 0 ? (int) (total * 100 / length) : 0;
                        handler.post(() -> {
                            pb.setProgress(percent);
                            loadingMsg.setText(percent + "%");
                        });
                    }
                }
                // The Cancel button has already dismissed the dialog, so only the partial file is
                // removed.
                if (cancelled) {
                    file.delete();
                    return;
                }
                handler.post(() -> {
                    dialog.dismiss();
                    openFile(file);
                });
            } catch (IOException e) {
                // The partial file is dropped and the dialog is closed, but the error is only
                // logged and the user sees no message.
                file.delete();
                handler.post(dialog::dismiss);
                Log.d("error", e.toString());
            }
        }).start();
    }

    private void openFile(File file) {
        // The install permission is requested only when the task runs inside DetailsActivity. From
        // any other context, the intent starts at once.
        if (context instanceof DetailsActivity) {
            ((DetailsActivity) context).requestInstallPermissionsSafely();
        }
        // getUriForFile throws IllegalArgumentException when no provider with this authority
        // covers the file's folder.
        Uri uri = FileProvider.getUriForFile(context, BuildConfig.APPLICATION_ID + ".provider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, R.string.unable_to_open_file, Toast.LENGTH_LONG).show();
        }
    }
}
