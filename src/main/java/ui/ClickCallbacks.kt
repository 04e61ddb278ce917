package ui

// The actions of a two-button prompt.
class ClickCallbacks(@JvmField val firstAction: () -> Unit, @JvmField val secondAction: () -> Unit)
