package gr.valrorio.lasramblas

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {

    lateinit var pDialog: ProgressDialog
    lateinit var currentURL: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web)

        findViewById<WebView>(R.id.webView).run {
            //Take web page args and params
            pDialog = ProgressDialog(this@WebActivity, R.style.MyTheme)
            pDialog.setCancelable(false)
            pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            val i = intent
            // Without a "url" extra, the site home page is loaded.
            currentURL = when (i.getStringExtra("url") != null) {
                true -> i.getStringExtra("url")!!
                false -> "https://www.lasramblas.coffee"
            }
            this@WebActivity.title = when (i.getStringExtra("name") != null) {
                true -> i.getStringExtra("name")!!
                false -> "Las Ramblas"
            }

            var isPDF = false
            // Only the exact string "1" marks a PDF; any other value, or no extra, loads the URL
            // directly.
            if (i.getStringExtra("ispdf") == null) {
                isPDF = false
            } else if (i.getStringExtra("ispdf") != null && i.getStringExtra("ispdf").equals("1")) {
                isPDF = true
            }

            settings.apply {
                javaScriptEnabled = true
                loadWithOverviewMode = true
                allowContentAccess = true
            }
            webViewClient = MyWebViewClient()
            currentURL?.let {
                when {
                    isPDF -> {
                        // PDFs are shown through the Google Docs viewer, since WebView cannot
                        // render them itself; the target URL goes in encoded, as one query value.
                        loadUrl("https://docs.google.com/gview?embedded=true&url=${Uri.encode(it)}")
                    }
                    else -> {
                        loadUrl(it)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // A page still loading leaves the dialog showing; it closes with the screen.
        pDialog.dismiss()
        super.onDestroy()
    }

    private inner class MyWebViewClient : WebViewClient() {

        private var reloaded = false

        /**
         * Returning true after loading in the same view keeps every link inside this WebView
         * instead of handing it to an external browser.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

        override fun onPageFinished(view: WebView, url: String) {
            pDialog.dismiss()
            // An empty page title triggers one reload; a page whose title stays empty is then
            // left as it is.
            if (view.title.equals("") && !reloaded) {
                reloaded = true
                view.reload()
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // The dialog is not cancelable, so only onPageFinished or onReceivedError hides it.
            pDialog.show()
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
            pDialog.dismiss()
            super.onReceivedError(view, errorCode, description, failingUrl)
        }
    }
}
