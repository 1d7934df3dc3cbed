package app.handler

/**
 * The task that a remote call completes.
 */
class TaskSource
