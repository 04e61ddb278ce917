package permissions

// Told whether the asked permissions were granted.
interface PermissionCallback {
    fun onPermissionResult(isGranted: Boolean, permissions: List<String>, grantedPermissions: ArrayList<String>)
}
