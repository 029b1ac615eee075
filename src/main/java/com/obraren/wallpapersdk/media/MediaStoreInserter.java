/*
 * Registers an image file in the external images table of MediaStore, keyed by its absolute path.
 * It first queries for a row with the same DATA value. If one exists, it updates that row and
 * builds the row's content URI from its _ID. Otherwise it inserts a new row and returns the URI
 * the resolver gives back.
 */
package com.obraren.wallpapersdk.media;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;

/**
 * Logic to insert media file into media store
 *
 */
public class MediaStoreInserter {
    public static Uri insertImage(Context context, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            // An empty or null path skips the store entirely and yields null.
            return null;
        }

        File file = new File(filePath);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/*");
        values.put(MediaStore.Video.VideoColumns.SIZE, file.length());

        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

        // check if the file has already inserted into database
        Cursor cursor = context.getContentResolver().query(uri, null, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()}, null);

        // if exists, use update instead of insert
        Uri uriResult;
        if (cursor != null && cursor.moveToFirst()) {
            int idIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID);
            long id = cursor.getLong(idIndex);
            // The cursor is closed on both branches before any further resolver call.
            cursor.close();
            context.getContentResolver().update(uri, values, MediaStore.MediaColumns.DATA + "=?", new String[]{file.getAbsolutePath()});

            uriResult = ContentUris.withAppendedId(uri, id);
        } else {
            if (cursor != null) {
                cursor.close();
            }
            // May be null if the resolver rejects the insert.
            uriResult = context.getContentResolver().insert(uri, values);
        }
        return uriResult;
    }
}
