package callbacks

// Told whether the asked permissions were granted.
interface PermissionResultCallback {
    fun onPermissionResult(granted: Boolean, list: List<String>, otherList: ArrayList<Int>)
}
