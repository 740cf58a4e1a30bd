/*
 * Empty abstract subclass of BaseComponent, adding no members or behaviour.
 */
package app.base;

import core.BaseComponent;

public abstract class BaseSixth extends BaseComponent {
}
