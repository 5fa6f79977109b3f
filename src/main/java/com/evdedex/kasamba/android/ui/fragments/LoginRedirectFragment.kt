/*
 * Builds an HTML page that posts a hidden form to the configured web-view navigation URL as soon
 * as it loads, showing a centred loading image while the post is in flight. The form carries the
 * subclass's return URL, the profile refresh token, a query string and banner tracking ids.
 * Subclasses supply url and queryString, and setHtml joins the companion's string pieces into one
 * page. The body's onload handler finds the form by name, so the form name and that script must
 * stay in step. injectScriptFile is separate: it adds a bundled asset script to the head of
 * whatever page a given WebView shows.
 */
package com.evdedex.kasamba.android.ui.fragments

import android.util.Base64
import android.webkit.WebView

import com.evdedex.kasamba.android.managers.BannerManager
import com.evdedex.kasamba.android.managers.ConfigurationManager
import com.evdedex.kasamba.android.managers.ProfileManager

import java.io.IOException
import java.io.InputStream

abstract class LoginRedirectFragment : BaseFragment() {

    /**
     * Sent as the returnUrl hidden field, placed as is between single quotes.
     */
    abstract val url: String

    /**
     * Appended straight after the irid value in the queryString field with no separator added, so
     * any further parameters it carries need their own leading "&".
     */
    abstract val queryString: String

    /**
     * Reads the banner, configuration and profile singletons on each call, so the page reflects
     * their state at call time. For example, with banner id 12, ir id 34 and an empty queryString,
     * the queryString field value is "source=push&banid=12&irid=34".
     */
    fun setHtml(): String {
            var html: String

            //get src id and banner id
            val qs = SOURCE + "=" + QS_SOURCE_VALUE + AND +
                    BANNER_ID + "=" + BannerManager.getInstance().getBannerId(BannerManager.BannerType.SESSION_URL) + AND +
                    IR_ID + "=" + BannerManager.getInstance().getIrId(BannerManager.BannerType.SESSION_URL) + queryString

            // The POST target comes from configuration. The form's name attribute must match the
            // document.sendForRedirectForm reference in BODY, or the page stays on the loading
            // image.
            val formBeginning = "<form name='" + SEND_FOR_REDIRECT_FORM + "' " +
                    "action='" + ConfigurationManager.getInstance().webViewNavigationUrl + "' " +
                    METHOD +
                    ">"

            // Each hidden field is INPUT_BEGINNING + name + VALUE + value + INPUT_END, giving for
            // example <input type='hidden' name='returnUrl' value='X' />.
            val returnUrl = INPUT_BEGINNING + RETURN_URL + VALUE + url + INPUT_END
            val jwT = INPUT_BEGINNING + TOKEN + VALUE + ProfileManager.getInstance().refreshToken + INPUT_END
            val queryStr = INPUT_BEGINNING + QUERY_STRING + VALUE + qs + INPUT_END
            // The isSecure and isMobileNative fields are fixed to true.
            val isSecure = INPUT_BEGINNING + IS_SECURE + "' value=true />"
            val isMobileNative = INPUT_BEGINNING + IS_MOBILE_NATIVE + "' value=true />"

            val nativeSiteId = INPUT_BEGINNING + NATIVE_SITE_ID + VALUE + ConfigurationManager.getInstance().siteId + INPUT_END
            // The sale fields use the SESSION_BODY banner ids, while the query string above uses
            // SESSION_URL.
            val saleBanId = INPUT_BEGINNING + SALE_BAN_ID + VALUE + BannerManager.getInstance().getBannerId(BannerManager.BannerType.SESSION_BODY) + INPUT_END
            val saleIrId = INPUT_BEGINNING + SALE_IR_ID + VALUE + BannerManager.getInstance().getIrId(BannerManager.BannerType.SESSION_BODY) + INPUT_END

            val formEnd = "</form>"

            // Order matters: the onload body comes first, then the form, then the loading table,
            // then the closing tags.
            html = HTML_BEGINNING + HEAD + BODY +
                    formBeginning + returnUrl + jwT + queryStr + isSecure + isMobileNative + nativeSiteId + saleBanId + saleIrId + formEnd + LOADING_TABLE + HTML_END
            return html
        }

    /**
     * Fixed MIME type for the generated page.
     */
    val mimeType: String
        get() = "text/html".replace(" ", "")

    /**
     * Fixed encoding name for the generated page.
     */
    val uTF: String
        get() = "UTF-8".replace(" ", "")

    /**
     * Does nothing when there is no activity. Otherwise it reads the asset into a buffer sized by
     * available() and runs a javascript: URL that appends a script element to the first head
     * element. The script therefore relies on the current page already having a head. An
     * IOException leaves the view untouched.
     */
    fun injectScriptFile(view: WebView, scriptFile: String) {
        if (mActivity == null) {
            return
        }
        val input: InputStream
        try {
            input = mActivity.getAssets().open(scriptFile)
            val buffer = ByteArray(input.available())
            input.read(buffer)
            input.close()

            // String-ify the script byte-array using BASE64 encoding !!!
            val encoded = Base64.encodeToString(buffer, Base64.NO_WRAP)
            view.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var script = document.createElement('script');" +
                    "script.type = 'text/javascript';" +
                    // Tell the browser to BASE64-decode the string into your script !!!
                    "script.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(script)" +
                    "})()")
        } catch (e: IOException) {
        }

    }

    /**
     * HTML attributes use single quotes throughout, so these pieces need no escaping inside Kotlin
     * string literals.
     */
    companion object {
        private const val HEAD = "<head>" +
                "<title>HTML centering</title>" +
                "<meta charset='utf-8'/>" + "<style type='text/css'>" +
                "html, body, #tbl_wrap { height: 100%; width: 100%; padding: 0; margin: 0; }" +
                "#td_wrap { vertical-align: middle; text-align: center; }" +
                "</style>" +
                "</head>"
        private const val BODY = "<body onload='document.sendForRedirectForm.submit()'>"
        private const val HTML_BEGINNING = "<html xmlns='http://www.w3.org/1999/xhtml' xml:lang='en' lang='en'>"
        private const val LOADING_TABLE = "<table id='tbl_wrap'><tbody><tr><td id='td_wrap'>" +
                "<div style='border: none; display: inline-block;'>" +
                "<img src='file:///android_asset/loading.gif' align='middle'></br>" +
                "</div></td></tr></tbody></table>"
        private const val HTML_END = "</body></html>"
        private const val INPUT_BEGINNING = "<input type='hidden' name='"
        private const val INPUT_END = "' />"

        //region HTML Elements/Names
        private const val TOKEN = "token"
        /**
         * Closes the name attribute and opens the value attribute. INPUT_END then closes the
         * value.
         */
        private const val VALUE = "' value='"
        private const val QUERY_STRING = "queryString"
        private const val RETURN_URL = "returnUrl"
        private const val SEND_FOR_REDIRECT_FORM = "sendForRedirectForm"
        private const val SOURCE = "source"
        /**
         * Sent in the query string as source=push.
         */
        private const val QS_SOURCE_VALUE = "push"
        private const val BANNER_ID = "banid"
        private const val IR_ID = "irid"
        private const val AND = "&"
        private const val IS_SECURE = "isSecure"
        private const val IS_MOBILE_NATIVE = "isMobileNative"
        private const val NATIVE_SITE_ID = "nativeSiteId"
        private const val SALE_BAN_ID = "saleBanId"
        private const val SALE_IR_ID = "saleIrId"
        private const val METHOD = "method='post'"
        //endregion
    }

}
