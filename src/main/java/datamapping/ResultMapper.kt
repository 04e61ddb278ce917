/*
 * One class implements several callback interfaces. The constructor's kind decides what apply and
 * isValidValue do, and static helpers build strings, read JSON arrays and report failures. With
 * kind 0, apply turns the cursor rows into Route objects, and isValidValue checks numeric ranges
 * per kind. The tab size method, the list validator and the condition give the same result for
 * every kind.
 */
package datamapping

import android.database.Cursor
import android.util.Base64
import android.view.ViewGroup
import com.applovin.impl.sdk.ad.b_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.o_2
import com.applovin.impl.sdk.utils.JsonUtils
import com.applovin.impl.v4_2
import com.yandex.div.internal.widget.tabs.ViewPagerFixedSizeLayout
import com.yandex.div.internal.widget.tabs.e_2
import org.json.JSONArray
import org.json.JSONObject
import conditions.ConditionSet
import errors.Failures
import functions.Mapper
import app.priority.PriorityMapping
import store.StoreFunction
import tabs.TabBinder
import tabs.TabSizeCalculator
import transport.Route
import validation.ListValidator
import validation.ValueValidator

/** Shared callback implementation; [kind] selects the behaviour. */
class ResultMapper(val kind: Int) : StoreFunction, ValueValidator, ListValidator, e_2, ConditionSet.Condition, Mapper {

    companion object {

        fun concatLong(prefix: String, value: Long): String {
            return StringBuilder().append(prefix).append(value).toString()
        }

        fun appendBoolChar(sb: StringBuilder, flag: Boolean, suffix: Char): String {
            return sb.append(flag).append(suffix).toString()
        }

        fun buildIndexed(
            first: Int,
            second: Int,
            prefix: String,
            separator: String,
            suffix: String
        ): StringBuilder {
            // Order is prefix, first int, separator, second int, suffix; for example (3, 7, "a",
            // "-", "!") gives "a3-7!".
            return StringBuilder(prefix).append(first).append(separator).append(second).append(suffix)
        }

        /**
         * A new empty JSONArray is passed as the default for when the key gives no array.
         */
        fun getJsonArray(key: String, arguments: JSONObject): JSONArray {
            return JsonUtils.getJSONArray(arguments, key, JSONArray())
        }

        fun postValue(first: String, second: String, store: o_2, key: String) {
            store.a(key, StringBuilder().append(first).append(second).toString())
        }

        /**
         * Builds the number followed by the three parts and hands the text to Failures.fail. The
         * trailing throw means control never returns normally, which is what lets the return type
         * be Nothing.
         */
        fun appendAndThrow(
            sb: StringBuilder,
            number: Int,
            part1: String,
            part2: String,
            part3: String
        ): Nothing {
            sb.append(number).append(part1).append(part2).append(part3)
            Failures.fail(sb.toString())
            throw NullPointerException()
        }

    }

    /**
     * Builds a TabSizeCalculator for the parent and the two tab binders; kind is not consulted.
     */
    override fun a(parent: ViewGroup, tab1: TabBinder, tab2: TabBinder): ViewPagerFixedSizeLayout.a_2 {
        return TabSizeCalculator(parent, tab1, tab2)
    }

    override fun apply(value: Any?): Any? {
        return when (kind) {
            0 -> {

                // Kind 0 walks the cursor from its current position to its end, so an empty
                // cursor, or one already past its rows, gives an empty list. Column 1 is the name,
                // 2 the priority value, and 3 optional extras.
                val itemCursor: Cursor = value as Cursor

                val itemList: MutableList<Route> = mutableListOf()

                while (itemCursor.moveToNext()) {

                    val builder = Route.builder()

                    builder.setName(itemCursor.getString(1))

                    // The stored integer is turned back into a priority through
                    // PriorityMapping.fromValue.
                    builder.eventPriority = PriorityMapping.fromValue(itemCursor.getInt(2))

                    // A null column leaves extras null; any other text is Base64-decoded with the
                    // DEFAULT flags into bytes.
                    builder.extras = itemCursor.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) }

                    itemList.add(builder.build())
                }

                itemList
            }
            28 -> b_2.y(value as v4_2)
            else -> AppLovinNativeAdImpl.u(value as v4_2)
        }
    }

    /**
     * Any non-empty list passes; an empty list gives false.
     */
    override fun isValidList(results: List<*>): Boolean {
        return results.size >= 1
    }

    /**
     * This condition reports unsatisfied on every call, whatever the kind.
     */
    override fun isSatisfied(): Boolean {
        return false
    }

    override fun isValidValue(value: Any?): Boolean {
        return when (kind) {
            // These kinds, like any kind not listed, accept a Long of zero or more. A value of
            // another boxed type throws ClassCastException.
            9, 7, 6, 5, 16, 17, 20, 21 -> value as Long >= 0
            // Inclusive fraction range: 0.0 and 1.0 pass, while 1.5 and -0.1 fail.
            12, 10, 11, 13, 19 -> (value as Double).let { it >= 0.0 && it <= 1.0 }
            // Kind 14 has no upper bound, so 2.5 passes but -0.1 fails.
            14 -> (value as Double) >= 0.0
            else -> (value as Long) >= 0
        }
    }
}
