/*
 * onCreate sets up the web view, the loading overlay and back handling, and only then loads the
 * playlist URL, so the client and callbacks are in place for the first page. The WebViewClient
 * ties page loading to the overlay: ltoPlay shows and animates it when a page starts, and ltoPause
 * stops and hides it when a page finishes. The same ActionApp URL feeds both the web view and the
 * card's ACTION_VIEW intent.
 */
package com.norvivel.schoolmanagerteacher.ui.aboutUs

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.norvivel.schoolmanagerteacher.databinding.YoutubePlayListLayoutBinding
import com.norvivel.schoolmanagerteacher.infraestructure.configuration.ActionApp

/**
 * "Shorts" videos: shows the teachers' YouTube playlist (ActionApp.YOUTUBE_PLAYLIST_TEACHER) in the
 * web view. The card opens the same playlist in the YouTube app or the browser. Back walks the web
 * view's history before leaving the screen.
 */
class YoutubePlayListActivity : AppCompatActivity() {
    private lateinit var binding: YoutubePlayListLayoutBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YoutubePlayListLayoutBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                ltoPlay()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                ltoPause()
            }
        }
        binding.cardDownload.setOnClickListener {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(ActionApp.YOUTUBE_PLAYLIST_TEACHER)))
        }
        // The callback is tied to this activity's lifecycle, and finish() runs only when the web
        // view has no history left.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    finish()
                }
            }
        })
        // Loaded last, after the client is set, so the first onPageStarted reaches ltoPlay.
        binding.webView.loadUrl(ActionApp.YOUTUBE_PLAYLIST_TEACHER)
    }

    private fun ltoPlay() {
        binding.includeLoad.lteLoad.playAnimation()
        binding.includeLoad.load.visibility = View.VISIBLE
    }

    private fun ltoPause() {
        binding.includeLoad.lteLoad.pauseAnimation()
        binding.includeLoad.load.visibility = View.GONE
    }
}
