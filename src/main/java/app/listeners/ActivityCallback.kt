/*
 * Routes callbacks from several listener interfaces to one target object, choosing behavior by the
 * type code passed at construction. Each override casts target to the class it expects, so an
 * instance built with a mismatched target and type throws ClassCastException only when the
 * callback fires. Only onPermissionResult and onActivityResult branch on type. The other overrides
 * ignore it and forward target and arguments to a static helper. ClickListener builds type 1
 * instances for the lesson camera permission flow.
 */
package app.listeners

import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.core.os.CancellationSignal
import androidx.fragment.app.Y_2
import telnono.sketchbook.ardraw.artistic.activity.CameraViewActivity
import telnono.sketchbook.ardraw.artistic.activity.LessonPreviewActivity
import telnono.sketchbook.ardraw.artistic.activity.TakenImageActivity
import com.applovin.impl.v4_2
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.vungle.ads.t_2
import com.telriro.permissions.PermissionRequester
import functions.Mapper
import permissions.Hub
import permissions.PermissionCallback
import results.ResultListener
import java.io.ByteArrayOutputStream
import java.util.concurrent.CountDownLatch

// Handles callbacks for activity/result APIs across multiple interfaces
class ActivityCallback(val target: Any, val type: Int) :
    ResultListener,
    PermissionCallback,
    CancellationSignal.OnCancelListener,
    Mapper,
    Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    com.vungle.ads.internal.h_2.b_2,
    OnSuccessListener<Any?> {

    /**
     * Ignores type. The target must be an f_2 and the argument a v4_2, and the value returned by
     * the static z helper is passed straight back.
     */
    override fun apply(p1: Any?): Any? {
        val requester = target as com.applovin.impl.sdk.ad.f_2
        return com.applovin.impl.sdk.ad.b_2.z(requester, p1 as v4_2)
    }

    /**
     * Type 1 opens the camera screen for a lesson only when permission is granted, and a denial
     * does nothing. Every other type forwards all three arguments unchanged to a target that is
     * itself a PermissionCallback.
     */
    override fun onPermissionResult(isGranted: Boolean, permissions: List<String>, grantedPermissions: ArrayList<String>) {
        when (type) {
            1 -> {
                val activity = target as LessonPreviewActivity
                if (isGranted) {
                    val intent = Intent(activity.applicationContext, CameraViewActivity::class.java)
                    // The flags are passed as the strings "false" and "true", not booleans, so the
                    // receiving screen has to read them as string extras.
                    intent.putExtra("isFont", "false")
                    intent.putExtra("catname", activity.catName)
                    intent.putExtra("isLesson", "true")
                    activity.startActivity(intent)
                }
            }
            else -> {
                val requester = target as PermissionCallback
                requester.onPermissionResult(isGranted, permissions, grantedPermissions)
            }
        }
    }

    override fun handle(p1: Provider<Any?>) {
        val proxy = target as AnalyticsDeferredProxy
        AnalyticsDeferredProxy.a(proxy, p1)
    }

    /**
     * Type 0 expects a camera ActivityResult, type 8 a Boolean permission answer, and any other
     * type an ActivityResult. The target cast differs in each branch.
     */
    override fun onActivityResult(result: Any) {
        when (type) {
            0 -> {
                val activityResult = result as ActivityResult
                val activity = target as CameraViewActivity
                // -1 is Activity.RESULT_OK, so a cancelled capture falls through without any
                // action.
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    data?.let {
                        try {
                            // The capture intent returns its thumbnail as a Bitmap in the "data"
                            // extra. A missing extra gives null and skips the block, and any
                            // exception, including a failed cast, is logged rather than thrown.
                            val bitmap = it.extras?.get("data") as Bitmap?
                            bitmap?.let { _bitmap ->
                                val stream = ByteArrayOutputStream()
                                // PNG is lossless, so the quality value 100 has no effect. The
                                // bytes go to TakenImageActivity under the same "data" key.
                                _bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                                val byteArray = stream.toByteArray()
                                // The category is marked complete before the next screen is
                                // started.
                                activity.database.setCategoryComplete(2, activity.imageId)
                                val takenImageActivity = Intent(activity, TakenImageActivity::class.java).apply { putExtra("data", byteArray) }
                                activity.startActivity(takenImageActivity)
                            }
                        } catch (e: Exception) {
                            Log.e("TAG", "Exception after choosing image from camera: " + e.message)
                        }
                    }
                }
            }

            // This branch receives a plain Boolean rather than an ActivityResult and passes it,
            // with the PermissionRequester target, to the static a helper.
            8 -> {
                val granted = result as Boolean
                val requester = target as PermissionRequester
                PermissionRequester.a(requester, granted)
            }

            else -> {
                // The result is cast to ActivityResult, so a different input type throws. A
                // Hub.ActivityReturnTask is then posted to the Hub target.
                val activityResult = result as ActivityResult
                val activity = target as Hub
                activity.post(Hub.ActivityReturnTask(activity))
            }
        }
    }

    override fun onCancel() {
        (target as Y_2.b_2).a()
    }

    override fun onImpression(p0: View?) {
        t_2.d(target as t_2, p0)
    }

    /**
     * p0 may be null. It is cast to a nullable AppSetIdInfo and handed to the static b helper
     * together with the target.
     */
    override fun onSuccess(p0: Any?) {
        val value = p0 as AppSetIdInfo?
        val future = target as com.vungle.ads.internal.platform.a_2
        com.vungle.ads.internal.platform.a_2.b(future, value)
    }

    /**
     * Called when the given task completes.
     */
    override fun then(task: Task<Any?>): Any? {
        // Ignores type. The target must be a CountDownLatch, and whatever Utils.b returns for it
        // and the finished task becomes the continuation's result.
        val latch = target as CountDownLatch
        return Utils.b(latch, task)
    }
}
