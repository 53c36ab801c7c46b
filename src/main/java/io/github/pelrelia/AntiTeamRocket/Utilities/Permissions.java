/*
 * Permission node names for the plugin's commands, plus a check that forwards to Forge's
 * PermissionAPI, taking the node first and the player second, the reverse of
 * PermissionAPI.hasPermission's argument order.
 */
package io.github.pelrelia.AntiTeamRocket.Utilities;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.server.permission.PermissionAPI;

public class Permissions {

    public static final String ABOUT = "antiteamrocket.command.about";
    public static final String RELOAD = "antiteamrocket.command.reload";
    public static final String LIST = "antiteamrocket.command.list";
    public static final String TRUST = "antiteamrocket.command.trust";

    public static boolean hasPermission(String permission, ServerPlayerEntity player) {
        return PermissionAPI.hasPermission(player, permission);
    }

}
