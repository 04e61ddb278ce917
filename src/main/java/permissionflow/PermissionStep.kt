package permissionflow

// One step of a permission flow.
abstract class PermissionStep
