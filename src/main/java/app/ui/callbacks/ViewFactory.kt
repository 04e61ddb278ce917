/*
 * A zero-argument function that builds or fetches the object chosen by kind. Kind 0 finds the CTA
 * TextView in a b_2 host. Kind 1 inflates a container layout. Kinds 2 and 3, and any other kind,
 * forward to static accessors on PremiumHelper, TotoManager and PhSettingsFragment.
 */
package app.ui.callbacks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.telriro.premium.b_2
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.`PremiumHelper$registerProcessLifecycleCallbacks$1`
import com.telriro.premiumhelper.R
import com.telriro.premiumhelper.toto.TotoManager
import com.telriro.premiumhelper.ui.settings.PhSettingsFragment
import layouts.LayoutHost

class ViewFactory(target: Any?, kind: Int) : () -> Any? {

    @JvmField
    val kind: Int = kind

    @JvmField
    val target: Any? = target

    override fun invoke(): Any? {
        // Any kind other than 0–3 falls to the PhSettingsFragment branch and fails only when
        // target cannot be cast.
        when (this.kind) {
            0 -> {
                val btnCta = R.id.btnCta
                return (this.target as b_2<*>).findViewById<TextView>(btnCta)
            }
            1 -> {
                val host = this.target as LayoutHost.Params
                // With a null root, the layout root's own layout params are not applied until a
                // caller adds the view to a parent. The cast requires that root to be a ViewGroup.
                val viewInflate = View.inflate(host.context, R.layout.host_container, null)
                return viewInflate as ViewGroup
            }
            2 -> return `PremiumHelper$registerProcessLifecycleCallbacks$1`.a(this.target as PremiumHelper)
            3 -> return TotoManager.b(this.target as TotoManager)
            else -> return PhSettingsFragment.b(this.target as PhSettingsFragment)
        }
    }
}
