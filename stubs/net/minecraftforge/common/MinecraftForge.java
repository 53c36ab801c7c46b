// Stand-in for Forge's MinecraftForge (1.16.5): the Forge event bus; the stand-in server gives each start a new one.
package net.minecraftforge.common;

import net.minecraftforge.eventbus.EventBus;

public class MinecraftForge {
    public static EventBus EVENT_BUS = new EventBus();
}
