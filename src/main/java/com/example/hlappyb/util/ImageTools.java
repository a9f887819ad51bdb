/*
 * Decodes the image behind a Uri into a full-size Bitmap with the application's content resolver.
 * It returns null when the stream cannot be opened or the data cannot be decoded.
 */
package com.example.hlappyb.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.example.hlappyb.MyApplication;

import java.io.InputStream;

public class ImageTools {

    public static Bitmap decodeUriAsBitmap(Uri uri) {
        try {
            InputStream in = MyApplication.getContext().getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
