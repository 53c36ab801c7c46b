/*
 * Defines the root antiteamrocket command on Pixelmon's PixelCommand, which receives the
 * dispatcher in its constructor. execute removes the first argument and routes the rest to About,
 * Reload, ProtectionList or Trust, and each of those repeats its own permission check. getUsage
 * and getTabCompletions use the same four permission nodes, so a player only sees the subcommands
 * they may run. A sender that is not a player sees every usage line but gets no completions.
 */
package io.github.pelrelia.AntiTeamRocket.Commands;

import com.mojang.brigadier.CommandDispatcher;
import com.pixelmonmod.pixelmon.command.PixelCommand;

import io.github.pelrelia.AntiTeamRocket.Utilities.Permissions;
import io.github.pelrelia.AntiTeamRocket.Utilities.Utilities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public class Base extends PixelCommand {
    public Base(CommandDispatcher<CommandSource> dispatcher) {
        super(dispatcher);
    }

    public String getName() {
        return "antiteamrocket";
    }

    /**
     * Builds one multi-line string with & color codes. A null player means a non-player sender,
     * which passes every check, so the console sees all four command lines between the two rule
     * lines.
     */
    public String getUsage(CommandSource sender) {
        String usage = "";
        ServerPlayerEntity player = sender.func_197022_f() instanceof ServerPlayerEntity ? (ServerPlayerEntity)sender.func_197022_f() : null;

        usage += "\n&6===============[&a&l AntiTeamRocket &6]================\n";
        if (player == null || Permissions.hasPermission(Permissions.ABOUT, player))
            usage += "&e/antiteamrocket about\n";
        if (player == null || Permissions.hasPermission(Permissions.RELOAD, player))
            usage += "&e/antiteamrocket reload\n";
        if (player == null || Permissions.hasPermission(Permissions.LIST, player))
            usage += "&e/antiteamrocket list\n";
        if (player == null || Permissions.hasPermission(Permissions.TRUST, player))
            usage += "&e/antiteamrocket trust add/remove/list [<player>] [<pokemon>]\n";
        usage += "&6==================================================";

        return usage;
    }

    /**
     * What is suggested depends on how many arguments are present. With one argument, the player
     * gets the top-level names they are permitted to use; with more, only the trust branch offers
     * anything. Three arguments starting with trust yield the func_200200_C_ string of every entry
     * from func_181057_v. Four arguments starting with trust yield the names of the caller's
     * protected Pokémon from Utilities.getProtectedPokemon.
     */
    public List<String> getTabCompletions(MinecraftServer server, CommandSource sender, String[] args, BlockPos pos) {
        List<String> possibleArgs = new ArrayList<>();

        if(sender.func_197022_f() instanceof ServerPlayerEntity) {
            ServerPlayerEntity player = (ServerPlayerEntity)sender.func_197022_f();

            if (args.length == 1 && Permissions.hasPermission(Permissions.ABOUT, player)) {
                possibleArgs.add("about");
            }
            if (args.length == 1 && Permissions.hasPermission(Permissions.RELOAD, player)) {
                possibleArgs.add("reload");
            }
            if (args.length == 1 && Permissions.hasPermission(Permissions.LIST, player)) {
                possibleArgs.add("list");
            }
            // The trust permission gates the whole branch. Depths three and four test only
            // args[0], so player names are still suggested after trust list.
            if (Permissions.hasPermission(Permissions.TRUST, player)) {
                if (args.length == 1) {
                    possibleArgs.add("trust");
                } else if (args.length == 2 && args[0].equals("trust")) {
                    possibleArgs.add("add");
                    possibleArgs.add("remove");
                    possibleArgs.add("list");
                } else if (args.length == 3 && args[0].equals("trust")) {
                    Utilities.getPlayerList().func_181057_v().forEach((onlinePlayer) -> {
                        possibleArgs.add(onlinePlayer.func_200200_C_().getString());
                    });
                } else if (args.length == 4 && args[0].equals("trust")) {
                    Utilities.getProtectedPokemon(player.func_110124_au()).forEach((protector) -> {
                        possibleArgs.add(protector.getPokemonName());
                    });
                }
            }
        }

        return possibleArgs;
    }

    /**
     * Subcommands receive args without their first element, so trust add p x becomes add p x for
     * Trust.execute. An empty args array or an unknown first word prints the usage instead.
     */
    public void execute(CommandSource sender, String[] args) {
        if (args.length == 0) {
            Utilities.sendMessage(sender, getUsage(sender));
        } else {
            // With a single argument, sub has length zero, the copy does nothing and the
            // subcommand sees an empty array.
            String[] sub = new String[args.length - 1];
            System.arraycopy(args, 1, sub, 0, sub.length);

            switch (args[0]) {
                case "about":
                    About.execute(sender, sub);
                    break;
                case "reload":
                    Reload.execute(sender, sub);
                    break;
                case "list":
                    ProtectionList.execute(sender, sub);
                    break;
                case "trust":
                    Trust.execute(sender, sub);
                    break;
                default:
                    Utilities.sendMessage(sender, getUsage(sender));
            }
        }
    }
}
