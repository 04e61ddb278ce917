package permissions

// Builds a permission request: the permissions asked and the reason dialog shown for them.
abstract class PermissionRequester {
    abstract val permissions: Collection<String>

    abstract fun showReasonDialog(
        task: PermissionTask, showReasonOrGoSettings: Boolean, permissions: List<String>,
        message: String, positiveText: String, negativeText: String?
    )
}
