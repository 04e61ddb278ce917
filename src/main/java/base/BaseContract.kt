package base

// Contract with no abstract members that ui.DefaultHolder extends.
interface BaseContract
