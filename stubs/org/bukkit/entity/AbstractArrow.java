// Stands in for the server API.
package org.bukkit.entity;

public class AbstractArrow extends Entity {
}
