package clickable

// A node that runs onClick when tapped while enabled.
abstract class AbstractClickableNode(@JvmField var enabled: Boolean, @JvmField var onClick: () -> Unit)
