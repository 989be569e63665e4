/*
 * Lists news items. Each entry's neo supplies a bold title, a formatted date beneath it, and an
 * image fetched by Picasso from its img file name. A date that fails to parse is logged and the
 * row shows no date. When lang equals "main", rows take their width from the parent width stored
 * by the latest onCreateViewHolder.
 */
package gr.valrorio.lasramblas

import android.app.Activity
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import gr.valrorio.lasramblas.Model.Nee

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList

class RecyclerViewAdapter (private val activity: Activity, private val data: ArrayList<Nee>, protected var mContext: Context,  internal var lang:String) :
    RecyclerView.Adapter<RecyclerViewAdapter.ViewHolder>() {

    /**
     * Starts at 0; each onCreateViewHolder replaces it with the parent's measured width.
     */
    internal var screenwidht:Float = 0.toFloat()

    init {
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewAdapter.ViewHolder {
        val vi = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_nea, parent, false)

        screenwidht = parent.measuredWidth.toFloat()
        return ViewHolder(vi)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Each list element wraps a neo object, and all displayed fields come from it.
        val neo = data[position].neo


        val name = neo.titleEl
        val path = "https://www.cafe-chain.example/docs/Images/News/"+ neo.img
       // Remains empty on a parse failure, so the small line under the title is blank.
       var dateout:String = ""
        // HH reads the hours 0 to 23, as the server writes them.
        val format2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
            try {
               val date = format2.parse(neo.datein)
                // Formats the date only, while the coupon list formats date and time.
                dateout = UtilitiesWorx.getDateToString(date)

            } catch (e: ParseException) {
                e.printStackTrace()}

        holder.catname!!.text = Html.fromHtml(
                    "<strong>"+
                    name  +"</strong>"+
                "<br/><small>"+ dateout+"</small>")
        // The placeholder covers both the loading time and a failed load.
        Picasso.with(activity)
            .load(path)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .into(holder.thumb_image)

        if (lang == "main")
        {

            // A 720 px parent gives 720*0.44 = 316.8, truncated by toInt() to 316 px.
            val  params = TableRow.LayoutParams(
                (screenwidht*0.44).toInt(),
                TableRow.LayoutParams.MATCH_PARENT)
            holder.rlayout!!.layoutParams = params

        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * The !! calls in binding need name and rlayout in cell_nea; a missing id throws there.
         */
        val catname : TextView? = mView.findViewById<TextView>(R.id.name)
        val thumb_image : ImageView? = mView.findViewById<ImageView>(R.id.mimageView2)
        val rlayout : RelativeLayout? = mView.findViewById<RelativeLayout>(R.id.rlayout)
    }

    companion object {
        private lateinit var inflater: LayoutInflater
    }
}
