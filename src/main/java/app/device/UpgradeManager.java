/*
 * A process-wide singleton downloads an upgrade APK with OkHttp on a background thread. It writes
 * the file into the external app files directory, or into internal files when that directory is
 * unavailable, then stores the file's path in AppPrefs. Progress, success and failure go to one
 * listener, each posted to the main looper, so callbacks run on the main thread in the order they
 * were produced. A downloading flag, guarded by the instance lock, lets only one download run at a
 * time. Whichever listener is set when a callback runs receives it.
 */
package app.device;

import android.os.Handler;
import android.os.Looper;

import com.obleza.liveroom.App;
import com.obleza.liveroom.bean.UpgradeInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the APK an UpgradeInfo names into the app's files and reports on the main thread.
 */
public class UpgradeManager {

    public interface UpgradeListener {
        void onProgress(int progress);

        void onDownloaded(File file);

        void onFailed();
    }

    /**
     * volatile together with the double-checked lock in getInstance, so another thread never sees
     * a half-built instance.
     */
    private static volatile UpgradeManager instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Written by callers and read in the posted runnables; each runnable copies it to a local
     * before the null check, so a concurrent setListener(null) cannot cause a call on null.
     */
    private volatile UpgradeListener listener;
    /**
     * Read and written only inside synchronized methods, so it needs no volatile.
     */
    private boolean downloading;

    public static UpgradeManager getInstance() {
        if (instance == null) {
            synchronized (UpgradeManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        return instance;
    }

    public void setListener(UpgradeListener listener) {
        this.listener = listener;
    }

    public synchronized void startDownload(final UpgradeInfo info) {
        // A call while a download is running is ignored; the caller learns that download's result
        // only through the current listener.
        if (downloading) {
            return;
        }
        downloading = true;
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(info);
            }
        }, "upgrade-download").start();
    }

    private void download(UpgradeInfo info) {
        File dir = App.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = App.getInstance().getFilesDir();
        }
        // The version name is part of the file name, so each version gets its own file and a
        // second download of the same version overwrites it.
        File apk = new File(dir, "upgrade_" + info.getVersionName() + ".apk");
        try {
            Request request = new Request.Builder().url(info.getDownloadUrl()).build();
            try (Response response = new OkHttpClient().newCall(request).execute()) {
                ResponseBody body = response.body();
                // A non-success status or a missing body is thrown as an IOException, so it takes
                // the same failure path as network errors.
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code());
                }
                // contentLength is -1 when the server sends no length, and then every percentage
                // is 0.
                long total = body.contentLength();
                long done = 0;
                int lastPct = -1;
                byte[] buf = new byte[8192];
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    int n;
                    while ((n = in.read(buf)) != -1) {
                        out.write(buf, 0, n);
                        done += n;
                        // Progress is posted only when the whole percentage changes: with total
                        // 2,000,000, the first 8192-byte read gives 819200 / 2000000 = 0, which is
                        // posted because lastPct starts at -1; later reads stay at 0 until done
                        // reaches 20,000.
                        int pct = total > 0 ? (int) (done * 100 / total) : 0;
                        if (pct != lastPct) {
                            lastPct = pct;
                            postProgress(pct);
                        }
                    }
                }
            }
            // Saved before success is posted, so the listener finds the path already stored; an
            // exception here also takes the failure path.
            AppPrefs.setUpgradeFilePath(App.getInstance(), apk.getAbsolutePath());
            // The flag is cleared before the result is posted, so the listener can start another
            // download from its callback.
            finished();
            post(new Runnable() {
                @Override
                public void run() {
                    UpgradeListener l = listener;
                    if (l != null) l.onDownloaded(apk);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Removes whatever part of the file was written; any exception ends here, not only
            // network ones.
            apk.delete();
            finished();
            post(new Runnable() {
                @Override
                public void run() {
                    UpgradeListener l = listener;
                    if (l != null) l.onFailed();
                }
            });
        }
    }

    private void postProgress(final int pct) {
        post(new Runnable() {
            @Override
            public void run() {
                UpgradeListener l = listener;
                if (l != null) l.onProgress(pct);
            }
        });
    }

    private void post(Runnable r) {
        mainHandler.post(r);
    }

    private synchronized void finished() {
        downloading = false;
    }
}
