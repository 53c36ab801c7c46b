// Stand-in for Forge's LivingDeathEvent (1.16.5): an entity dies.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.Entity;
import net.minecraftforge.eventbus.api.Event;

public class LivingDeathEvent extends Event {
    private final Entity entity;

    /**
     * Unlike Forge's, this stub takes no DamageSource and has no getSource().
     */
    public LivingDeathEvent(Entity entity) {
        this.entity = entity;
    }

    public Entity getEntity() {
        return entity;
    }
}
