package com.quadavan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Bitmaps from the SDK's downloaded files. */
public class BitmapUtils {
    /** The image at the given file path, or null when it is missing or not an image. */
    public static Bitmap decodeBitmap(Context context, String path) {
        return BitmapFactory.decodeFile(path);
    }
}
