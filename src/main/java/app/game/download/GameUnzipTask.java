/*
 * Unpacks a downloaded game archive into saveDir/<id> on a background thread and records the
 * result. onPreExecute can first empty that directory. unzip then checks the archive's MD5 against
 * the game info, publishes the total uncompressed size, and copies each file entry through an
 * UnzipOutputStream that publishes the running byte count. unzipSucceeded carries the outcome to
 * onPostExecute, which stores the MD5 under the game id in GamePrefs only on success and then
 * posts the finish event.
 */
package app.game.download;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.obleza.liveroom.room.bean.PlayGameInfo;

import app.bus.EventBus;
import app.device.Logger;
import app.game.GamePrefs;
import app.game.event.GameEvents;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class GameUnzipTask extends AsyncTask<Void, Integer, Long> {

    public final String tag = GameUnzipTask.class.getSimpleName();

    public PlayGameInfo gameInfo;

    /**
     * Same directory as outputDir, as a path string with a trailing slash; it is used when
     * clearing.
     */
    public String targetDir;

    public final File zipFile;

    public final File outputDir;

    /**
     * Bytes written across all entries so far, updated by UnzipOutputStream.
     */
    public int processedBytes = 0;

    /**
     * Uncompressed size of the entries that declare one, set by the first progress update.
     */
    public int totalBytes = 0;

    public boolean clearExisting;

    /**
     * Starts true. unzip sets it false on an MD5 mismatch or any IOException, and onPostExecute
     * reads it.
     */
    public boolean unzipSucceeded = true;

    public GameUnzipTask(PlayGameInfo gameInfo, String saveDir, String fileName, boolean clearExisting) {
        this.gameInfo = gameInfo;
        this.clearExisting = clearExisting;
        this.targetDir = saveDir + "/" + gameInfo.getId() + "/";
        zipFile = new File(saveDir + "/" + fileName);
        outputDir = new File(saveDir + "/" + gameInfo.getId());
        // The directory is made here, before onPreExecute clears it. Clearing removes files but
        // keeps directories, so it still exists when unzip runs.
        if (!outputDir.exists()) {
            if (!outputDir.mkdirs()) {
                Logger.error(tag, "Failed to make directories:" + outputDir.getAbsolutePath());
            }
        }
    }

    /**
     * Something to be done before doInBackground.
     */
    @Override
    public void onPreExecute() {
        // Runs on the main thread before unzip, so files from an earlier unpack are gone before
        // new ones are written.
        if(clearExisting){
            if(deleteDirectory(targetDir)){
                Logger.debug(tag ,"删除文件成功");
            }else {
                Logger.debug(tag, "删除文件失败");
            }
        }

    }

    @Override
    public Long doInBackground(Void... aurl) {
        return unzip();
    }

    @Override
    public void onProgressUpdate(Integer... progress) {
        if (progress.length > 1) {
            // totalBytes is set only by the first update; later updates carry the running count
            // alone.
            totalBytes = progress[1];
            Logger.debug(tag, totalBytes + "");
        }
        String value = String.valueOf(progress[0].intValue());
        Logger.debug(tag, value);
        // Payload is id|label|bytes|total, the same layout as the download progress event.
        EventBus.getInstance().post(GameEvents.gameUnzipProgress, gameInfo.getId() + "|解压游戏|" + value + "|" + totalBytes);

    }

    @Override
    public void onPostExecute(Long result) {
        if(unzipSucceeded){
            // Saves the info's MD5 string under the game id, only after a successful unpack.
            GamePrefs.put(String.valueOf(gameInfo.getId()), gameInfo.getMd5());
        }

        // Posted after success and failure alike, with only the game id; the payload does not
        // carry the outcome.
        EventBus.getInstance().post(GameEvents.gameUnzipFinish, String.valueOf(gameInfo.getId()));
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    /**
     * Do the unzipping.
     */
    private long unzip(){
        long bytesCopied = 0;

        ZipFile zis = null;
        try {
            String expectedMd5 = gameInfo.getMd5();
            // An empty expected MD5 skips the check. Otherwise case is ignored because fileMd5
            // yields lowercase hex, and a mismatch ends before any entry is extracted.
            if (!TextUtils.isEmpty(expectedMd5) && !expectedMd5.equalsIgnoreCase(fileMd5(zipFile))) {
                Logger.error(tag, "md5 mismatch: " + zipFile.getName());
                unzipSucceeded = false;
                return bytesCopied;
            }
            // A missing or unreadable archive throws IOException here, which marks the unpack as
            // failed.
            zis = new ZipFile(zipFile);
            long totalSizeEntry = totalUncompressedSize(zis);
            // The long total is narrowed to int for the progress update.
            publishProgress(0, (int)totalSizeEntry);

            for (Enumeration<?> entries = zis.entries(); entries.hasMoreElements();) {
                ZipEntry entry = (ZipEntry)entries.nextElement();

                // Directory entries are skipped, and parent directories are made on demand for
                // each file below.
                if (entry.isDirectory()) {
                    continue;
                }

                File zipEntryFile = new File(outputDir, entry.getName());
                // skip entries whose path leads outside the output directory
                if (!zipEntryFile.getCanonicalPath().startsWith(outputDir.getCanonicalPath() + File.separator)) {
                    Logger.error(tag, "skip entry outside output dir: " + entry.getName());
                    continue;
                }
                if (!zipEntryFile.getParentFile().exists()) {
                    Logger.error(tag, "make=" + zipEntryFile.getParentFile().getAbsolutePath());
                    zipEntryFile.getParentFile().mkdirs();
                }

                OutputStream output = new UnzipOutputStream(zipEntryFile);
                // copyStream rethrows read and write errors, so a failing entry jumps to the catch
                // below.
                bytesCopied += copyStream(zis.getInputStream(entry), output);

                output.close();
            }

            // Reached only when every entry was copied or skipped; skipped entries do not make the
            // unpack fail.
            unzipSucceeded = true;

        } catch (IOException e) {
            e.printStackTrace();
            unzipSucceeded = false;
        } finally {
            if (zis != null) {
                try {
                    zis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bytesCopied;
    }

    /**
     * Hashes the whole file in 8192-byte blocks. NoSuchAlgorithmException is wrapped in
     * IOException so unzip handles it as a failed unpack.
     */
    private String fileMd5(File file) throws IOException {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
        } finally {
            in.close();
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : digest.digest()) {
            // b & 0xff maps the signed byte to 0–255 and %02x prints two lowercase hex digits, so
            // byte -1 becomes "ff" and the 16-byte digest a 32-character string.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Deletes every file under dir, descending into subdirectories, but never deletes a directory
     * itself. It returns false when dir is missing or not a directory, stops and returns false at
     * the first file that cannot be deleted, and returns true for an empty directory.
     */
    private boolean deleteDirectory(String dir) {
        if (!dir.endsWith(File.separator))
            dir = dir + File.separator;
        File dirFile = new File(dir);
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            return false;
        }
        boolean allDeleted = true;
        File[] files = dirFile.listFiles();
        if(files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    allDeleted = deleteFile(file.getAbsolutePath());
                    if (!allDeleted) break;
                } else if (file.isDirectory()) {
                    allDeleted = deleteDirectory(file
                            .getAbsolutePath());
                    if (!allDeleted)
                        break;
                }
            }
        }
        return allDeleted;
    }

    /**
     * Returns false without deleting when the path is missing or is a directory.
     */
    private boolean deleteFile(String filePath) {
        File file = new File(filePath);
        if ((file.exists()) && (file.isFile())) {
            return file.delete();
        }
        return false;
    }

    private long totalUncompressedSize(ZipFile zipFile) {
        long totalSize = 0;
        for (Enumeration<?> entries = zipFile.entries(); entries.hasMoreElements();) {
            ZipEntry entry = (ZipEntry)entries.nextElement();
            // getSize is -1 when an entry declares no size. Such entries add nothing, so the total
            // can be lower than the bytes actually written.
            if (entry.getSize() >= 0) {
                totalSize += entry.getSize();
            }
        }
        return totalSize;
    }

    /**
     * Each write to an entry file adds to processedBytes, which spans all entries, and publishes
     * that running total as a single value.
     */
    public final class UnzipOutputStream extends FileOutputStream{

        public UnzipOutputStream(File file) throws FileNotFoundException {
            super(file);
        }

        @Override
        public void write(@org.jetbrains.annotations.NotNull byte[] buffer, int offset, int count) throws IOException {
            super.write(buffer, offset, count);
            processedBytes += count;
            publishProgress(processedBytes);
        }
    }


    /**
     * Same block copy as in the download task, but an IOException is rethrown after both streams
     * are closed.
     */
    private int copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        int total = 0;

        BufferedInputStream in = new BufferedInputStream(input, 8192);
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
            // unzip() marks the package as failed, so a truncated entry is never recorded.
            throw e;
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
}
