// Stand-in of Forge 47 (not Forge): only the members the mod and the host call.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.IModBusEvent;

public class MinecraftForge {
    public static final IEventBus EVENT_BUS = new EventBus(type -> {
        if (IModBusEvent.class.isAssignableFrom(type)) {
            throw new IllegalArgumentException("IModBusEvent events are not allowed on the common Forge bus! Use a mod bus instead.");
        }
    });
}
