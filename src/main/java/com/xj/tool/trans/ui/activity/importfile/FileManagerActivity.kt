/*
 * Lets the user browse device storage for an audio file and returns the chosen path to the caller
 * as the "file_path" extra with RESULT_OK. initData(path) lists a folder into mFileList, which the
 * adapter displays. mTopFileList holds the breadcrumb of opened folders, mirrored as radio buttons
 * in radioGroup. Every navigation step clears mFileList before calling initData(path), because
 * that method only appends, and then rebuilds or extends the tabs to match mTopFileList. A picked
 * file must have a non-empty path, a non-negative duration from MediaPlayerFileUtils and pass
 * UploadLimitConfig before the activity finishes.
 */
package com.xj.tool.trans.ui.activity.importfile

import android.content.Intent
import android.graphics.Color
import android.os.Environment
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import com.xj.tool.trans.R
import com.xj.tool.trans.base.BaseActivity
import com.xj.tool.trans.databinding.ActivityFileManagerBinding
import com.xj.tool.trans.tool.ScreenMgr
import com.xj.tool.trans.tool.scan.util.MediaPlayerFileUtils
import com.xj.tool.trans.ui.toast.ToastUtils
import com.xj.tool.trans.ui.util.DialogUtil
import com.xj.tool.trans.ui.util.UploadLimitConfig
import com.yl.lib.privacy_proxy.PrivacyProxyCall
import com.yl.lib.privacy_replace.PrivacyFile
import java.io.File
import java.util.Arrays
import java.util.Locale

/**
 * 导入音频文件页面
 */
class FileManagerActivity : BaseActivity<ActivityFileManagerBinding, ImportFileModel>() {
    /**
     * Shares mFileList with its ArrayAdapter, so changes to the list show up once
     * notifyDataSetChanged runs in initData(path).
     */
    private lateinit var mAdapter: FileManagerAdapter
    private var mPosition = 0
    private var mSaveFolderName: String? = null
    private val mFileList: MutableList<FileItemKt> = ArrayList()
    /**
     * Breadcrumb of opened folders from the root down; its last entry is the folder currently
     * listed, and an empty list means the root is shown.
     */
    private val mTopFileList: MutableList<FileItemKt> = ArrayList()

    //sdcard路径
    val folderPath: String by lazy {
        // Falls back to the app's private files directory when external storage is not mounted, so
        // there is still a root to list.
        if (Environment.getExternalStorageState() ==
                Environment.MEDIA_MOUNTED
            ) {
            PrivacyProxyCall.Proxy.getExternalStorageDirectory().absolutePath
        } else {
            filesDir.toString()
        }
    }

    override fun initData() {
        mAdapter = FileManagerAdapter(this, R.layout.item_file_manager, mFileList)
        binding().fileListView.adapter = mAdapter
        initData(folderPath)
        initListener()
    }

    /**
     * 返回根目录
     */
    private fun backRootDirectory(path: String) {
        // Clearing both lists and the tab views leaves no breadcrumb, so the next back press
        // finishes the activity.
        mFileList.clear()
        binding().radioGroup.removeAllViews()
        mTopFileList.clear()
        initData(path)
    }

    /**
     * tab点击
     */
    private fun tabSelect(fileItemKt: FileItemKt) {
        // 计算索引
        val index =
            mTopFileList.indexOf(fileItemKt)
        // 截取子集列表
        val list = mTopFileList.take(index + 1)
        // take(index + 1) keeps the tapped crumb and everything above it; for crumbs [A, B, C] and
        // tapped B the breadcrumb becomes [A, B] and B is listed, then the tab views are rebuilt
        // from the trimmed list.
        mTopFileList.clear()
        mTopFileList.addAll(list)
        binding().radioGroup.removeAllViews()
        mFileList.clear()
        initData(fileItemKt.path)
        for (fileData in mTopFileList) {
            initTab(fileData)
        }
    }

    /**
     * tab 添加
     */
    private fun initTab(fileItemKt: FileItemKt) {
        // The button id is the item's random id, which the radioGroup listener uses to find the
        // crumb again in mTopFileList.
        val radioButton = RadioButton(this)
        val layoutParams =
            RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                RadioGroup.LayoutParams.MATCH_PARENT
            )
        radioButton.id = fileItemKt.id
        radioButton.layoutParams = layoutParams
        radioButton.text = fileItemKt.name
        radioButton.setButtonDrawable(android.R.color.transparent)
        radioButton.gravity = Gravity.CENTER
        radioButton.setPadding(ScreenMgr.dp2px(this@FileManagerActivity, 10f), 0, 0, 0)
        radioButton.setTextColor(Color.parseColor("#676869"))
        radioButton.setCompoundDrawablesWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(this@FileManagerActivity, R.mipmap.right_arrow_ex),
            null
        )
        radioButton.compoundDrawablePadding = ScreenMgr.dp2px(this@FileManagerActivity, 5f)
        radioButton.setBackgroundResource(android.R.color.transparent)
        binding().radioGroup.addView(radioButton)
        // Delayed so the new button is laid out before scrolling, keeping the deepest crumb
        // visible at the right edge.
        binding().horizontalScrollView.postDelayed(
            { binding().horizontalScrollView.fullScroll(View.FOCUS_RIGHT) }, 100
        )
    }

    /**
     * 所有view 的点击事件
     */
    private fun clickEvent(v: View) {
        // Back steps up one level: with no crumbs it closes the page, with crumbs [A, B] it
        // selects A, and with only [A] it returns to the root.
        if (v == binding().back) {
            if (mTopFileList.size == 0) {
                finish()
                return
            }
            if (mTopFileList.size - 2 >= 0) {
                tabSelect(mTopFileList[mTopFileList.size - 2])
            } else {
                backRootDirectory(folderPath)
            }
        } else if (v == binding().tvRootDirectory) {
            backRootDirectory(folderPath)
        }
    }

    fun initListener() {
        binding().back.setOnClickListener { v -> clickEvent(v) }
        //文件列表点击事件
        binding().fileListView.setOnItemClickListener { _, _, position, _ ->
            val currentFile = mFileList[position]
            val currentPath = currentFile.path
            // 如果点击的是文件夹
            if (currentFile.isDirectory) {
                // Clearing first is required since initData(path) appends; the folder is then
                // pushed onto the breadcrumb and gets its own tab.
                mFileList.clear()
                initData(currentPath)
                mTopFileList.add(currentFile)
                initTab(currentFile)
            } else {
                if (currentPath.isEmpty()) {
                    ToastUtils.showToast(this, "当前为损坏音频请重新选")
                    return@setOnItemClickListener
                }
                // A negative duration is treated as an unreadable audio file and shows the same
                // toast as an empty path.
                val audioDuration = MediaPlayerFileUtils.getAudioDuration(currentPath)
                mPosition = position
                if (audioDuration < 0) {
                    ToastUtils.showToast(this, "当前为损坏音频请重新选")
                    return@setOnItemClickListener
                }
                // Over the import limit only a tips dialog is shown and the page stays open;
                // otherwise the path is handed back to the caller.
                if (!UploadLimitConfig.isImportLimitCheckPass(currentPath)) {
                    DialogUtil.showTipsDialog(
                        this@FileManagerActivity,
                        getString(R.string.ada_import_limit_tips),
                        "确定"
                    )
                } else {
                    val intent = Intent()
                    intent.putExtra("file_path", currentPath)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        }
        binding().tvRootDirectory.setOnClickListener { v -> clickEvent(v) }
        // Checking a tab looks up the crumb by the view id set in initTab and trims the breadcrumb
        // to it.
        binding().radioGroup.setOnCheckedChangeListener { _, checkedId ->
            val fileData =
                mTopFileList.first { fileItem -> fileItem.id == checkedId }
            tabSelect(fileData)
        }
    }

    /**
     * 填充数据
     */
    private fun initData(path: String) {
        // listFiles() can return null for an unreadable path; then, as for an empty folder,
        // nothing is added and the list stays as the caller cleared it.
        val files: Array<File>? = PrivacyFile(path).listFiles()
        if (null != files && files.isNotEmpty()) {
            // 设置排序 文件夹在上面
            Arrays.sort(files, object : Comparator<File> {
                override fun equals(other: Any?): Boolean = true
                // Directories sort before files, and within each group names use case-sensitive
                // String order, so directory "b", file "A.mp3" and directory "a" end up as a, b,
                // A.mp3.
                override fun compare(f1: File, f2: File): Int {
                    return if (f1.isDirectory && f2.isDirectory) {
                        f1.getName().compareTo(f2.getName())
                    } else if (f1.isDirectory && !f2.isDirectory) {
                        -1
                    } else if (f2.isDirectory && !f1.isDirectory) {
                        1
                    } else {
                        f1.getName().compareTo(f2.getName())
                    }
                }
            })
            for (f in files) {
                // Lower-casing the name first makes the suffix comparison below independent of
                // letter case.
                val str = f.name.lowercase(Locale.ROOT)
                val fileSuffix = FileModeUtil.getFileNameSuffix(str)
                // Every directory is listed with the folder icon; a file gets the file icon only
                // when its suffix is mp3, wav, m4a, 3gp, amr or wma, and other files are dropped.
                // Ids are random integers from 0 to 999999.
                if (f.isDirectory) {
                    mFileList.add(
                        FileItemKt(
                            (Math.random() * 1000000).toInt(),
                            f.name,
                            f.absolutePath,
                            f.isDirectory,
                            R.mipmap.file_dir
                        )
                    )
                } else if (fileSuffix == "mp3" || fileSuffix == "wav" || fileSuffix == "m4a" || fileSuffix == "3gp" ||
                    fileSuffix == "amr" || fileSuffix == "wma"
                ) {
                    mFileList.add(
                        FileItemKt(
                            (Math.random() * 1000000).toInt(),
                            f.name,
                            f.absolutePath,
                            f.isDirectory,
                            R.mipmap.file_item
                        )
                    )
                }
            }
        }
        // Runs even when nothing was added, so a cleared list shows as an empty view.
        mAdapter.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_file_manager
    }

    override fun safeHandleMessage(msg: Message) {
    }

}
