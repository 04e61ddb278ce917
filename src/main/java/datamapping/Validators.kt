/*
 * Another kind-switched callback class: kind decides what apply and isValidValue return. Delivery,
 * the list check and the scale update behave the same for every kind. Static helpers build a
 * billing result, join strings and add three ints to the value CodedOutputStream.l gives for a
 * field number.
 */
package datamapping

import android.animation.ValueAnimator
import android.database.Cursor
import android.view.View
import androidx.datastore.preferences.protobuf.CodedOutputStream
import androidx.fragment.app.Fragment
import com.android.billingclient.api.BillingResult
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.v4_2
import org.json.JSONObject
import anim.ViewAnimation
import dispatch.Dispatcher
import functions.Mapper
import parsing.ParsingEnv
import store.StoreFunction
import validation.ListValidator
import validation.ValueValidator

/** Shared callback implementation; [kind] selects the behaviour. */
class Validators(val kind: Int) : StoreFunction, ListValidator, ValueValidator, ViewAnimation.Updater, Dispatcher.Notifier, Mapper {

    companion object {

        fun computeSize(fieldNumber: Int, bytes: Int, size: Int, i: Int): Int {
            return CodedOutputStream.l(fieldNumber) + bytes + size + i
        }

        fun buildBillingResult(code: Int, message: String): BillingResult {
            return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build()
        }

        fun concatWithFragment(prefix: String, fragment: Fragment, suffix: String): String {
            return StringBuilder().append(prefix).append(fragment).append(suffix).toString()
        }

        fun appendAll(sb: StringBuilder, part1: String, part2: String, part3: String, part4: String): String {
            return sb.append(part1).append(part2).append(part3).append(part4).toString()
        }

        /**
         * Only the environment's check decides the result; the three other arguments are not read.
         */
        fun validate(env: ParsingEnv, a: String, b: JSONObject, c: String): Boolean {
            return env.check()
        }
    }

    override fun deliver(receiver: Dispatcher.Receiver, dispatcher: Dispatcher) {
        receiver.handle(dispatcher)
    }

    override fun apply(value: Any?): Any? {
        return when (kind) {
            // Kind 0 reports whether the cursor has any rows, using its count without moving it.
            0 -> (value as Cursor).count > 0
            28 -> b_2.H(value as v4_2)
            else -> b_2.J(value as v4_2)
        }
    }

    override fun isValidList(results: List<*>): Boolean {
        // For every kind, a list passes only when it has at least one element.
        return if (kind != 2) { results.size >= 1 } else { results.size >= 1 }
    }

    override fun isValidValue(value: Any?): Boolean {
       return when (kind) {
           // Kind 6 needs a non-empty String, kind 9 a Double above zero so 0.0 fails, and kinds
           // 11, 13, 15 and 20 a Double from 0.0 to 1.0 inclusive.
           6 -> (value as String).length >= 1
           11, 13, 15, 20 -> (value as Double).let { it >= 0.0 && it <= 1.0 }
           9 -> (value as Double) > 0.0
           // These kinds and any unlisted kind take a Long of zero or more; a value of another
           // boxed type throws ClassCastException.
           3, 4, 5, 7, 8, 10, 12, 14, 17, 18, 19 -> value as Long >= 0
           else -> (value as Long) >= 0
       }
    }

    override fun onUpdate(view: View, animator: ValueAnimator) {

        // The animator must produce Float values. The same value goes to both axes, so 0.5 halves
        // the width and height evenly around the view's pivot.
        val scale = animator.animatedValue as Float

        view.scaleX = scale
        view.scaleY = scale
    }

}
