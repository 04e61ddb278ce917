package permissionflow

// A permission request in progress; it can explain the permissions of a step in a dialog.
abstract class PermissionFlow {
    abstract fun showRationaleDialog(
        step: PermissionStep, showReasonOrGoSettings: Boolean, permissions: List<String>,
        message: String, positiveText: String, negativeText: String?
    )
}
