/*
 * Finds a page's favicon through a script that hands the href of the first link whose rel contains
 * 'icon' to onReceiveIcon, which stores it.
 */
package com.raldetro.web3.web

import android.webkit.JavascriptInterface

class FaviconExtractor {
    private var iconUrl: String = ""

    @JavascriptInterface
    fun onReceiveIcon(iconUrl: String) {
        // 接收到 favicon URL
        this.iconUrl = iconUrl
    }

    /**
     * The script calls back through window.faviconExtractor, so this object must be exposed to the
     * page under that name.
     */
    fun extractFavicon(): String {
        // 获取 Favicon 的 JavaScript 代码
        return "javascript:(function() { var links = document.getElementsByTagName('link');var icon = '';for (var i = 0; i < links.length; i++) {  if ((links[i].rel.indexOf('icon') != -1) || (links[i].rel.indexOf('shortcut icon') != -1)) {    icon = links[i].href;    break;  }}window.faviconExtractor.onReceiveIcon(icon);})()"
    }

    /**
     * Empty until the script has called back, and also empty when the page has no such link.
     */
    fun getFaviconUrl(): String {
        return iconUrl
    }
}
