/*
 * This one listener object serves many callback interfaces at once, with kind choosing the
 * behaviour only in apply and onActivityResult. Every other method always casts the target to one
 * fixed type, so an instance works only for the interfaces that match its target. Its jobs include
 * opening a database helper, adjusting search toolbar padding for insets, toggling the camera
 * torch after a permission result, evaluating a transfer curve, routing activity results to image
 * and preview screens, and granting ad rewards.
 */
package app.listeners

import insets.InsetsUtils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment

import telnono.sketchbook.ardraw.artistic.R
import telnono.sketchbook.ardraw.artistic.activity.CameraViewActivity
import telnono.sketchbook.ardraw.artistic.activity.PreviewActivity
import telnono.sketchbook.ardraw.artistic.activity.TakenImageActivity
import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.ImageActivity
import telnono.sketchbook.ardraw.artistic.fragments.DrawingFragment

import colorspace.TransferFunction
import colorspace.TransferParameters

import com.applovin.impl.v4_2
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.search.SearchView
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.otaliastudios.cameraview.controls.Flash
import com.telriro.ads.rewarded.admob.AdMobRewardedProvider
import com.telriro.permissions.AskPermissions
import com.telriro.premiumhelper.PremiumHelper

import functions.Mapper

import permissions.RequestCallback

import requests.RequestHandler

import results.ResultCallback

import sqlite.OpenHelper
import sqliteframework.FrameworkOpenHelper

import viewcommand.ViewCommand

import java.io.ByteArrayOutputStream

import kotlin.math.pow

// One object serving several callback interfaces; [kind] selects the behaviour where they overlap.
class DispatchListener(@JvmField val target: Any?, @JvmField val kind: Int) : RequestCallback, ResultCallback,
    ViewCommand, com.yandex.div.internal.widget.tabs.b_2.f_2, TransferFunction, Mapper,
    OnUserEarnedRewardListener, InsetsUtils.InsetsListener, OpenHelper.Factory {


    /**
     * Kind 6 goes to one handler. Every other kind, 0 included, treats the value as a session
     * event for the event logger.
     */
    override fun apply(value: Any?): Any? {
        return when (kind) {
            6 -> com.applovin.impl.sdk.ad.b_2.A(target as com.applovin.impl.sdk.ad.b_2, value as v4_2)
            else -> EventGDTLogger.a(target as EventGDTLogger, value as SessionEvent)
        }
    }

    override fun create(configuration: OpenHelper.Configuration): OpenHelper {
        val context = target as Context
        val callback = configuration.callback
        val name = configuration.name
        // A null or empty database name throws before any helper is built. Otherwise the helper
        // gets the target context, the name and the configuration's callback.
        if (name == null || name.length == 0) {
            throw IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.")
        }
        return FrameworkOpenHelper(context, name, callback, true, true)
    }

    override fun b(): List<Any?> {
        // The target itself is returned, cast to a list, so callers share that instance.
        return target as ArrayList<Any?>
    }

    override fun perform(view: View): Boolean {
        return (target as BottomSheetDragHandleView).performClick()
    }

    override fun onApplyInsets(v: View, insets: WindowInsetsCompat, padding: InsetsUtils.RelativePadding): WindowInsetsCompat {
        val toolbar: View = (target as SearchView).toolbar
        val isRtl: Boolean = InsetsUtils.isRtl(toolbar)
        // In right-to-left layouts start and end are swapped. Example: with LTR, start 16, end 0
        // and left inset 24, the left padding becomes 40. Top and bottom keep the relative padding
        // with no insets added.
        val left = if (isRtl) padding.end else padding.start
        val right = if (isRtl) padding.start else padding.end
        toolbar.setPadding(left + insets.systemWindowInsetLeft, padding.top, right + insets.systemWindowInsetRight, padding.bottom)
        // The insets are returned as received, so later listeners still see them.
        return insets
    }

    /**
     * Each granted callback flips cameraActive together with the torch, so the lock icon, label
     * colour and flash stay in step. A denial only shows a toast and leaves all state as it was.
     */
    override fun onResult(allGranted: Boolean, grantedList: List<String>?, deniedList: ArrayList<String?>?) {
        target as CameraViewActivity
        if (allGranted){
            val option= target.imageButtonContainer
            // The button container is hidden on every grant, whichever way the torch then toggles.
            option.visibility = View.GONE

            if (target.cameraActive){
                target.cameraActive = false
                target.cameraIcon.setImageResource(R.drawable.ic_baseline_lock_open_24)
                target.cameraText.setTextColor(target.resources.getColor(R.color.gray))
                target.cameraView.flash = Flash.OFF
            }else{
                target.cameraActive = true
                target.cameraIcon.setImageResource(R.drawable.ic_baseline_lock_24)
                target.cameraText.setTextColor(target.resources.getColor(R.color.white))
                target.cameraView.flash = Flash.TORCH
            }
        }else{
            Toast.makeText(
                target,
                "Camera permission is required to use flash",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    override fun transfer(input: Double): Double {
        target as TransferParameters
        return when {
            // Inputs at or above threshold × slope use the power curve; smaller inputs are divided
            // by slope. Example: with slope 2 and threshold 0.1 the split is at 0.2, so 0.1 maps
            // to 0.05.
            input >= target.threshold * target.slope -> (input.pow(1.0 / target.gamma) - target.offset) / target.scale
            else -> input / target.slope
        }
    }

    override fun onActivityResult(data: Any?) {
        when (kind) {

            1 -> {
                val result = data as ActivityResult
                val activity = target as ImageActivity
                if (result.resultCode == Activity.RESULT_OK) {
                    val resultIntent = result.data
                    if (resultIntent != null) {
                        try {
                            // The camera thumbnail comes from the "data" extra. It is re-encoded
                            // as PNG, where the quality value of 100 has no effect because PNG is
                            // lossless, and the bytes go to the next screen under the same key.
                            // Any exception in this block is logged and not rethrown.
                            activity.bitmap = resultIntent.extras!!.get("data") as Bitmap?
                            val stream = ByteArrayOutputStream()
                            activity.bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, stream)
                            val imageInByte: ByteArray = stream.toByteArray()
                            if (activity.bitmap != null) {
                                val intent = Intent(activity, TakenImageActivity::class.java)
                                intent.putExtra("data", imageInByte)
                                activity.startActivity(intent)
                            }
                        } catch (e: Exception) {
                            Log.e("TAG", "Exception after choosing image from camera: ${e.message}")
                        }
                    }
                }
            }

            2 -> {
                val result = data as ActivityResult
                val fragment: Fragment = target as DrawingFragment
                if (result.resultCode == Activity.RESULT_OK) {
                    val resultIntent = result.data
                    if (resultIntent != null) {
                        val imageUri: String? = resultIntent.dataString
                        // The happy-moment request is made before the preview screen starts.
                        PremiumHelper.Companion.getInstance().showHappyMomentOnNextActivity(
                            fragment.requireActivity() as AppCompatActivity, 1000
                        )
                        val intent = Intent(fragment.requireActivity(), PreviewActivity::class.java)
                        // The same URI string is passed under both preview keys.
                        intent.putExtra("previewImageBW", imageUri)
                        intent.putExtra("previewImageColor", imageUri)
                        fragment.startActivity(intent)
                    }
                }
            }

            // For kind 9 the data is a map from permission name to granted flag.
            9 -> AskPermissions.PermissionListenerFragment.onPermissionsResult(
                target as AskPermissions.PermissionListenerFragment,
                data as Map<String, Boolean>
            )
            else -> {
                // The result is cast but never read. Any remaining kind just submits a new
                // ResultTask to the handler.
                data as ActivityResult
                val handler = target as RequestHandler
                handler.submit(RequestHandler.ResultTask(handler))
            }
        }
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        // The reward item is passed on unchanged to the provider's static grant method.
        AdMobRewardedProvider.grantReward(target as AdMobRewardedProvider, reward)
    }
}
