package actions

// An action object handed to the delete-account screen's result handler.
interface Action
