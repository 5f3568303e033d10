/*
 * A clickable text span that opens TermsPrivacyActivity and draws its text underlined in the theme
 * colour.
 */
package app.legal

import android.app.Activity
import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.module.usermanager.R
import com.module.usermanager.register.activity.TermsPrivacyActivity

class TermsPrivacySpan(val activity: Activity?) : ClickableSpan() {
    override fun onClick(widget: View) {
        val intent = Intent(activity, TermsPrivacyActivity::class.java)
        // With a null activity the click does nothing.
        activity?.startActivity(intent)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Unlike onClick, this needs a non-null activity, or !! throws.
        ds.color = ContextCompat.getColor(activity!!,R.color.theme_color)
        ds.isUnderlineText = true
    }
}
