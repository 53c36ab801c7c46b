// Stand-in for Pixelmon's BeatWildPixelmonEvent (1.16.5): a player beat a wild Pokémon in battle.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;

import net.minecraftforge.eventbus.api.Event;

public class BeatWildPixelmonEvent extends Event {
    public final WildPixelmonParticipant wpp;

    public BeatWildPixelmonEvent(WildPixelmonParticipant wpp) {
        this.wpp = wpp;
    }
}
