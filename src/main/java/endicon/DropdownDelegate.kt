package endicon

import android.widget.AutoCompleteTextView

// End icon of a dropdown text field, checked while its popup shows.
abstract class DropdownDelegate(@JvmField val autoCompleteView: AutoCompleteTextView) {
    @JvmField
    var wasPopupShowing = false

    abstract fun setChecked(checked: Boolean)
}
