// Stand-in for PictureSelector 2.x: opens the system picker/camera and turns what it returns into app-readable files.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PictureSelector {
    private static Context context;
    private static PictureSelectionModel last;
    private static Uri cameraOutput;
    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    static void pending(Activity activity, PictureSelectionModel model, Uri output) {
        context = activity.getApplicationContext();
        last = model;
        cameraOutput = output;
    }

    /** The files the picker or camera returned, copied into the app's cache (compressed JPEG copies for images). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        // The result depends on the pick that forResult started last, read from static fields, and
        // not only on the Intent; PictureSelector reads the selection list its own activity put in
        // the Intent. With no pick started, this returns an empty list.
        if (context == null || last == null) return result;
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data == null ? null : data.getClipData();
        if (clip != null) for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
        else if (data != null && data.getData() != null) uris.add(data.getData());
        else if (cameraOutput != null) uris.add(cameraOutput);
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        String stamp = String.valueOf(System.currentTimeMillis());
        Object thumb = data == null || data.getExtras() == null ? null : data.getExtras().get("data");
        if (uris.isEmpty() && thumb instanceof Bitmap) {
            File f = new File(dir, stamp + "_0.jpg");
            if (writeJpeg((Bitmap) thumb, f)) result.add(media(f, "image/jpeg", dir));
            return result;
        }
        ContentResolver resolver = context.getContentResolver();
        for (int i = 0; i < uris.size() && result.size() < Math.max(1, last.maxSelectNum); i++) {
            Uri uri = uris.get(i);
            String type = resolver.getType(uri);
            if (type == null) type = last.mimeType == PictureMimeType.ofVideo() ? "video/mp4" : "image/jpeg";
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            File f = new File(dir, stamp + "_" + i + "." + (ext == null ? "dat" : ext));
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
                byte[] buf = new byte[8192];
                for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            } catch (Exception e) {
                continue;
            }
            result.add(media(f, type, dir));
        }
        return result;
    }

    private static LocalMedia media(File f, String type, File dir) {
        String path = f.getAbsolutePath(), compressed = path;
        if (last.compress && type.startsWith("image/")) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            o.inSampleSize = 1;
            while (Math.max(o.outWidth, o.outHeight) / o.inSampleSize > 1600) o.inSampleSize *= 2;
            o.inJustDecodeBounds = false;
            Bitmap b = BitmapFactory.decodeFile(path, o);
            File c = new File(dir, "c_" + f.getName().replaceAll("\\.\\w+$", "") + ".jpg");
            if (b != null && writeJpeg(b, c)) compressed = c.getAbsolutePath();
        }
        return new LocalMedia(path, compressed, path, type);
    }

    private static boolean writeJpeg(Bitmap b, File f) {
        try (OutputStream out = new FileOutputStream(f)) {
            return b.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            return false;
        }
    }
}
