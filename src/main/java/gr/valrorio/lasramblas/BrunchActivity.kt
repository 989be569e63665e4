/*
 * Shows a fixed description of Sunday's brunch and, when the passed next-brunch record has a menu,
 * turns the button into a link that opens that menu's PDF in WebActivity. Both records arrive as
 * parcelables inside the "myBundle" extra, which the launching code must fill before this screen
 * starts.
 */
package gr.valrorio.lasramblas

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import gr.valrorio.lasramblas.Model.Brunch
import gr.valrorio.lasramblas.Model.Text

class BrunchActivity : AppCompatActivity() {

    lateinit var titleTextView: TextView
    lateinit var descrTextView: TextView
    lateinit var button: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_brunch)

        titleTextView = findViewById(R.id.titleTextView)
        descrTextView = findViewById(R.id.descrTextView)
        button = findViewById(R.id.button)

        title = "Sunday's Brunch"

        val args = intent.getBundleExtra("myBundle")

        // Fails if the "item" extra is missing
        val currtext = args ?.getParcelable<Text>("item") as Text

        // The cast throws if the bundle or the "nextbrunch" extra is absent, because null cannot
        // satisfy the non-null Brunch type.
        val nextbrunch = args ?.getParcelable<Brunch>("nextbrunch") as Brunch

        run {
            descrTextView.text = Html.fromHtml("<p>Ο λόγος που ξυπνάτε νωρίς τις Κυριακές.</p><p>Κάθε Κυριακή οι σεφ και οι ζαχαροπλάστες μας εμπνέονται διαφορετικά πιάτα και δημιουργούν ένα μπουφέ δίνοντας μια ιδιαίτερη γευστική νότα στα Κυριακάτικα πρωινά.</p><<p>Δείτε το μενού της επόμενης Κυριακής.</p><br/>&#9660;")
            // This default label stays, with no click action, whenever menuID is null.
            button.text = "Δείτε το Μενού"
            if (nextbrunch.menuID != null) {
                button.text = nextbrunch.titleEl
                val url ="https://www.brunch-menu.example/docs/Images/Brunch/" + nextbrunch.img1
                button.setOnClickListener {
                    val intent = Intent(this@BrunchActivity, WebActivity::class.java)
                    intent.putExtra("name", nextbrunch.titleEl)
                    intent.putExtra("url", url)
                    // The "ispdf" flag is sent as the string "1", not a boolean.
                    intent.putExtra("ispdf", "1")
                    startActivityForResult(intent,1)
                }
            }
        }

    }

}
