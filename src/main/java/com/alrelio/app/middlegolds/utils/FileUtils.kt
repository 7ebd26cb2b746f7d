package com.alrelio.app.middlegolds.utils

import android.util.Base64
import com.alrelio.app.middlegolds.app.MyApplication
import java.io.File

/**
 * 文件工具
 */
object FileUtils {
    /** Deletes the files directly inside dir. */
    fun deleteFilesInDir(dir: String?) {
        if (dir == null) return
        File(dir).listFiles()?.forEach { if (it.isFile) it.delete() }
    }

    /** The file's bytes as Base64 without line breaks; null if it can't be read. */
    fun fileToBase64(file: File): String? = try {
        Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)
    } catch (e: Exception) {
        null
    }

    /** Removes the pictures that picking and compressing left in the app's external files. */
    fun clearExternalMediaFiles() {
        MyApplication.getAppContext().getExternalFilesDir(null)?.listFiles()?.forEach { it.deleteRecursively() }
    }
}
