// Stand-in for Minecraft 1.16.5's PlayerList: the online players.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PlayerList {
    private final List<ServerPlayerEntity> players = new ArrayList<>();

    public List<ServerPlayerEntity> func_181057_v() {
        return players;
    }

    public ServerPlayerEntity func_177451_a(UUID uuid) {
        return players.stream().filter((player) -> player.func_110124_au().equals(uuid)).findFirst().orElse(null);
    }

    public ServerPlayerEntity func_152612_a(String name) {
        return players.stream().filter((player) -> player.func_200200_C_().getString().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
