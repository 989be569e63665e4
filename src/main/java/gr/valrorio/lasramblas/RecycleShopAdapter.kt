/*
 * Lists shops as rows, each showing the shop's titleEl in bold and an image loaded by Picasso from
 * the shop's img1 file name. The height of each row comes from the parent's measured height.
 * onCreateViewHolder records that height, and onBindViewHolder reads it later, so creation must
 * run before binding for rows to get a non-zero size.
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

import gr.valrorio.lasramblas.Model.Shop

import java.util.ArrayList

class RecycleShopAdapter (private val activity: Activity, private val data: ArrayList<Shop>, protected var mContext: Context,  internal var lang:String) :
    RecyclerView.Adapter<RecycleShopAdapter.ViewHolder>() {

    /**
     * Holds 0 until onCreateViewHolder first runs; it is overwritten on each creation.
     */
    internal var screenheight:Float = 0.toFloat()

    init {
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecycleShopAdapter.ViewHolder {

        val vi = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_shop, parent, false)
        screenheight = parent.measuredHeight.toFloat()

        return RecycleShopAdapter.ViewHolder(vi)
    }

    override fun onBindViewHolder(holder: RecycleShopAdapter.ViewHolder, position: Int) {

        val shop = data[position]


        val name = shop.titleEl
        val path = "https://www.cafe-chain.example/docs/Images/Shops/"+shop.img1
        holder.catname!!.text = Html.fromHtml(
            "<strong>"+
                    name  +"</strong>")
        // If the load fails, the placeholder drawable stays in the row.
        Picasso.with(activity)
            .load(path)
            .placeholder(R.drawable.placeholder)
            .error(R.drawable.placeholder)
            .into(holder.thumb_image)
        // each row takes a third of the list's measured height
        val  params = TableRow.LayoutParams(
            TableRow.LayoutParams.MATCH_PARENT,
            (screenheight*0.33).toInt())
        // For a parent 900 px high, (900*0.33).toInt() = 297 px.
        holder.rlayout!!.layoutParams = params

    }

    override fun getItemCount(): Int {
        // Counts the list as it stands at call time, so edits to data show only after the adapter
        // is notified.
        return data.size
    }

    class ViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * Nullable lookups; the !! in binding throws if cell_shop lacks name or rlayout.
         */
        val catname : TextView? = mView.findViewById<TextView>(R.id.name)
        val thumb_image : ImageView? = mView.findViewById<ImageView>(R.id.mimageView2)
        val rlayout : RelativeLayout? = mView.findViewById<RelativeLayout>(R.id.rlayout)
    }

    companion object {
        /**
         * One inflater shared by all instances, replaced on each construction.
         */
        private lateinit var inflater: LayoutInflater
    }
}
