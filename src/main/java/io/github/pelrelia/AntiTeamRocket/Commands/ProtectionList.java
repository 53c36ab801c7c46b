/*
 * Answers the list subcommand with one configured ProtectionList line per entry of the shared
 * Listeners.protectionMap. Each line fills in the Pokémon name, the protector's name and the
 * trusted players' names. Non-player senders bypass the permission check. When the map is empty, a
 * single NoProtectedSpecs message is sent instead.
 */
package io.github.pelrelia.AntiTeamRocket.Commands;

import io.github.pelrelia.AntiTeamRocket.Configurations.Main;
import io.github.pelrelia.AntiTeamRocket.Listeners.Listeners;
import io.github.pelrelia.AntiTeamRocket.Utilities.Permissions;
import io.github.pelrelia.AntiTeamRocket.Utilities.Protectors;
import io.github.pelrelia.AntiTeamRocket.Utilities.Utilities;

import java.util.stream.Collectors;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class ProtectionList {
    public static void execute(CommandSource sender, String[] args){
        if(sender.func_197022_f() instanceof ServerPlayerEntity){
            if(!Permissions.hasPermission(Permissions.LIST, (ServerPlayerEntity)sender.func_197022_f())){
                Utilities.sendMessage(sender, Main.INSTANCE.NoCommandPermission);
                return;
            }
        }

        if(Listeners.protectionMap.isEmpty()){
            Utilities.sendMessage(sender, Main.INSTANCE.NoProtectedSpecs);
            return;
        } else {
            // Lines follow the map's values iteration order, and each UUID is resolved through
            // Utilities.getNameByUUID. The trusted names are joined with List.toString, so
            // %trusted% reads like [a, b], or [] when nobody is trusted.
            for(Protectors protector : Listeners.protectionMap.values()){
                Utilities.sendMessage(sender, Main.INSTANCE.ProtectionList
                        .replace("%pokemon%", protector.getPokemonName())
                        .replace("%player%", Utilities.getNameByUUID(protector.getProtectorUUID()))
                        .replace("%trusted%", protector.getTrusted().stream().map((uuid) -> Utilities.getNameByUUID(uuid)).collect(Collectors.toList()).toString())
                );
            }
        }
    }
}
