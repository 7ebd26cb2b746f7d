package com.alrelio.app.middlegolds.utils;

import android.content.Context;

import java.io.File;

/** Where the camera writes the ID card photo. */
public class FileUtil {
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
