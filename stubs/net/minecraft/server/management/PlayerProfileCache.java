// Stand-in for Minecraft 1.16.5's PlayerProfileCache: the profile of every player the server has seen.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PlayerProfileCache {
    private final Map<UUID, GameProfile> profiles = new HashMap<>();

    public void add(GameProfile profile) {
        profiles.put(profile.getId(), profile);
    }

    public GameProfile func_152652_a(UUID uuid) {
        return profiles.get(uuid);
    }
}
