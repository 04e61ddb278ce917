package app.collections

// Tells its listeners the name of a changed variable.
class VariableChangeNotifier {
    @JvmField
    val listeners = ArrayList<(String) -> Unit>()
}
