/*
 * Shared helpers: sending colour-translated text to a command source or a player, reaching the
 * running server's player list, collecting the protections a player holds, and turning a UUID into
 * a display name.
 */
package io.github.pelrelia.AntiTeamRocket.Utilities;

import com.google.common.collect.Lists;

import io.github.pelrelia.AntiTeamRocket.Listeners.Listeners;

import java.util.List;
import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.Util;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public class Utilities {

    public static void sendMessage(CommandSource sender, String message) {
        sender.func_197030_a(Texts.color(message), false);
    }

    public static void sendMessage(ServerPlayerEntity player, String message) {
        player.func_145747_a(Texts.color(message), Util.field_240973_b_);
    }

    public static PlayerList getPlayerList() {
        return ServerLifecycleHooks.getCurrentServer().func_184103_al();
    }

    /**
     * Scans every entry in Listeners.protectionMap and returns a new list, which is empty when the
     * player protects nothing.
     */
    public static List<Protectors> getProtectedPokemon(UUID playerUUID) {
        List<Protectors> list = Lists.newArrayList();
        for(Protectors protector : Listeners.protectionMap.values()) {
            if(protector.getProtectorUUID().equals(playerUUID))
                list.add(protector);
        }
        return list;
    }

    /**
     * Tries the online player list first, then the lookup from func_152358_ax(), and returns the
     * literal UNKNOWN PLAYER when both give null.
     */
    public static String getNameByUUID(UUID uuid) {
        if(getPlayerList().func_177451_a(uuid) != null) {
            return getPlayerList().func_177451_a(uuid).func_200200_C_().getString();
        } else {
            if(ServerLifecycleHooks.getCurrentServer().func_152358_ax().func_152652_a(uuid) != null)
                return ServerLifecycleHooks.getCurrentServer().func_152358_ax().func_152652_a(uuid).getName();
            else
                return "UNKNOWN PLAYER";
        }
    }

}
