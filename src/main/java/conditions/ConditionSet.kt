package conditions

// A set of conditions, each satisfied or not.
class ConditionSet {
    interface Condition {
        fun isSatisfied(): Boolean
    }
}
