/*
 * Uploads files one at a time, pairing each file with the URL at the same index, and reports the
 * outcome once through OnUploadFileListener. All state lives in this singleton object, so a new
 * uploadFiles call resets progress and replaces the listener of any run still in progress.
 */
package com.alrelio.app.middlegolds.utils

import com.alrelio.app.middlegolds.app.OnHttpResonseListener
import java.io.File

object UploadFileUtils {

    private val mFileList: MutableList<File> = arrayListOf()
    private val mUrlList :MutableList<String> = arrayListOf()
    private var mIndex = 0
    private var mOnUploadFileListener : OnUploadFileListener? = null

    fun uploadFiles(urlList: List<String>, files: List<File>, listener: OnUploadFileListener) {
        // An empty file list returns with no callback at all.
        if (files.isEmpty()) return
        mFileList.clear()
        mUrlList.clear()
        mIndex = 0
        mFileList.addAll(files)
        mUrlList.addAll(urlList)
        mOnUploadFileListener = listener
        uploadFile()
    }


    // 按顺序逐个上传，上一个成功后再上传下一个
    private fun uploadFile() {
        // If either list has no entry at mIndex, the chain stops without success or failure; for
        // example, 3 files with 2 URLs uploads two files and then goes silent.
        mFileList.getOrNull(mIndex)?.let { file ->
            mUrlList.getOrNull(mIndex)?.let { url ->
                HttpManager.uploadFile(url, file,object : OnHttpResonseListener<Any>() {
                    override fun onSuccess(data: Any?) {
                        mIndex ++
                        if(mIndex == mFileList.size){
                            mOnUploadFileListener?.onUploadFileSuccess()
                            return
                        }
                        uploadFile()
                    }

                    override fun onError(code: Int, error: String) {
                        // A failure ends the chain, so later files are not attempted.
                        mOnUploadFileListener?.onUploadFileFailed(error)
                    }
                })
            }
        }
    }




    interface OnUploadFileListener{
        fun onUploadFileSuccess()
        fun onUploadFileFailed(msg:String)
    }
}
