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
import mapping.Mapper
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

        fun concatLong(sb: String, binder: Long): String {
            return StringBuilder().append(sb).append(binder).toString()
        }

        fun appendBoolChar(sb: StringBuilder, extensionReceiver: Boolean, value: Char): String {
            return sb.append(extensionReceiver).append(value).toString()
        }

        fun buildIndexed(
            extensionReceiver: Int,
            value: Int,
            prefix: String,
            value1: String,
            value1s: String
        ): StringBuilder {
            // Order is prefix, first int, value1, second int, value1s; for example (3, 7, "a",
            // "-", "!") gives "a3-7!".
            return StringBuilder(prefix).append(extensionReceiver).append(value1).append(value).append(value1s)
        }

        fun getJsonArray(value1: String, arguments: JSONObject): JSONArray {
            // A new empty array is passed as the fallback for the key.
            return JsonUtils.getJSONArray(arguments, value1, JSONArray())
        }

        fun postValue(sb: String, mAdMarket: String, mDb: o_2, prefix: String) {
            mDb.a(prefix, StringBuilder().append(sb).append(mAdMarket).toString())
        }

        fun appendAndThrow(
            sb: StringBuilder,
            a: Int,
            b: String,
            c: String,
            prefix: String
        ): Nothing {
            sb.append(a).append(b).append(c).append(prefix)
            // If Failures.fail returns, the NullPointerException keeps the Nothing return type
            // true.
            Failures.fail(sb.toString())
            throw NullPointerException()
        }

    }

    override fun a(parent: ViewGroup, tab1: TabBinder, tab2: TabBinder): ViewPagerFixedSizeLayout.a_2 {
        return TabSizeCalculator(parent, tab1, tab2)
    }

    override fun apply(t: Any?): Any? {
        return when (kind) {
            0 -> {

                val itemCursor: Cursor = t as Cursor

                val itemList: MutableList<Route> = mutableListOf()

                // Reads from the current position to the end; a fresh cursor starts before the
                // first row, so every row is read.
                while (itemCursor.moveToNext()) {

                    val priority = Route.builder()

                    // Columns by index are 1 for the name, 2 for the priority code and 3 for the
                    // optional Base64 extras; column 0 is not read.
                    priority.setName(itemCursor.getString(1))

                    priority.eventPriority = PriorityMapping.fromValue(itemCursor.getInt(2))

                    // A null column leaves extras null instead of an empty array.
                    priority.extras = itemCursor.getString(3)?.let { Base64.decode(it, Base64.DEFAULT) }

                    itemList.add(priority.build())
                }

                // No rows yields an empty list, never null.
                itemList
            }
            28 -> b_2.y(t as v4_2)
            else -> AppLovinNativeAdImpl.u(t as v4_2)
        }
    }

    override fun isValidList(results: List<*>): Boolean {
        // Empty lists are rejected for every kind.
        return results.size >= 1
    }

    override fun isSatisfied(): Boolean {
        // This condition never holds.
        return false
    }

    override fun isValidValue(value: Any?): Boolean {
        // Kinds 12, 10, 11, 13 and 19 need a fraction in 0.0..1.0; kind 14 any non-negative
        // Double; all other kinds a non-negative Long.
        return when (kind) {
            9, 7, 6, 5, 16, 17, 20, 21 -> value as Long >= 0
            12, 10, 11, 13, 19 -> (value as Double).let { it >= 0.0 && it <= 1.0 }
            14 -> (value as Double) >= 0.0
            else -> (value as Long) >= 0
        }
    }
}
