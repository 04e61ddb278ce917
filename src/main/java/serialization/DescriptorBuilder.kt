package serialization

// Builds a class descriptor; its annotations are set while building.
class DescriptorBuilder {
    var annotations: List<Annotation> = emptyList()
}
