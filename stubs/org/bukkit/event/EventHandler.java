// Stands in for the server API.
package org.bukkit.event;

import java.lang.annotation.*;

// Kept at run time so that PluginManager finds the handlers.
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
}
