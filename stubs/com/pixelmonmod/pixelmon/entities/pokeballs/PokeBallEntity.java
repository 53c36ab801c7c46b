// Stand-in for Pixelmon's PokeBallEntity (1.16.5): a thrown Poke Ball and who threw it.
package com.pixelmonmod.pixelmon.entities.pokeballs;

import java.util.UUID;

import net.minecraft.entity.Entity;

public class PokeBallEntity extends Entity {
    private final Entity thrower;

    public PokeBallEntity(Entity thrower) {
        super(UUID.randomUUID(), "Poke Ball");
        this.thrower = thrower;
    }

    public Entity func_234616_v_() {
        return thrower;
    }
}
