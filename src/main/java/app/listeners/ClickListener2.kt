/*
 * This shared click handler serves several screens: the kind set at construction picks a branch,
 * and each branch casts the target to the type it expects. Kinds 4 to 6 forward the view to static
 * handlers on the target's class. Kind 3 starts a purchase, kind 2 opens error details, kind 1
 * starts an image pick, kind 0 shows the premium offering, and any other kind forwards the click
 * to a switch.
 */
package app.listeners

import android.content.Intent
import android.view.View
import android.widget.Toast

import androidx.lifecycle.viewModelScope

import telnono.sketchbook.ardraw.artistic.activity.MainActivity
import telnono.sketchbook.ardraw.artistic.fragments.MyProfileFragment

import com.yandex.div.internal.widget.SwitchView
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity
import com.telriro.premium.b_2
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.rate.RateBarDialog
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity

import errors.ErrorViewController

import helpers.showPremiumOffering
import helpers.prepareExternalLaunch

import kotlinx.coroutines.launch

class ClickListener2(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {


    override fun onClick(view: View) {
        when (kind) {
            6 -> PhSecretSettingsActivity.l(target as PhSecretSettingsActivity, view)
            5 -> RateBarDialog.c(target as RateBarDialog, view)
            4 -> IntegrationInspectorActivity.d(target as IntegrationInspectorActivity, view)

            // If no offer is set, nothing happens. In debug mode an offer with an empty sku skips
            // billing. Otherwise a purchase-start event is logged and the billing flow is launched
            // in the view model scope, with its emissions collected and discarded.
            3 -> {
                target as b_2<*>
                with(target.k()){
                    val offer = m ?: return@with
                    if (PremiumHelper.Companion.getInstance().configuration.isDebugMode && offer.sku.length == 0) {
                        c()
                    } else {
                        PremiumHelper.Companion.getInstance().analytics.onPurchaseStarted(d(), offer.sku)
                        viewModelScope.launch {
                            PremiumHelper.Companion.getInstance()
                                .launchBillingFlow(target.requireActivity(), offer)
                                .collect { }
                        }
                    }
                }
            }
            2 -> {
                val controller = target as ErrorViewController
                val model = controller.model
                // Only showDetails is changed on a copy of the current state. The error badge
                // created in BranchingLambda kind 5 uses this kind, so tapping it asks for the
                // details view.
                model.update(model.state.copy(showDetails = true))
            }
            1 -> {
                target as MyProfileFragment
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.type = "image/*"
                intent.addCategory(Intent.CATEGORY_OPENABLE)

                // Check if there's an app capable of handling this intent
                if (intent.resolveActivity(target.requireActivity().packageManager) != null) {
                    // The next app start is ignored before the chooser opens. The chooser is only
                    // launched when some app can resolve the pick intent.
                    prepareExternalLaunch()
                    target.activityLauncher.launch(
                        Intent.createChooser(
                            intent,
                            "Select Picture"
                        )
                    )
                } else {
                    // If no app found to handle this intent
                    Toast.makeText(target.context, "No app found to pick images", Toast.LENGTH_SHORT)
                        .show()
                }
            }

            // The offering is shown with "main_activity" as its source label.
            0 -> {
                target as MainActivity
                showPremiumOffering(target, "main_activity")
            }
            else -> (target as SwitchView).apply {
                if (b.isEnabled) {
                    b.performClick()
                }
                return
            }

        }
    }
}
