/*
 * Contract for items that report an int menu id and an int order.
 */
package uk.co.alviro.library_compose_widgets.composables.menus;

public interface OrderedMenuItem {

	public abstract int getMenuId();

	public abstract int getOrder();
}
