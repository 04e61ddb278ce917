package permissions

// Told whether all asked permissions were granted, with the granted and denied ones.
interface RequestCallback {
    fun onResult(allGranted: Boolean, grantedList: List<String>?, deniedList: ArrayList<String?>?)
}
