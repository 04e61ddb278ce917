package colorspace

// A Double -> Double function. Its implementers name the method transform or applyEotf; either
// one answers for both.
interface DoubleFunction {
    fun transform(x: Double): Double = applyEotf(x)

    fun applyEotf(x: Double): Double = transform(x)
}
