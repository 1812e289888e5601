/*
 * Shows each FileItemKt as a row with its name and its image resource, inflating layoutId only
 * when the ListView hands over no reusable row.
 */
package com.xj.tool.trans.ui.activity.importfile

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.xj.tool.trans.R

class FileManagerAdapter(
    context: Context,
    private val layoutId: Int,
    stringList: List<FileItemKt>
) : ArrayAdapter<FileItemKt>(context, layoutId, stringList) {
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)
        val view: View
        val viewHolder: ViewHolder
        // A new row stores its ViewHolder in the view tag, so a recycled convertView reuses the
        // looked-up ImageView and TextView instead of calling findViewById again.
        if (convertView == null) { // 布局文件
            // attachToRoot is false because the ListView adds the returned view itself.
            view = LayoutInflater.from(context).inflate(layoutId, parent, false)
            viewHolder = ViewHolder()
            viewHolder.imageView = view.findViewById<ImageView>(R.id.item_image)
            viewHolder.textView = view.findViewById<TextView>(R.id.item_text)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = view.tag as ViewHolder
        }
        viewHolder.textView!!.text = item!!.name
        viewHolder.imageView!!.setImageResource(item.image)
        return view
    }

    inner class ViewHolder {
        var imageView: ImageView? = null
        var textView: TextView? = null
    }
}
