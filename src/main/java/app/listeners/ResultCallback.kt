/*
 * Serves as a single implementation behind several callback interfaces, casting target per method
 * to the object that method needs, with type choosing the branch in onPermissionResult. Permission
 * outcomes from ARTextActivity, TakenImageActivity and ImageActivity lead to rendering text into
 * an image, saving a drawing, or launching the camera. postRequest performs an HTTP POST of a
 * gzip-compressed JSON body. It reports connect, host and encoding failures while writing as
 * response codes, and reports redirects and server delays through the returned Response. The
 * remaining overrides forward to static helpers or post a task to a Hub.
 */
package app.listeners

import helpers.Analytics2
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import telnono.sketchbook.ardraw.artistic.R
import telnono.sketchbook.ardraw.artistic.activity.ARTextActivity
import telnono.sketchbook.ardraw.artistic.activity.CameraViewActivity
import telnono.sketchbook.ardraw.artistic.activity.TakenImageActivity
import telnono.sketchbook.ardraw.artistic.drawingBoard.activity.ImageActivity
import base.BaseActivity
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.encoders.EncodingException
import logging.TransportLog
import permissions.Hub
import permissions.PermissionCallback
import permissions.PermissionRequester
import permissions.PermissionTask
import rationale.RationaleScope
import results.ResultListener
import transport.TransportBackend
import transportmodel.ServerResponse
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Handles permission results, analytics logging, task continuations and activity results
class ResultCallback(val target: Any, val type: Int) :
    PermissionCallback,
    AnalyticsEventLogger,
    Continuation<Any?, Any?>,
    ResultListener {

    // Shows the rationale dialog, with a singular or plural message depending on the permission count
    fun showRationale(dialog: RationaleScope, permissions: ArrayList<String>) {
        // The target must be a BaseActivity, because every dialog string is read from its
        // resources.
        val activity = target as BaseActivity
        Analytics2.notifyAction()
        // Exactly one permission gets the singular message. Any other count, including zero, gets
        // the plural one.
        val message = if (permissions.size == 1) activity.getString(R.string.permission_rationale_one) else activity.getString(R.string.permission_rationale_many)
        val positiveText = activity.getString(R.string.permission_allow)
        val negativeText = activity.getString(R.string.cancel)
        // dialog.step and dialog.flow must be a PermissionTask and a PermissionRequester, or these
        // casts throw.
        val step = dialog.step as PermissionTask
        (dialog.flow as PermissionRequester).showHandlePermissionDialog(step, false, permissions, message, positiveText, negativeText)
    }

    /**
     * Type 1 saves the drawing, or shows a toast on denial. Type 0 renders ARTextActivity's card
     * view to PNG and opens the camera view with it. Any other type launches image capture from
     * ImageActivity. Types 0 and default do nothing on denial.
     */
    override fun onPermissionResult(isGranted: Boolean, permissions: List<String>, grantedPermissions: ArrayList<String>) {
        when (type) {
            1 -> {
                val activity = target as TakenImageActivity
                if (isGranted) {
                    activity.saveDrawing()
                } else {
                    Toast.makeText(
                        activity,
                        "Storage permission required to save drawing",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            0 -> {
                val activity = target as ARTextActivity
                if (isGranted) {
                    val view = activity.cardView
                    // The card is measured and laid out at its current size before drawing, so it
                    // draws at those bounds. A width or height of 0 makes createBitmap throw
                    // IllegalArgumentException.
                    view.measure(
                        View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.EXACTLY)
                    )
                    view.layout(view.left, view.top, view.right, view.bottom)
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(bitmap)
                    view.draw(canvas)

                    bitmap?.let {
                        val stream = ByteArrayOutputStream()
                        it.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        val byteArray = stream.toByteArray()
                        val intent = Intent(activity, CameraViewActivity::class.java)
                        intent.putExtra("isFont", "true")
                        // The same PNG bytes go under both cameraImage and cameraImageColor, and
                        // isFont is set to the string "true".
                        intent.putExtra("cameraImage", byteArray)
                        intent.putExtra("cameraImageColor", byteArray)
                        activity.startActivity(intent)
                    } ?: Toast.makeText(activity, "No image saved.", Toast.LENGTH_LONG).show()
                }
            }
            else -> {
                val activity = target as ImageActivity
                if (isGranted) {
                    Analytics2.notifyAction()
                    val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // resolveActivity returns null when no installed app handles
                    // ACTION_IMAGE_CAPTURE, so a toast is shown instead of launching. A captured
                    // result comes back through the activity's imagePickerLauncher.
                    if (intent.resolveActivity(activity.packageManager) != null) {
                        activity.imagePickerLauncher.launch(intent)
                    } else {
                        Toast.makeText(activity, "No camera app found", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    // Logs outgoing Firebase analytics events
    override fun logEvent(name: String, params: Bundle?) {
        // The target must be an AnalyticsDeferredProxy. The name and the possibly null params are
        // passed on unchanged.
        val deferred = target as AnalyticsDeferredProxy
        AnalyticsDeferredProxy.b(deferred, name, params)
    }

    /**
     * Called when the given task completes.
     */
    override fun then(task: Task<Any?>): Any? {
        // The target must be a TaskCompletionSource, and the value Utils.d returns becomes this
        // continuation's result.
        val completionSource = target as TaskCompletionSource<*>
        return Utils.d(completionSource, task)
    }

    // Sends the request as gzipped JSON and maps the HTTP outcome to a response
    @Throws(IOException::class)
    fun postRequest(request: TransportBackend.Request): TransportBackend.Response {
        // The target must be a TransportBackend, which supplies the read timeout and the encoder
        // that writes the request body.
        val transport = target as TransportBackend

        val tag = "TRuntime.".plus("CctTransportBackend")
        val isLoggable = Log.isLoggable(tag, Log.INFO)

        if (isLoggable) {
            val url = request.url
            java.lang.String.format("Making request to: %s", url)
        }

        val url = request.url
        val httpConn = url.openConnection() as HttpURLConnection
        // Connecting waits at most 30000 ms, while the read timeout comes from the backend.
        httpConn.setConnectTimeout(30000)
        httpConn.setReadTimeout(transport.readTimeout)
        httpConn.setDoOutput(true)
        // Redirects are not followed automatically, so that 301, 302 and 307 can be reported to
        // the caller together with the target URL.
        httpConn.setInstanceFollowRedirects(false)
        httpConn.setRequestMethod("POST")
        httpConn.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is sent gzip-compressed and gzip is accepted back, which is why the response is
        // unwrapped only when its Content-Encoding says gzip.
        httpConn.setRequestProperty("Content-Encoding", "gzip")
        httpConn.setRequestProperty("Content-Type", "application/json")
        httpConn.setRequestProperty("Accept-Encoding", "gzip")

        val apiKey = request.apiKey
        // The API key header is sent only when the request carries a key, and a null key omits it.
        if (apiKey != null) {
            httpConn.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The nested use blocks close the GZIP stream, which writes its trailer, before the
            // connection's output stream is closed.
            httpConn.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { gzipStream ->
                    transport.encoder.encode(request.body, BufferedWriter(OutputStreamWriter(gzipStream)))
                }
            }
        } catch (e: java.net.ConnectException) {
            // Connection and unknown-host failures are reported as 500 with no redirect URL and
            // zero delay, so the caller gets a Response instead of an exception.
            TransportLog.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e
            )
            return TransportBackend.Response(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0)
        } catch (e: UnknownHostException) {
            TransportLog.error(
                "CctTransportBackend",
                "Couldn't open connection, returning with 500",
                e
            )
            return TransportBackend.Response(HttpURLConnection.HTTP_INTERNAL_ERROR, null, 0)
        } catch (e: EncodingException) {
            // Encoding failures and any other IOException raised while writing map to 400, again
            // with no URL and zero delay.
            TransportLog.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e
            )
            return TransportBackend.Response(HttpURLConnection.HTTP_BAD_REQUEST, null, 0)
        } catch (e: IOException) {
            TransportLog.error(
                "CctTransportBackend",
                "Couldn't encode request, returning with 400",
                e
            )
            return TransportBackend.Response(HttpURLConnection.HTTP_BAD_REQUEST, null, 0)
        }

        // Reading responseCode waits for the server's reply. An IOException here is not caught and
        // propagates, as the Throws annotation declares.
        val responseCode = httpConn.responseCode
        if (Log.isLoggable(tag, Log.INFO)) {
            java.lang.String.format("Status Code: %d", responseCode)
        }
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Type: %s",
            httpConn.getHeaderField("Content-Type")
        )
        TransportLog.debug(
            "CctTransportBackend",
            "Content-Encoding: %s",
            httpConn.getHeaderField("Content-Encoding")
        )

        // For 301, 302 or 307 the Location header becomes the URL in the response, with zero
        // delay. Other redirect codes such as 308 fall through to the non-200 branch.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            val location = httpConn.getHeaderField("Location")
            val newUrl = URL(location)
            return TransportBackend.Response(responseCode, newUrl, 0)
        }

        // Any other code that is not 200, including other 2xx codes, is returned with no URL and
        // zero delay, and the body is not read.
        if (responseCode != HttpURLConnection.HTTP_OK) {
            return TransportBackend.Response(responseCode, null, 0)
        }

        // Only this 200 path reads the body. If the server parses to a delayMillis of 5000, the
        // result is Response(200, null, 5000).
        return httpConn.inputStream.use { inputStream ->
            val body =
                if ("gzip" == httpConn.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }

            body.use { stream ->
                val delayMillis = ServerResponse.parse(BufferedReader(InputStreamReader(stream))).delayMillis
                TransportBackend.Response(responseCode, null, delayMillis)
            }
        }
    }

    /**
     * Ignores type. The result must be a Boolean and the target a Hub, which receives the answer
     * as a posted PermissionAnswerTask.
     */
    override fun onActivityResult(result: Any) {
        val activity = target as Hub
        val granted = result as Boolean
        activity.post(Hub.PermissionAnswerTask(activity, granted))
    }
}
