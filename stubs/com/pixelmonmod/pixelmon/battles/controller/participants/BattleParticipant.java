// Stand-in for Pixelmon's BattleParticipant (1.16.5): one side of a battle and its entity.
package com.pixelmonmod.pixelmon.battles.controller.participants;

import net.minecraft.entity.Entity;

public abstract class BattleParticipant {
    private final Entity entity;

    protected BattleParticipant(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
