/*
 * Answers the reload subcommand by calling Main.load, the same call the mod makes during common
 * setup, and then confirming to the sender. Players need the reload permission, while other
 * senders skip the check; args is not read.
 */
package io.github.pelrelia.AntiTeamRocket.Commands;

import io.github.pelrelia.AntiTeamRocket.Configurations.Main;
import io.github.pelrelia.AntiTeamRocket.Utilities.Permissions;
import io.github.pelrelia.AntiTeamRocket.Utilities.Utilities;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class Reload {
    public static void execute(CommandSource sender, String[] args){
        if(sender.func_197022_f() instanceof ServerPlayerEntity){
            if(!Permissions.hasPermission(Permissions.RELOAD, (ServerPlayerEntity)sender.func_197022_f())){
                Utilities.sendMessage(sender, Main.INSTANCE.NoCommandPermission);
                return;
            }
        }

        Main.load();
        Utilities.sendMessage(sender, "&aAntiTeamRocket has been reloaded.");
    }
}
