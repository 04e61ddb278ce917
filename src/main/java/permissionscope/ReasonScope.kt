package permissionscope

import permissions.PermissionRequester
import permissions.PermissionTask

// What a reason dialog is shown for: the requester and its current task.
class ReasonScope(@JvmField val requester: PermissionRequester, @JvmField val task: PermissionTask)
