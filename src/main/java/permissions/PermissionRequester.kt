package permissions

// Builds a permission request: the permissions asked and the dialog that explains them or sends
// the user to settings.
abstract class PermissionRequester {
    abstract val permissions: Collection<String>

    abstract fun showHandlePermissionDialog(
        task: PermissionTask, showReasonOrGoSettings: Boolean, permissions: List<String>,
        message: String, positiveText: String, negativeText: String?
    )
}
