package nodes

// A node that actions attach visitors to.
open class Node {
    interface Action {
        fun attach(visitor: Visitor, node: Node)
    }

    interface Visitor {
        fun visit(node: Node)
    }
}
