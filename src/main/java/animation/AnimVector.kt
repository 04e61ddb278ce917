package animation

// A vector of animated values.
abstract class AnimVector
