/*
 * Bundles small validators, mappers and a corner transformer in one class, with kind picking the
 * rule where an interface method has several. Companion helpers read Parcels and JSON fields, log,
 * hash and build strings, and keep no state. Instance methods cast their argument to the type
 * their rule expects, so a mismatched kind and value throws ClassCastException instead of
 * returning false. wrap is the only instance method that creates a new value; the others test a
 * value or forward it.
 */
package util

import support.SynchronizedObject
import parsing.ParsingEnv
import nodes.Node
import android.os.Parcel
import com.applovin.impl.q2_2
import com.applovin.impl.v4_2
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.measurement.internal.zzfy
import com.google.android.material.carousel.MaskableFrameLayout
import shapes.AbsoluteCorner
import shapes.ClampedCorner
import shapes.CornerValue
import shapes.ShapeModel
import functions.Mapper
import kotlin.jvm.internal.Intrinsics
import org.json.JSONObject
import validation.ListValidator
import validation.ValueValidator
import errors.ParsingErrors

/** Validators and transformers selected by [kind], plus shared static helpers. */
class ObjectHelper(val kind:Int):ShapeModel.CornerOperator, ListValidator, ValueValidator, Node.Action,Mapper{

    /**
     * Kind 13 needs at least two items and every other kind at least one, so an empty list always
     * fails.
     */
    override fun isValidList(list: List<*>) =
        when (kind) {
            13 -> list.size >= 2
            else -> list.size >= 1
        }

    /**
     * The value must already be a boxed Long or Double, since an Int value throws on the cast. For
     * example, kind 8 accepts 0.0 and 1.0 but rejects 1.5, kind 9 rejects 0.0, and kinds 14 and 20
     * reject 0L. Kinds without a case, such as 13, fall through to the non-negative Long check.
     */
    override fun isValidValue(value: Any?) =
        when (kind) {
            4 -> value as Long >= 0
            5 -> value as Long >= 0
            6 -> value as Long >= 0
            7 -> value as Long >= 0
            8 -> value as Double >= 0 && (value as Double) <= 1
            9 -> value as Double > 0
            10 -> value as Long >= 0
            11 -> value as Double > 0
            12 -> value as Double >= 0
            14 -> value as Long > 0
            15 -> value as Long >= 0
            16 -> value as Long >= 0
            17 -> value as Double >= 0 && (value as Double) <= 1
            18 -> value as Long >= 0
            20 -> value as Long > 0
            else -> value as Long >= 0
        }

    /**
     * Hands node to the visitor without inspecting it.
     */
    override fun attach(visitor: Node.Visitor, node: Node) {
        visitor.visit(
            node
        )
    }

    override fun apply(it: Any?): Any? {
        return when (kind) {
            // Both branches require a v4_2. Kind 26 maps through q2_2.x and all other kinds
            // through the ad b_2.u.
            26 -> q2_2.x(it as v4_2)
            else -> com.applovin.impl.sdk.ad.b_2.u(it as v4_2)
        }
    }

    /**
     * An AbsoluteCorner becomes a ClampedCorner of the same size; any other CornerValue is
     * returned unchanged. The result is therefore never null, despite the nullable return type.
     */
    override fun wrap(corner: CornerValue): CornerValue? {
        var result = corner
        if (result is AbsoluteCorner) {
            result =
                ClampedCorner(
                    result.size
                )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun readBinder(parcel: Parcel): IObjectWrapper {
            val binder = parcel.readStrongBinder()
            val wrapper = IObjectWrapper.Stub.asInterface(binder)
            // The parcel is recycled before returning, so the caller must not read it afterwards.
            parcel.recycle()
            return wrapper
        }

        @JvmStatic
        fun requireType(env: ParsingEnv?, envName: String, json: JSONObject?, jsonName: String, data: JSONObject): String {
            // Each null check throws with envName or jsonName as the parameter name. The type
            // field itself is read from data, not from json.
            Intrinsics.checkNotNullParameter(env, envName)
            Intrinsics.checkNotNullParameter(json, jsonName)
            val opt = SynchronizedObject.optField("type", data)
            // An absent type throws missingValue, a non-String type throws typeMismatch, and any
            // other failure throws invalidValue carrying the cause.
            if(opt == null) throw ParsingErrors.missingValue("type", data)
            return try {
                opt as String
            } catch (e: ClassCastException) {
                throw ParsingErrors.typeMismatch(data, "type", opt)
            } catch (e: Exception) {
                throw ParsingErrors.invalidValue(data, "type", opt, e)
            }
        }

        @JvmStatic
        fun logDebug(host: zzfy, str: String) {
            host.zzay().zzj().zza(str)
        }

        @JvmStatic
        fun hashCombine(base: Int, factor: Int, value: Long): Int {
            // This is one step of a running hash. Long.hashCode XORs the high and low halves, and
            // Int overflow wraps silently. For example, base 0, factor 31 and value 5 give 155.
            return (java.lang.Long.hashCode(value) + base) * factor
        }

        @JvmStatic
        fun appendLong(sb: StringBuilder, value: Long, str: String): String {
            // Appends to the caller's builder, so sb keeps the added text after the call.
            sb.append(value)
            sb.append(str)
            return sb.toString()
        }

        @JvmStatic
        fun concat(part1: String, part2: String, part3: String, part4: String, part5: String): String {
            // Joins the five parts in order through a single builder.
            return StringBuilder(part1).append(part2).append(part3).append(part4).append(part5).toString()
        }

        @JvmStatic
        fun concat(part1: String, part2: String, suffix: Char): String {
            return StringBuilder(part1).append(part2).append(suffix).toString()
        }
    }
}
