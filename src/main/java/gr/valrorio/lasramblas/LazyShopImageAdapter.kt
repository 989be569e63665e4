/*
 * Shows a list of image URL strings as rows of cell_image, each loaded into its ImageView by
 * Picasso with a placeholder. Recycled rows reuse the ViewHolder kept in their tag, so only new
 * rows are inflated and looked up.
 */
package gr.valrorio.lasramblas

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView

import com.squareup.picasso.Picasso

class LazyShopImageAdapter(private val activity: Activity, private val data: List<String>, type: String) : BaseAdapter() {

    internal var type: String? = null

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(position: Int): Any {
        // Returns the position rather than the URL string at that position.
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val holder: ViewHolder

        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            convertView = inflater.inflate(R.layout.cell_image, null)
            holder = ViewHolder(convertView)
            convertView.tag = holder
        } else
            holder = convertView.tag as ViewHolder

        // Each entry is passed to Picasso unchanged, so it must already be a complete address.
        val key = data[position]

        // Prints every URL to standard output each time a row is bound, including when a row is
        // rebound during scrolling.
        println(key)

        Picasso.with(activity).load(key).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(holder.thumb_image)
        return convertView
    }

    private class ViewHolder(mView: View) {
        val thumb_image: ImageView = mView.findViewById<ImageView>(R.id.mimageView2)
    }

    companion object {
        private var inflater: LayoutInflater? = null
    }
}
