package endicon

// End icon of a text field that shows while active.
abstract class IconDelegate {
    abstract fun setActive(active: Boolean)
}
