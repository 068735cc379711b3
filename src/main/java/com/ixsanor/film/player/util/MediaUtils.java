/*
 * Works with the device's media store. loadVideos() queries video rows on a new thread and returns
 * MediaModel items through LoadMediaCallback on the main thread. refreshSystemMedia() asks the
 * scanner to add a file, and deleteVideo() and deletePicture() remove rows by path through the
 * shared delete().
 */
package com.ixsanor.film.player.util;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;

import com.ixsanor.film.player.entity.MediaModel;

import java.util.ArrayList;

public class MediaUtils {

    public interface LoadMediaCallback {
        void callback(ArrayList<MediaModel> medias);
    }

    /**
     * Reads the device's videos, newest first, off the main thread and hands them to the callback
     * on the main thread.
     */
    public static void loadVideos(Activity activity, LoadMediaCallback callback) {
        new Thread(() -> {
            ArrayList<MediaModel> medias = new ArrayList<>();
            // The projection order sets the column indexes read below: 0 is the display name and 1
            // is the file path.
            String[] projection = {MediaStore.Video.Media.DISPLAY_NAME, MediaStore.Video.Media.DATA};
            // try-with-resources closes the cursor even if reading fails; a null cursor is allowed
            // and is simply not closed.
            try (Cursor cursor = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Video.Media.DATE_ADDED + " DESC")) {
                // A null cursor, which query() can return, yields an empty list rather than an
                // exception.
                while (cursor != null && cursor.moveToNext()) {
                    medias.add(new MediaModel(cursor.getString(0), cursor.getString(1)));
                }
            }
            // The callback runs on the main thread, so it may touch views; it receives an empty
            // list when there are no videos.
            activity.runOnUiThread(() -> callback.callback(medias));
        }).start();
    }

    /**
     * Has the media scanner read the file in, so galleries list it.
     */
    public static void refreshSystemMedia(Context context, String path) {
        // Null MIME types let the scanner work out the type from the file, and with a null
        // callback no one is told when the scan finishes.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public static void deleteVideo(Context context, String path) {
        delete(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, path);
    }

    public static void deletePicture(Context context, String path) {
        delete(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path);
    }

    private static void delete(Context context, Uri uri, String path) {
        // Removes every row of that table whose DATA column equals the path exactly; a path with
        // no matching row deletes nothing.
        context.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[]{path});
    }
}
