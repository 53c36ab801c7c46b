// Stand-in for Pixelmon's PokeBallImpactEvent (1.16.5): a thrown Poke Ball hits something; cancelable.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;

import java.util.Optional;

import net.minecraft.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class PokeBallImpactEvent extends Event {
    private final PokeBallEntity pokeBall;
    private final Entity entityHit;

    public PokeBallImpactEvent(PokeBallEntity pokeBall, Entity entityHit) {
        this.pokeBall = pokeBall;
        this.entityHit = entityHit;
    }

    public PokeBallEntity getPokeBall() {
        return pokeBall;
    }

    public Optional<Entity> getEntityHit() {
        return Optional.ofNullable(entityHit);
    }
}
