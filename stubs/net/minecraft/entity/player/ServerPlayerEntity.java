// Stand-in for Minecraft 1.16.5's ServerPlayerEntity: an online player who gets chat messages and packets.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class ServerPlayerEntity extends Entity {
    public final ServerPlayNetHandler field_71135_a = new ServerPlayNetHandler(this);

    public ServerPlayerEntity(UUID uuid, String name) {
        super(uuid, name);
    }

    public void func_145747_a(ITextComponent message, UUID sender) {
        ServerLifecycleHooks.getCurrentServer().send(func_200200_C_().getString(), message);
    }
}
