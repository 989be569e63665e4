package gr.valrorio.lasramblas

import android.app.ProgressDialog
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

class WebActivity : AppCompatActivity() {

    lateinit var pDialog: ProgressDialog
    lateinit var currentURL: String
    lateinit var title: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web)

        findViewById<WebView>(R.id.webView).run {
            //Take web page args and params
            pDialog = ProgressDialog(this@WebActivity, R.style.MyTheme)
            pDialog.setCancelable(false)
            pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small)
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
                        // render them itself; the target URL is inserted unencoded.
                        loadUrl("https://docs.google.com/gview?embedded=true&url=${it}")
                    }
                    else -> {
                        loadUrl(it)
                    }
                }
            }
        }
    }

    private inner class MyWebViewClient : WebViewClient() {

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
            // An empty page title triggers a reload; a page whose title stays empty reloads after
            // every finish, so this never settles on its own.
            if (view.title.equals("")) view.reload()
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
