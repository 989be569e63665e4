/*
 * Shows a list of offers, each row with the offer's name in bold and an image fetched by Picasso
 * from the offer's img1 file name. onCreateViewHolder inflates a row and stores the parent's
 * measured height. onBindViewHolder fills the row and sizes it from that stored value, so every
 * bind uses the height seen when the latest row was created.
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

import gr.valrorio.lasramblas.Model.Offer

import java.util.ArrayList

class RecycleOfferAdapter (private val activity: Activity, private val data: ArrayList<Offer>, protected var mContext: Context,  internal var lang:String) :
    RecyclerView.Adapter<RecycleOfferAdapter.ViewHolder>() {

    /**
     * Parent height in pixels from the latest onCreateViewHolder; it stays 0 until the first row
     * is created.
     */
    internal var screenheight:Float = 0.toFloat()

    init {
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleOfferAdapter.ViewHolder {

        val vi = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_offer, parent, false)
        screenheight = parent.measuredHeight.toFloat()


        return RecycleOfferAdapter.ViewHolder(vi)
    }

    override fun onBindViewHolder(holder: RecycleOfferAdapter.ViewHolder, position: Int) {

        val offer = data[position]


        val name = offer.nameEl
        val path = "https://www.cafe-chain.example/docs/Images/Shops/"+offer.img1
        holder.catname!!.text = Html.fromHtml(
            "<strong>"+
                    name  +"</strong>")
        // The placeholder shows while the image loads and stays in place if loading fails.
        Picasso.with(activity)
            .load(path)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .into(holder.thumb_image)
        // each row takes a third of the list's measured height
        val  params = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            (screenheight*0.33).toInt())
        // A measured height of 1200 px gives (1200*0.33).toInt() = 396 px per row.
        holder.rlayout!!.layoutParams = params

    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * findViewById gives null when the id is absent, and binding applies !! to catname and
         * rlayout, so cell_offer must contain both ids.
         */
        val catname : TextView? = mView.findViewById<TextView>(R.id.name)
        val thumb_image : ImageView? = mView.findViewById<ImageView>(R.id.mimageView2)
        val rlayout : RelativeLayout? = mView.findViewById<RelativeLayout>(R.id.rlayout)
    }

    companion object {
        /**
         * Kept in the companion, so one value is shared by all instances; each new adapter
         * overwrites it.
         */
        private lateinit var inflater: LayoutInflater
    }
}
