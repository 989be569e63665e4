/*
 * Feeds a list view with Nea items, one cell_nea row per item. Each row shows the HTML title with
 * the parsed date in small text under it, and the item's image loaded by Picasso. Rows are
 * recycled through a ViewHolder kept in the view tag. The inflater is created in init and stored
 * in the companion object.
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
import android.widget.ProgressBar
import android.widget.TextView

import com.squareup.picasso.Picasso

import gr.valrorio.lasramblas.Model.Nea

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

class LazyNeaAdapter internal constructor(private val activity: Activity, private val data: ArrayList<Nea>, type: String) : BaseAdapter(){



    internal var type: String? = null


    override fun getCount(): Int {
        return data.size
    }


    /**
     * Returns the position itself as an Int, not the Nea at that position.
     */
    override fun getItem(position: Int): Any {
        return position
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
    /**
     * A recycled row keeps its ViewHolder tag; a first-time row is inflated from cell_nea and
     * tagged here.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val vi = convertView ?: inflater.inflate(R.layout.cell_nea, parent, false)
        val holder = (vi.getTag() ?: ViewHolder(vi).also { vi.setTag(it) }) as ViewHolder


        val nea = data[position]
        // HH reads the hours 0 to 23, as the server writes them; a failure leaves datein empty
        // and the title shows without a date.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        var datein: String = ""
        try {
            // The pattern carries no zone, so the text is read in the device's default time zone.
            val date1 = dateFormat.parse(nea.datein) as Date
            datein = UtilitiesWorx.getDateToString(date1)

        }catch ( e:ParseException) {
            e.printStackTrace()

        }


        // The title is inserted as HTML, so markup in titleEl renders; an empty datein leaves an
        // empty small line under it.
        holder!!.name!!.setText(Html.fromHtml(nea.titleEl+"<br/><small>"+datein+"</small>"))

        Picasso.with(activity).load(nea.img).into(holder.thumb_image)

        return vi
    }

    private class ViewHolder(row: View?) {
        var name: TextView? = row?.findViewById(R.id.name)
        var thumb_image: ImageView? = row?.findViewById(R.id.mimageView2)
        var id: TextView? = null
        var loader: Int = 0
         var detail: TextView? = null
        var link: TextView? = null

        var progressBar: ProgressBar? = null
    }

    companion object {

        /**
         * One inflater shared by all adapters; each new adapter's init overwrites it with one from
         * its own activity.
         */
        private lateinit var inflater: LayoutInflater
    }


    init {
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    }

}
