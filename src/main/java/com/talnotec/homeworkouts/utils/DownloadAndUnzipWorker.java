/*
 * Runs as a WorkManager job in one of two modes chosen by the input data: the list under KEY_URLS,
 * or otherwise the single KEY_URL. Each zip is first streamed to a cache file named from the work
 * id, then extracted into the destination and deleted whatever the outcome. mediaUrl may send
 * every download to the host named by the MEDIA_SERVER_URL preference. The countItems flag, set by
 * the list mode, switches progress from download percent to the number of zips finished.
 */
package com.talnotec.homeworkouts.utils;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Downloads the zip at input "audio_url" and unzips it into filesDir/"destination_folder" (filesDir
 * itself when no folder is given). Progress (0..100 of the download, then 100) is reported under
 * "PROGRESS". Fails when the download or the unzip fails.
 */
public class DownloadAndUnzipWorker extends Worker {

    public static final String KEY_URL = "audio_url";
    public static final String KEY_DESTINATION = "destination_folder";
    public static final String KEY_PROGRESS = "PROGRESS";
    /** Several zips (the preview's exercise videos): PROGRESS is then the number of zips done. */
    public static final String KEY_URLS = "video_urls";
    /** Setting (default prefs) that sends the media downloads to another server, e.g. a local stand-in. */
    public static final String KEY_MEDIA_SERVER = "MEDIA_SERVER_URL";
    /**
     * download reads this on every chunk. Once it is true, per-byte percent reports are skipped so
     * they cannot overwrite the item count.
     */
    private boolean countItems;

    public DownloadAndUnzipWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        String url = getInputData().getString(KEY_URL);
        String folder = getInputData().getString(KEY_DESTINATION);
        String[] urls = getInputData().getStringArray(KEY_URLS);
        // The list mode wins when both inputs are present, and KEY_URL is then ignored.
        if (urls != null) {
            return downloadAll(urls, folder == null ? getApplicationContext().getFilesDir() : new File(getApplicationContext().getFilesDir(), folder));
        }
        if (url == null) {
            return Result.failure();
        }
        File destination = folder == null ? getApplicationContext().getFilesDir() : new File(getApplicationContext().getFilesDir(), folder);
        // The work id keeps jobs that run in parallel from writing the same cache file.
        File zip = new File(getApplicationContext().getCacheDir(), "download_" + getId() + ".zip");
        try {
            download(url, zip);
            unzip(zip, destination);
            setProgressAsync(new Data.Builder().putInt(KEY_PROGRESS, 100).build());
            return Result.success();
        } catch (IOException e) {
            Log.e("DownloadAndUnzipWorker", "download of " + url + " failed", e);
            return Result.failure();
        } finally {
            // Runs on success and on failure, so no partial zip stays in the cache.
            zip.delete();
        }
    }

    private Result downloadAll(String[] urls, File destination) {
        countItems = true;
        for (int i = 0; i < urls.length; i++) {
            // The index is added because every zip of one job shares the same work id.
            File zip = new File(getApplicationContext().getCacheDir(), "download_" + getId() + "_" + i + ".zip");
            try {
                download(urls[i], zip);
                unzip(zip, destination);
                // Example: with three urls, progress goes 1, 2, 3. The first failure ends the job,
                // and the zips already done stay extracted.
                setProgressAsync(new Data.Builder().putInt(KEY_PROGRESS, i + 1).build());
            } catch (IOException e) {
                Log.e("DownloadAndUnzipWorker", "download of " + urls[i] + " failed", e);
                return Result.failure();
            } finally {
                zip.delete();
            }
        }
        return Result.success();
    }

    /** The url on the server of the MEDIA_SERVER_URL setting, when one is set. */
    private String mediaUrl(String url) throws IOException {
        // An empty or unset setting keeps the url as given.
        String server = androidx.preference.PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString(KEY_MEDIA_SERVER, "");
        if (server.isEmpty()) {
            return url;
        }
        URL to = new URL(server);
        // Keeps the path and query of url and takes the protocol, host and port from the setting.
        // A setting without a port gives -1, which means the protocol's default port.
        return new URL(to.getProtocol(), to.getHost(), to.getPort(), new URL(url).getFile()).toString();
    }

    private void download(String url, File target) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(mediaUrl(url)).openConnection();
        try {
            connection.connect();
            // Any status other than 200 throws and fails the work.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length, and then no percent is reported.
            long total = connection.getContentLength();
            try (InputStream in = new BufferedInputStream(connection.getInputStream());
                 OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0 && !countItems) {
                        // Example: with a total of 200000 and 8192 bytes done, the percent is 4.
                        int percent = (int) (done * 100 / total);
                        // Only changed values are posted, so each download sends at most 101
                        // updates.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            setProgressAsync(new Data.Builder().putInt(KEY_PROGRESS, percent).build());
                        }
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    static void unzip(File zip, File destination) throws IOException {
        // Creates the destination first; if that fails, the work fails before the zip is read.
        if (!destination.isDirectory() && !destination.mkdirs()) {
            throw new IOException("cannot create " + destination);
        }
        // The trailing separator makes the prefix test fail for a sibling folder whose name merely
        // starts with the destination's name.
        String root = destination.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File file = new File(destination, entry.getName());
                // An entry whose canonical path, after resolving .. and links, lies outside the
                // destination stops the unzip with an IOException and fails the work.
                if (!file.getCanonicalPath().startsWith(root)) {
                    throw new IOException("entry outside the destination: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Zips may leave out directory entries, so the parent folders are made for each
                // file.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int n;
                    // Reading a ZipInputStream returns -1 at the end of the current entry, not at
                    // the end of the zip.
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
    }
}
