// Stands in for the server API.
package org.bukkit;

public enum Material {
    SPECTRAL_ARROW, WHITE_DYE, BLACK_DYE, RED_DYE, YELLOW_DYE, GREEN_DYE, LIME_DYE, CYAN_DYE,
    LIGHT_BLUE_DYE, BLUE_DYE, PURPLE_DYE, LIGHT_GRAY_DYE, GRAY_DYE
}
