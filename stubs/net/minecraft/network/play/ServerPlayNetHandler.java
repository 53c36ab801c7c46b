// Stand-in for Minecraft 1.16.5's ServerPlayNetHandler: a player's connection, which shows the title packets sent to it.
package net.minecraft.network.play;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class ServerPlayNetHandler {
    private final ServerPlayerEntity player;

    public ServerPlayNetHandler(ServerPlayerEntity player) {
        this.player = player;
    }

    public void func_147359_a(STitlePacket packet) {
        ServerLifecycleHooks.getCurrentServer().send(player.func_200200_C_().getString(),
                "[" + packet.type.name().toLowerCase() + "] " + packet.message);
    }
}
