/*
 * Registers itself under the MediaStore authority so that image queries in tests return the files
 * it wrote. install marks external storage as mounted and sets up the provider. add writes a 64x64
 * JPEG into a folder on external storage, gives it a later modified time than any earlier file and
 * puts it first in the list. query returns every listed file's path with the JPEG mime type,
 * whatever the uri, projection, selection or order. The insert, update, delete and getType methods
 * change nothing.
 */
package com.obleza.liveroom.activity;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The device's pictures: small JPEG files on external storage that MediaStore lists, newest first. */
public class DeviceImages extends ContentProvider {

    /**
     * Kept newest first, because add inserts at index 0 and query walks the list in order.
     */
    private final List<File> files = new ArrayList<>();

    static DeviceImages install() {
        // Storage has to read as mounted before the provider is used, so that code checking the
        // external storage state goes on to query.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        return Robolectric.setupContentProvider(DeviceImages.class, MediaStore.AUTHORITY);
    }

    /** Takes a picture into external storage's folder dir. */
    File add(String dir, String name) throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), dir + "/" + name);
        // mkdirs creates the folder on first use, and since its result is ignored an existing
        // folder is fine.
        file.getParentFile().mkdirs();
        writeJpeg(file.getPath());
        // Times grow with the list size: the first file gets 1,000,000 ms and the second
        // 2,000,000, so ordering by modified time matches the list's newest-first order.
        file.setLastModified(1_000_000L * (files.size() + 1));
        files.add(0, file);
        return file;
    }

    static void writeJpeg(String path) throws IOException {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Compressing a blank bitmap at quality 90 yields a real, decodable JPEG rather than
            // an empty file.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        // Only the data and mime-type columns exist, because the projection is ignored, so a
        // caller asking for any other column will not find it.
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE});
        for (File file : files) {
            cursor.addRow(new Object[]{file.getPath(), "image/jpeg"});
        }
        return cursor;
    }

    @Override
    public boolean onCreate() {
        // Returning true reports that the provider loaded.
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
