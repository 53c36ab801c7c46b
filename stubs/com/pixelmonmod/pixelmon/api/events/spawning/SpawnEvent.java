// Stand-in for Pixelmon's SpawnEvent (1.16.5): a wild Pokémon spawns, and the entity that caused it, if any.
package com.pixelmonmod.pixelmon.api.events.spawning;

import net.minecraft.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class SpawnEvent extends Event {
    public final SpawnAction action;

    public SpawnEvent(SpawnAction action) {
        this.action = action;
    }

    public static class SpawnAction {
        private final Entity entity;
        public final SpawnLocation spawnLocation;

        public SpawnAction(Entity entity, SpawnLocation spawnLocation) {
            this.entity = entity;
            this.spawnLocation = spawnLocation;
        }

        /**
         * This returns the entity the stub was built with, unlike Pixelmon, which creates the
         * entity on first call.
         */
        public Entity getOrCreateEntity() {
            return entity;
        }
    }

    public static class SpawnLocation {
        public final Entity cause;

        public SpawnLocation(Entity cause) {
            this.cause = cause;
        }
    }
}
