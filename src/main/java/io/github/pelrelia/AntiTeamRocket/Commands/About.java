/*
 * Answers the about subcommand with a framed block of lines: the mod version, a credit line and a
 * clickable invite link. Players need the about permission, but any sender that is not a
 * ServerPlayerEntity, such as the console, skips the check. The args array is accepted to match
 * the dispatcher signature and is never read.
 */
package io.github.pelrelia.AntiTeamRocket.Commands;

import io.github.pelrelia.AntiTeamRocket.AntiTeamRocket;
import io.github.pelrelia.AntiTeamRocket.Configurations.Main;
import io.github.pelrelia.AntiTeamRocket.Utilities.Permissions;
import io.github.pelrelia.AntiTeamRocket.Utilities.Texts;
import io.github.pelrelia.AntiTeamRocket.Utilities.Utilities;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.event.ClickEvent;

public class About {
    public static void execute(CommandSource sender, String[] args){
        // Only senders that resolve to a ServerPlayerEntity are permission-checked; every other
        // sender falls through and sees the full output.
        if(sender.func_197022_f() instanceof ServerPlayerEntity){
            if(!Permissions.hasPermission(Permissions.ABOUT, (ServerPlayerEntity)sender.func_197022_f())){
                Utilities.sendMessage(sender, Main.INSTANCE.NoCommandPermission);

                return;
            }
        }

        Utilities.sendMessage(sender, "&6===============[&a&l AntiTeamRocket &6]================");
        Utilities.sendMessage(sender, "&eVersion: " + AntiTeamRocket.MODVERSION);
        Utilities.sendMessage(sender, "&eDeveloped by: Sam Sample");
        // This line goes out through func_197030_a rather than Utilities.sendMessage so the
        // colored text can carry a style with an OPEN_URL click event.
        sender.func_197030_a(Texts.color("&eDiscord Server: https://chat.example/invite").func_230532_e_().func_240700_a_((style) -> {return style.func_240715_a_(new ClickEvent(ClickEvent.Action.OPEN_URL, "https://chat.example/invite"));}), false);
        Utilities.sendMessage(sender, "&6==================================================");
    }
}
