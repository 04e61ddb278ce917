package clickable

// A clickable node.
class ClickableNode(enabled: Boolean, onClick: () -> Unit) : AbstractClickableNode(enabled, onClick)
