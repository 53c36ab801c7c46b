// Stand-in for Minecraft 1.16.5's Entity: its UUID, name and whether it is alive.
package net.minecraft.entity;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Entity {
    private final UUID uuid;
    private final String name;
    private boolean alive = true;

    public Entity(UUID uuid, String name) {
        this.uuid = uuid;
        this.name = name;
    }

    public UUID func_110124_au() {
        return uuid;
    }

    public boolean func_70089_S() {
        return alive;
    }

    /** Removes the entity from the world. */
    public void func_70106_ad() {
        alive = false;
    }

    public ITextComponent func_200200_C_() {
        return new StringTextComponent(name);
    }
}
