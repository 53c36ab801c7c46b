// Stand-in for Pixelmon's PlayerParticipant (1.16.5): a player in a battle.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerParticipant extends BattleParticipant {
    public PlayerParticipant(ServerPlayerEntity player) {
        super(player);
    }
}
