package animation

// A vector animation that can check its delegate.
interface VectorSpec : BaseVectorSpec {
    fun verify()
}
