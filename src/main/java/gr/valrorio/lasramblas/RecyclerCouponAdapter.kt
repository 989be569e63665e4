/*
 * Lists coupon entries, each showing its participation code in bold with the formatted
 * registration time beneath it. A winner message appears only when iswinner is 1. Both timestamps
 * arrive as text and are parsed with one pattern. A parse failure is logged and leaves that date
 * empty instead of stopping the bind. When lang equals "main", each row's width also comes from
 * the parent width recorded in onCreateViewHolder.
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

import gr.valrorio.lasramblas.Model.Coupon

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList

class RecyclerCouponAdapter (private val activity: Activity, private val data: ArrayList<Coupon>, protected var mContext: Context,  internal var lang:String) : RecyclerView.Adapter<RecyclerCouponAdapter.ViewHolder>() {

    /**
     * Parent width in pixels from the latest onCreateViewHolder; it is 0 before any row is
     * created.
     */
    internal var screenwidht:Float = 0.toFloat()

    init {
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerCouponAdapter.ViewHolder {
        val vi = LayoutInflater.from(parent.context)
            .inflate(R.layout.cell_coupons, parent, false)
        screenwidht = parent.measuredWidth.toFloat()

       return RecyclerCouponAdapter.ViewHolder(vi)
    }

    override fun onBindViewHolder(holder: RecyclerCouponAdapter.ViewHolder, position: Int) {

        val coupon = data[position]


        val name = coupon.coupon
        // Stays empty when parsing fails, so the registration label prints with no date after it.
        var datecash:String = ""
        var datewon:String = ""
        // HH reads the hours 0 to 23, as the server writes them.
        val format2 = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        try {
            val date = format2.parse(coupon.dateCashed)
            datecash = UtilitiesWorx.getDateTimeToString(date)

        } catch (e: ParseException) {
            e.printStackTrace()}

        // The win date is parsed only when present. Otherwise datewon stays empty and the winner
        // text ends after its fixed phrase.
        if (coupon.dateWon != null && coupon.dateWon != ""){

        try {
            val date = format2.parse(coupon.dateWon)
            datewon = "Κλήρωση: "+UtilitiesWorx.getDateTimeToString(date)

        } catch (e: ParseException) {
            e.printStackTrace()}
        }

        holder.catname!!.text = Html.fromHtml(
                "Κωδικός Συμμετοχής: "+
                    "<strong>"+ name + "</strong>"+
                    "<br/><small>" +" Ημ/νία Καταχώρησης: "+
                        datecash    +"</small>")

        if (lang == "main")
        {

            // A parent 1000 px wide gives (1000*0.44).toInt() = 440 px. For any other lang the
            // layout's own params are kept.
            val params = TableRow.LayoutParams(
                (screenwidht*0.44).toInt(),
                TableRow.LayoutParams.MATCH_PARENT)
            holder.rlayout!!.layoutParams = params

        }

        val winner = coupon.iswinner
        // A null iswinner counts as not winning.
        if (winner != null && winner ==1){
            holder.message.visibility = View.VISIBLE
            holder.message.text = Html.fromHtml(
                "Η συμμετοχή κέρδισε! "+datewon
            )

        }
        else
        {
            // Hiding here matters because holders are reused. Without it, a row bound after a
            // winner would keep the visible message.
            holder.message.visibility = View.GONE

        }

    }

    override fun getItemCount(): Int {
        return data.size
    }

    class ViewHolder(var mView: View) : RecyclerView.ViewHolder(mView) {
        val catname : TextView? = mView.findViewById<TextView>(R.id.name)
        val thumb_image : ImageView? = mView.findViewById<ImageView>(R.id.mimageView2)
        val rlayout : RelativeLayout? = mView.findViewById<RelativeLayout>(R.id.rlayout)
        /**
         * This field is not null-checked, so binding assumes cell_coupons has name2; otherwise
         * setting its visibility throws.
         */
        val message = mView.findViewById<TextView>(R.id.name2)
    }

    companion object {
        private lateinit var inflater: LayoutInflater
    }
}
