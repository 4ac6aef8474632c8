/*
 * Downloads one game archive from the info's URL into a save directory on a background thread,
 * then hands the file to GameUnzipTask. The constructor derives the target file from the last
 * segment of the URL path. download copies the connection stream into a DownloadOutputStream,
 * whose writes add to downloadedBytes and publish the running count. onProgressUpdate turns each
 * count into a progress event on the EventBus, and onPostExecute starts the unzip once the
 * background step returns, whether or not the copy finished.
 */
package app.game.download;

import android.os.AsyncTask;

import com.obleza.liveroom.room.bean.PlayGameInfo;

import app.bus.EventBus;
import app.device.Logger;
import app.game.event.GameEvents;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class GameDownloadTask extends AsyncTask<Void, Integer, Long> {

    public final String tag = GameDownloadTask.class.getSimpleName();

    public URL downloadUrl;

    public String saveDir;

    public File file;

    public String fileName;

    public PlayGameInfo gameInfo;

    /**
     * Expected size, taken from the first two-value progress update; it is -1 when the server
     * sends no length.
     */
    public int totalBytes;

    /**
     * Running count of bytes written to the file, updated by DownloadOutputStream.
     */
    public int  downloadedBytes;



    public GameDownloadTask(PlayGameInfo gameInfo, String saveDir) {
        this.gameInfo = gameInfo;
        this.saveDir = saveDir;
        try {
            downloadUrl = new URL(gameInfo.getUrl());

            // URL.getFile keeps the path and File.getName takes its last segment, so
            // "/games/g1.zip" gives "g1.zip".
            fileName = new File(downloadUrl.getFile()).getName();

            file = new File(saveDir, fileName);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Something to be done before doInBackground.
     */
    @Override
    public void onPreExecute() {

    }

    @Override
    public Long doInBackground(Void... aurl) {
        return download();
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        // Only the first update, published before copying, carries the total as a second value.
        // Later ones carry just the running count, so totalBytes keeps the earlier total.
        if (progress.length > 1) {
            totalBytes = progress[1];
        }
        String value =  String.valueOf(progress[0].intValue());
        Logger.debug(tag, value);

        // Payload is id|label|bytes|total, for example "7|下载游戏|8192|20000" for game 7 after 8192
        // of 20000 bytes.
        EventBus.getInstance().post(GameEvents.gameDownloadProgress, gameInfo.getId() + "|下载游戏|" + value + "|" + totalBytes);
    }

    @Override
    public void onPostExecute(Long result) {
        Logger.debug(tag, "下载完成，执行解压操作");

        // Passing true makes the unzip task empty the game's old directory before extracting.
        new GameUnzipTask(gameInfo, saveDir, fileName, true).execute();
    }


    /**
     * AsyncTask skips onPostExecute for a cancelled task, so a cancelled download starts no unzip.
     */
    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    private long download() {
        long count = 0;
        // A malformed URL left downloadUrl null in the constructor; the unzip step then finds no
        // archive and records nothing.
        if (downloadUrl == null) return count;
        try {
            URLConnection connection = downloadUrl.openConnection();
            // getContentLength returns -1 when the response gives no length; the check below
            // treats that as unknown rather than incomplete.
            int length = connection.getContentLength();
            if (file.exists()) {
                Logger.debug(tag, "file " + file.getName() + " already exits!!");
                file.delete();
            }
            FileOutputStream output = new DownloadOutputStream(file);
            // Sends 0 with the expected length first, so listeners know the total before any data
            // arrives.
            publishProgress(new Integer[]{0, length});
            count = copyStream(connection.getInputStream(), output);
            // A short count is only logged; the task still returns it and the unzip step still
            // runs.
            if (count != length && length != -1)
                Logger.error(tag, "Download incomplete bytesCopied=" + count + ", length" + length);
            output.close();

        } catch (IOException e) {
            e.printStackTrace();
        }

        return count;
    }

    /**
     * Reads 8192-byte blocks until end of stream and returns the bytes written. An IOException is
     * printed and swallowed, so a broken connection yields the partial count, and both streams are
     * closed either way.
     */
    private int copyStream(InputStream input, OutputStream output) {
        byte[] buffer = new byte[8192];
        int total = 0;


        BufferedInputStream in = new BufferedInputStream(input, 8192);
        // With an 8192-byte buffer, the underlying DownloadOutputStream sees writes of at most
        // 8192 bytes, which sets how often progress is published.
        BufferedOutputStream out = new BufferedOutputStream(output, 8192);

        try {
            int count = 0;
            while ((count = in.read(buffer, 0, 8192)) != -1) {
                out.write(buffer, 0, count);
                total += count;
            }
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return total;
    }

    /**
     * Counts each block the buffered writer passes down and publishes the new total as a single
     * value, which leaves totalBytes unchanged in onProgressUpdate.
     */
    public final class DownloadOutputStream extends FileOutputStream{

        public DownloadOutputStream(File file) throws FileNotFoundException {
            super(file);
        }

        @Override
        public void write(@org.jetbrains.annotations.NotNull byte[] buffer, int offset, int count) throws IOException {
            super.write(buffer, offset, count);
            downloadedBytes += count;
            publishProgress(downloadedBytes);
        }
    }
}
