// Stand-in for Pixelmon's BattleController (1.16.5): a battle of one player against one opponent, never a raid.
package com.pixelmonmod.pixelmon.battles.controller;

import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;

import java.util.Collections;
import java.util.List;

public class BattleController {
    private final PlayerParticipant player;
    private final BattleParticipant opponent;

    public BattleController(PlayerParticipant player, BattleParticipant opponent) {
        this.player = player;
        this.opponent = opponent;
    }

    /**
     * This stub always returns false, unlike Pixelmon, where it tells whether the battle is a
     * raid.
     */
    public boolean isRaid() {
        return false;
    }

    public List<PlayerParticipant> getPlayers() {
        return Collections.singletonList(player);
    }

    public List<BattleParticipant> getOpponents(BattleParticipant participant) {
        return Collections.singletonList(participant == player ? opponent : player);
    }
}
