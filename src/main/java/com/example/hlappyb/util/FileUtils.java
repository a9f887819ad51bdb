/*
 * Photo-handling helpers. They pick a unique JPEG path under app storage, launch the system crop
 * screen writing into a given file, resolve a gallery Uri to a filesystem path, and write a Bitmap
 * as JPEG. saveBitmapByQuality relies on generateImgePath for its output file.
 */
package com.example.hlappyb.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.example.hlappyb.MyApplication;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtils {

    /**
     * 新图片的保存路径
     */
    public static String generateImgePath() {
        // Prefers the app-specific external directory. getExternalFilesDir returns null when
        // external storage is unavailable, so internal storage is used instead.
        File dir = MyApplication.getContext().getExternalFilesDir("images");
        if (dir == null) {
            dir = new File(MyApplication.getContext().getFilesDir(), "images");
        }
        // The result is ignored: an existing directory is fine, and a failed create only shows up
        // later when the file is written.
        dir.mkdirs();
        // The name is current millis + "_" + a random 0 to 9999; for example, 123456789_42.jpg.
        // Two calls in the same millisecond collide only if the random parts match.
        return new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 10000) + ".jpg").getAbsolutePath();
    }

    /**
     * 调用系统裁剪，结果写到 outPutFile
     */
    public static void startPhotoZoom(Activity activity, File srcFile, File outPutFile, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri srcUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            srcUri = FileProvider.getUriForFile(activity, UIUtils.getPackageName() + ".fileprovider", srcFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            srcUri = Uri.fromFile(srcFile);
        }
        intent.setDataAndType(srcUri, "image/*");
        intent.putExtra("crop", "true");
        // An aspect of 8:5 matches the 800x500 output, so the crop box and the output size keep
        // the same ratio.
        intent.putExtra("aspectX", 8);
        intent.putExtra("aspectY", 5);
        intent.putExtra("outputX", 800);
        intent.putExtra("outputY", 500);
        // With return-data false, the cropper writes the image to EXTRA_OUTPUT instead of
        // returning a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(outPutFile));
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 相册返回的 Uri 对应的文件路径
     */
    public static String getImageAbsolutePath(Context context, Uri uri) {
        // A null Uri yields an empty string rather than null, and so does a failed lookup below.
        if (uri == null) {
            return "";
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = "";
        // Other schemes are looked up in the MediaStore DATA column. If the cursor is null or has
        // no rows, path stays "".
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 按质量压缩保存，返回新文件路径
     */
    public static String saveBitmapByQuality(Bitmap bitmap, int quality) {
        // The path is returned even when writing fails, in which case the file may be missing or
        // incomplete; the failure is only logged.
        String path = generateImgePath();
        try {
            FileOutputStream out = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.close();
        } catch (Exception e) {
            LogUtils.i("FileUtils", e.toString());
        }
        return path;
    }
}
