// Stand-in for Pixelmon's main class (1.16.5): the Pixelmon event bus; the stand-in server gives each start a new one.
package com.pixelmonmod.pixelmon;

import net.minecraftforge.eventbus.EventBus;

public class Pixelmon {
    public static EventBus EVENT_BUS = new EventBus();
}
