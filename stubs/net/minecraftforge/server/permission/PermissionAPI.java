// Stand-in for Forge's PermissionAPI (1.16.5): a player holds a node only where the stand-in server granted it.
package net.minecraftforge.server.permission;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;

public class PermissionAPI {
    public static final Map<UUID, Set<String>> GRANTED = new HashMap<>();

    public static void grant(UUID player, String node) {
        GRANTED.computeIfAbsent(player, (uuid) -> new HashSet<>()).add(node);
    }

    public static boolean hasPermission(ServerPlayerEntity player, String node) {
        return GRANTED.getOrDefault(player.func_110124_au(), new HashSet<>()).contains(node);
    }
}
