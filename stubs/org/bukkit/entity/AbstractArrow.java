// Server API stand-in.
package org.bukkit.entity;

public class AbstractArrow extends Entity {
}
