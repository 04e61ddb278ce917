package colorspace

// Parameters of an ICC parametric transfer curve: y = (scale*x + offset)^gamma for x >= threshold,
// else slope*x.
class TransferParameters(
    @JvmField val gamma: Double,
    @JvmField val scale: Double,
    @JvmField val offset: Double,
    @JvmField val slope: Double,
    @JvmField val threshold: Double
)
