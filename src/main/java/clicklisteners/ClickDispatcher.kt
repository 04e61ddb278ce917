/*
 * Routes a view click to one of several behaviours picked by the integer action fixed at
 * construction, and casts the untyped target to whatever type that branch needs. A target of the
 * wrong type for its action is only found out when a click arrives, as a ClassCastException, not
 * when the listener is built.
 */
package clicklisteners

import android.Manifest
import android.app.Dialog
import android.os.Build
import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import telnono.sketchbook.ardraw.artistic.Guide.GuideActivity
import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.ImageActivity
import com.google.android.material.search.SearchView
import com.telriro.premiumhelper.ui.settings.secret.PhSecretSettingsActivity
import adapter.CallbackAdapter
import helpers.Analytics2
import ui.ClickCallbacks
import java.util.Collections

class ClickDispatcher(
    val target: Any,
    val action: Int
) : View.OnClickListener  {

    override fun onClick(v: View?) {

        // Actions 0 to 5 each have a branch; every other value, negative ones included, reaches
        // the last branch and hides the target as a SearchView.
        when(action){

            0 -> Analytics2.logScreenEvent(target as GuideActivity, "guide_activity")

            // The save event is logged whatever the API level. On older levels the save then waits
            // on the permission result, which comes back through a CallbackAdapter built with code
            // 0, instead of running at once.
            1 -> with(target as ImageActivity) {
                Analytics2.logEvent("draw_in_canvas_save_drawing")

                // The storage permission is only requested below API 29
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    requestPermissions(Collections.singletonList(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        CallbackAdapter(this, 0)
                    )
                }
                else
                {
                    saveBitmap(bitmap)
                }

            }

            2 -> (target as Dialog).dismiss()

            3 -> (target as ClickCallbacks).firstAction.invoke()

            // The nav controller is looked up from the clicked view, so a null view throws at v!!
            // before any navigation.
            4 -> Navigation.findNavController(v!!).navigate(target as NavDirections)

            5 -> PhSecretSettingsActivity.m(target as PhSecretSettingsActivity, v)

            else -> (target as SearchView).hide()
        }
    }

}
