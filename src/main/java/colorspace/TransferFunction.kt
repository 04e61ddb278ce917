package colorspace

// A colour transfer function.
interface TransferFunction {
    fun transfer(input: Double): Double
}
