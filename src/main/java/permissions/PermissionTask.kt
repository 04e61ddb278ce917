package permissions

// One step of a permission request; finish hands on the permissions it settled.
abstract class PermissionTask {
    abstract fun finish(permissions: List<String>)
}
