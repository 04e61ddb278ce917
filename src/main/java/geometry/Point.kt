package geometry

// A position on screen.
class Point
