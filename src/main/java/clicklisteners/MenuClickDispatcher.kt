/*
 * Second click router with the same pattern: action picks the behaviour and target is cast per
 * branch. Action 1 builds a popup menu anchored at the clicked view from the items of the holder's
 * transition, attaches one item listener per item and shows it. When there is no transition the
 * menu is still shown, with no items. Any action other than 0 to 6 passes the target and view to
 * PhSecretSettingsActivity.k.
 */
package clicklisteners

import android.view.View
import androidx.appcompat.widget.PopupMenu
import telnono.sketchbook.ardraw.artistic.Guide.GuideActivity
import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.ImageActivity
import telnono.sketchbook.ardraw.artistic.fragments.MyProfileFragment
import com.telriro.premiumhelper.PremiumHelper
import com.telriro.premiumhelper.ui.rate.RateDialog
import com.telriro.premiumhelper.ui.settings.SettingsApi
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import actions.MenuItemClickListener
import overflow.MenuHolder
import ui.ClickCallbacks

class MenuClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener  {

    override fun onClick(v: View?) {

        when(action){

            0 -> (target as GuideActivity).onBackPressed()

            1 -> with(target as MenuHolder)
            {

                // The clicked view supplies both the popup's context and its anchor, so a null
                // view throws here.
                val popupMenu = PopupMenu(v!!.context, v)

                val transition = this.transition

                if (transition != null)
                {
                    val context = transition.context

                    val divView = context.divView

                    val actions = transition.items

                    val menu = popupMenu.menu

                    for (i in actions.indices) {

                        // Read before menu.add, so index is the position the new item will take.
                        // The popup is new and its menu starts empty, so three actions give
                        // listeners 0, 1 and 2.
                        val index = menu.size()

                        val action = actions[i]

                        // Every item uses group, id and order 0, so only the listener's index
                        // tells the items apart. The title is the action's text evaluated against
                        // the context's resolver.
                        val item =
                            menu.add(0, 0, 0, action.text.evaluate(context.resolver))

                        item.setOnMenuItemClickListener(MenuItemClickListener(
                            divView,
                            action,
                            context.resolver,
                            transition.`this$0`,
                            index
                        ))
                    }
                }



                popupMenu.show()
            }

            2 -> (target as ImageActivity).onBackPressed()

            3 -> {
                val childFragmentManager = (target as MyProfileFragment).childFragmentManager
                // The profile fragment's child fragment manager is passed as the host for the rate
                // dialog.
                PremiumHelper.getInstance().showRateDialog(childFragmentManager)
            }

            4 -> (target as ClickCallbacks).secondAction.invoke()

            5 -> RateDialog.b(target as RateDialog, v)

            6 -> SettingsApi.a(target as View, v)

            else -> PhSecretSettingsActivity.k(target as PhSecretSettingsActivity, v)
        }
    }

}
