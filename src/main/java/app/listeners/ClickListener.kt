/*
 * Dispatches view clicks to one of several screen actions, chosen by the type code given at
 * construction, with target cast to the class that code expects. Permission-gated actions pass
 * their outcome to a ResultCallback or ActivityCallback built with a matching type. The codes here
 * and in those classes must therefore stay paired: ARText uses ResultCallback 0, saving uses
 * ResultCallback 1, and lessons use ActivityCallback 1. Any type outside 0 to 6 is treated as a
 * SelectView click.
 */
package app.listeners

import helpers.Analytics2
import android.Manifest
import android.os.Build
import android.view.View
import android.widget.Toast
import telnono.sketchbook.ardraw.artistic.activity.ARTextActivity
import telnono.sketchbook.ardraw.artistic.activity.LessonPreviewActivity
import telnono.sketchbook.ardraw.artistic.activity.TakenImageActivity
import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.DrawActivity
import telnono.sketchbook.ardraw.artistic.fragments.MyProfileFragment
import com.applovin.impl.mediation.debugger.ui.testmode.a_2
import com.vungle.ads.t_2
import com.yandex.div.internal.widget.SelectView
import com.telriro.premiumhelper.PremiumHelper
import selection.SelectionUtils

class ClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = target as ARTextActivity
                // Empty text shows a toast and stops. Only non-empty input logs the event and
                // requests camera and audio, and ResultCallback type 0 then renders the card to an
                // image.
                if (activity.searchField.text.toString().isEmpty()) {
                    Toast.makeText(activity, "Please Enter Text", Toast.LENGTH_SHORT).show()
                } else {
                    Analytics2.logEvent("ar_text_start_drawing")
                    activity.askPermissions(
                        listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                        ResultCallback(activity, 0)
                    )
                }
            }

            // A granted result opens CameraViewActivity with the lesson's category name, and a
            // denial does nothing.
            1 -> {
                val activity = target as LessonPreviewActivity
                activity.askPermissions(
                    listOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO),
                    ActivityCallback(activity, 1)
                )
            }

            2 -> {
                val activity = target as TakenImageActivity
                Analytics2.logEvent("draw_in_canvas_take_photo_sketches_save")
                // Below Android 10 (API 29) saving first needs WRITE_EXTERNAL_STORAGE, answered by
                // ResultCallback type 1. From API 29 onward the drawing is saved directly without
                // asking.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    activity.askPermissions(
                        listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                        ResultCallback(activity, 1)
                    )
                } else {
                    activity.saveDrawing()
                }
            }

            3 -> {
                val activity = target as DrawActivity
                activity.zoomLayout.zoomIn()
            }

            4 -> {
                val activity = (target as MyProfileFragment).requireActivity()
                PremiumHelper.getInstance().showTermsAndConditions(activity)
            }

            5 -> {
                val activity = target as a_2
                a_2.b(activity, v)
            }

            6 -> {
                val activity = target as t_2
                t_2.e(activity, v)
            }

            else -> {
                val selectView = target as SelectView
                // y may be null, in which case selection preparation is skipped but the popup from
                // z is still shown.
                val state = selectView.y
                if (state != null) {
                    SelectionUtils.prepareSelection(selectView, state)
                }
                val popup = selectView.z
                // d may be null, and the safe call then skips only the selection reset.
                popup.d?.setSelectionAfterHeaderView()
                popup.show()
            }
        }
    }
}
