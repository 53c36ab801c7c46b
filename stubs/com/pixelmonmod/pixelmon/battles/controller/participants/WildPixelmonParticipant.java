// Stand-in for Pixelmon's WildPixelmonParticipant (1.16.5): a wild Pokémon in a battle.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

public class WildPixelmonParticipant extends BattleParticipant {
    public WildPixelmonParticipant(PixelmonEntity pixelmon) {
        super(pixelmon);
    }
}
