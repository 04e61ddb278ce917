package callbacks

// Told whether the asked permissions were granted, with one PackageManager grant result per
// permission.
interface PermissionResultCallback {
    fun onPermissionResult(granted: Boolean, permissions: List<String>, grantResults: ArrayList<Int>)
}
