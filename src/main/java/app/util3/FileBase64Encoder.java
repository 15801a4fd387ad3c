/*
 * Has two independent jobs. encode reads a file fully and returns it as one Base64 line.
 * createImageFile makes a uniquely named empty .jpg in a pictures directory for a capture to fill,
 * and getFile is an alias of it.
 */
package app.util3;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Files for camera photos, and Base64 text of a file for uploads.
 */
public final class FileBase64Encoder {

    private FileBase64Encoder() {
    }

    /** The whole file as Base64 without line breaks. */
    public static String encode(File file) throws IOException {
        try (InputStream input = new FileInputStream(file);
             ByteArrayOutputStream output = new ByteArrayOutputStream()) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            // The whole file and its Base64 text, about four thirds of the file's size, are held
            // in memory at once.
            return Base64.encodeToString(output.toByteArray(), Base64.NO_WRAP);
        }
    }

    /**
     * A new empty JPEG file, named after the current time, in the app's pictures folder, where the
     * camera app writes through the FileProvider.
     */
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (storageDir == null) {
            // getExternalFilesDir is null when shared storage is unavailable, so the folder falls
            // back to internal app storage.
            storageDir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!storageDir.exists() && !storageDir.mkdirs()) {
            throw new IOException("Cannot create " + storageDir);
        }
        // createTempFile adds random digits after the prefix, so two photos taken in the same
        // second still get distinct names.
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }

    public static File getFile(Context context) throws IOException {
        return createImageFile(context);
    }
}
