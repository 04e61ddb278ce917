package tabs

// Binds the content of a tab.
interface TabBinder
