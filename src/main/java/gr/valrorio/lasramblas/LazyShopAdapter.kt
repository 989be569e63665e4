/*
 * Shows a list of Shop records as rows, each with its title rendered from HTML and a thumbnail
 * that Picasso loads from a fixed image folder URL joined with the shop's img1 value. getView
 * inflates cell_shop only when no recycled row is passed in, and keeps the looked-up child views
 * in a ViewHolder stored in the row's tag.
 */
package gr.valrorio.lasramblas

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.squareup.picasso.Picasso

import gr.valrorio.lasramblas.Model.Shop

class LazyShopAdapter(private val activity: Activity, private val data: ArrayList<Shop>, type: String) : BaseAdapter() {

    internal var type: String? = null

    override fun getCount(): Int {
        return data.size
    }

    /**
     * Returns the position itself, not the Shop, so a caller that needs the record must index data
     * with it.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View? {
        var convertView = convertView
        val holder: ViewHolder

        // A new row gets its holder stored in the tag; a recycled row gets it back from the tag,
        // so every row this adapter creates must carry one.
        if (convertView == null) {
            val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            convertView = inflater.inflate(R.layout.cell_shop, null)
            holder = ViewHolder(convertView)
            convertView.tag = holder
        } else
            holder = convertView.tag as ViewHolder

        val shop = data[position]

        // titleEl is parsed as HTML, so any markup in it is rendered rather than shown as literal
        // text.
        holder.name.text = Html.fromHtml(shop.titleEl)

        val key = "https://www.cafe-app.example/docs/Images/Shops/" + shop.img1

        // The placeholder shows both while loading and when the load fails; loading into a reused
        // ImageView makes Picasso drop the pending request from that row's earlier position.
        Picasso.with(activity).load(key).placeholder(R.drawable.placeholder).error(R.drawable.placeholder).into(holder.thumb_image)
        return convertView
    }

    private class ViewHolder(mView: View) {
        val name: TextView = mView.findViewById<TextView>(R.id.name)
        val thumb_image: ImageView = mView.findViewById<ImageView>(R.id.mimageView2)
    }

    companion object {
        private var inflater: LayoutInflater? = null
    }
}
