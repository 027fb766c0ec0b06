/*
 * Shows a fixed web page in a WebView under a title bar, with JavaScript and pinch zoom enabled
 * and the zoom buttons hidden. A loading dialog opens before the load starts. It closes when a
 * page finishes or when the activity is destroyed. Each SSL error is answered only through a
 * dialog, and every way of closing that dialog cancels the load.
 */
package com.draletix.tech.app.base

import android.app.AlertDialog
import android.content.DialogInterface
import android.net.http.SslError
import android.view.KeyEvent
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import com.draletix.tech.app.R

/**
 * 备案
 */
class FilingNumberActivity : TitleActivity() {
    /**
     * Null until initView finds the view, so every use goes through safe calls.
     */
    private var filingWeb: WebView? = null
    override fun initView() {
        super.initView()
        filingWeb = findViewById<WebView>(R.id.webView_filing)
        // Opened before loadUrl so that it is already showing when the first page starts loading.
        showLoadingDialog("")
        titleBar?.setTitle("备案网站")
        filingWeb?.loadUrl("https://beian.miit.gov.cn")
        filingWeb?.getSettings()?.setJavaScriptEnabled(true)
        // 设置可以支持缩放
        filingWeb?.getSettings()?.setSupportZoom(true)
        // 设置出现缩放工具
        filingWeb?.getSettings()?.setBuiltInZoomControls(true)
        // 隐藏缩放按钮
        filingWeb?.getSettings()?.setDisplayZoomControls(false)
        //如果不设置WebViewClient，请求会跳转系统浏览器
        filingWeb?.setWebViewClient(object : WebViewClient() {
            // Each SSL error opens a dialog, and the load waits until the user closes it, which
            // cancels the load.
            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // 提示用户证书错误，不继续加载
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(this@FilingNumberActivity)
                builder.setMessage(R.string.ssl_error)
                // Both buttons cancel the load, so the user has no way to proceed past a
                // certificate error.
                builder.setPositiveButton(
                    R.string.sure,
                    DialogInterface.OnClickListener { dialog, which -> handler.cancel() })
                builder.setNegativeButton(
                    R.string.cancel,
                    DialogInterface.OnClickListener { dialog, which -> handler.cancel() })
                builder.setOnKeyListener(object : DialogInterface.OnKeyListener {
                    override fun onKey(
                        dialog: DialogInterface,
                        keyCode: Int,
                        event: KeyEvent
                    ): Boolean {
                        // Acting only on ACTION_UP handles each back press once. Returning true
                        // consumes the key, so the default back handling does not also run.
                        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel()
                            dialog.dismiss()
                            return true
                        }
                        return false
                    }
                })
                val dialog: AlertDialog = builder.create()
                // Covers other cancel paths, such as a tap outside the dialog, so the handler is
                // still cancelled.
                dialog.setOnCancelListener { handler.cancel() }
                dialog.show()
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                //网页加载完成，移除loading界面
                runOnUiThread { dismissLoadingDialog() }
            }
        })
    }

    override fun loadLayout(): Int {
        return R.layout.activity_filing_number
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the loading dialog even when no page ever finished, for example after an SSL
        // cancel, so it does not outlive the activity.
        dismissLoadingDialog()
    }
}
