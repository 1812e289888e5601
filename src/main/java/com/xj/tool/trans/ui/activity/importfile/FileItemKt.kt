package com.xj.tool.trans.ui.activity.importfile

/**
 * A row of the file browser: a folder or an audio file, with the icon it shows.
 */
data class FileItemKt(
    val id: Int,
    val name: String,
    val path: String,
    val isDirectory: Boolean,
    val image: Int
)
