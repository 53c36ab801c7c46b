// Stand-in for Minecraft 1.16.5's CommandSource: who runs a command (an entity, or null for the console) and gets its feedback.
package net.minecraft.command;

import net.minecraft.entity.Entity;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class CommandSource {
    private final String name;
    private final Entity entity;

    public CommandSource(String name, Entity entity) {
        this.name = name;
        this.entity = entity;
    }

    public Entity func_197022_f() {
        return entity;
    }

    public void func_197030_a(ITextComponent message, boolean allowLogging) {
        ServerLifecycleHooks.getCurrentServer().send(name, message);
    }
}
