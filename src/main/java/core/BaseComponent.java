package core;

/**
 * Common superclass of the app.base classes; declares no members of its own.
 */
public abstract class BaseComponent {
}
