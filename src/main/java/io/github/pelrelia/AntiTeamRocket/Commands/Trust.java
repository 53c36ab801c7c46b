/*
 * Lets a player manage who is trusted on the Pokémon they protect, working on the Protectors
 * records that Utilities.getProtectedPokemon returns for the caller's UUID. Checks run in a fixed
 * order: player only, trust permission, at least one protected Pokémon, then the arguments. Each
 * failed check sends its configured message and stops. add and remove edit the collection returned
 * by getTrusted directly, and list prints every protected Pokémon with its trusted names.
 */
package io.github.pelrelia.AntiTeamRocket.Commands;

import io.github.pelrelia.AntiTeamRocket.Configurations.Main;
import io.github.pelrelia.AntiTeamRocket.Utilities.Permissions;
import io.github.pelrelia.AntiTeamRocket.Utilities.Protectors;
import io.github.pelrelia.AntiTeamRocket.Utilities.Utilities;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class Trust {
    public static void execute(CommandSource sender, String[] args){
        // Unlike the other subcommands, a non-player sender is refused outright, because trust is
        // keyed to the caller's own UUID from func_110124_au.
        if(!(sender.func_197022_f() instanceof ServerPlayerEntity)){
            Utilities.sendMessage(sender, "&cOnly a player may execute this command.");
            return;
        }

        ServerPlayerEntity player = (ServerPlayerEntity)sender.func_197022_f();

        if(!Permissions.hasPermission(Permissions.TRUST, player)){
            Utilities.sendMessage(sender, Main.INSTANCE.NoCommandPermission);
            return;
        }

        List<Protectors> protectedPokemon = Utilities.getProtectedPokemon(player.func_110124_au());
        // This check runs before the arguments are parsed, so a player with nothing protected gets
        // NoUnderProtection even for trust list or malformed input.
        if(protectedPokemon.isEmpty()) {
            Utilities.sendMessage(sender, Main.INSTANCE.NoUnderProtection);
            return;
        }

        if(args.length == 0){
            Utilities.sendMessage(player, Main.INSTANCE.InvalidTrustArgs);
            return;
        }

        String input = args[0];

        if(input.equals("add") || input.equals("remove")){
            if(args.length == 1){
                Utilities.sendMessage(player, Main.INSTANCE.InvalidTrustArgs);
                return;
            }

            String target = args[1];
            // The target is looked up by name with func_152612_a. A null result is reported with
            // the PlayerOffline message naming the target as typed.
            ServerPlayerEntity targetPlayer = Utilities.getPlayerList().func_152612_a(target);

            if(targetPlayer == null){
                Utilities.sendMessage(player, Main.INSTANCE.PlayerOffline.replace("%player%", target));
                return;
            }

            // The target is checked before the Pokémon argument is required. So add with a name
            // but no Pokémon reports PlayerOffline for an unmatched name and InvalidTrustArgs for
            // a matched one.
            if(args.length == 2){
                Utilities.sendMessage(player, Main.INSTANCE.InvalidTrustArgs);
                return;
            }

            String pokemon = args[2];
            // A typed name must equal getPokemonName exactly, including case, or
            // NotUnderProtection is sent.
            boolean exists = protectedPokemon.stream().anyMatch((protector) -> protector.getPokemonName().equals(pokemon));
            if(!exists){
                Utilities.sendMessage(sender, Main.INSTANCE.NotUnderProtection.replace("%pokemon%", pokemon));
                return;
            }

            // Only the first protector whose name matches is updated, because every path inside
            // the match ends at the return below; later entries with the same name are left
            // unchanged.
            for(Protectors protector : protectedPokemon){
                if(!protector.getPokemonName().equals(pokemon)) continue;

                if(input.equals("add")){
                    // Adding a UUID that is already present is rejected with AlreadyTrusted, so no
                    // duplicate is inserted even if the collection allows them.
                    if(protector.getTrusted().contains(targetPlayer.func_110124_au())){
                        Utilities.sendMessage(player, Main.INSTANCE.AlreadyTrusted
                                .replace("%player%", target)
                                .replace("%pokemon%", pokemon)
                        );
                        return;
                    }
                    protector.getTrusted().add(targetPlayer.func_110124_au());
                    Utilities.sendMessage(player, Main.INSTANCE.TrustAdded
                            .replace("%player%", target)
                            .replace("%pokemon%", pokemon)
                    );
                } else {
                    // remove is guarded by contains, so a player who was never trusted gets
                    // NotTrusted rather than a success message.
                    if(protector.getTrusted().contains(targetPlayer.func_110124_au())){
                        protector.getTrusted().remove(targetPlayer.func_110124_au());
                        Utilities.sendMessage(player, Main.INSTANCE.TrustRemoved
                                .replace("%player%", target)
                                .replace("%pokemon%", pokemon)
                        );
                    } else {
                        Utilities.sendMessage(player, Main.INSTANCE.NotTrusted
                                .replace("%player%", target)
                                .replace("%pokemon%", pokemon)
                        );
                    }
                }

                return;
            }
        } else if(input.equals("list")) {
            // list ignores any further arguments and prints one TrustList line per protected
            // Pokémon, building %trusted% the same way ProtectionList does.
            for(Protectors protector : protectedPokemon){
                Utilities.sendMessage(sender, Main.INSTANCE.TrustList
                        .replace("%pokemon%", protector.getPokemonName())
                        .replace("%trusted%", protector.getTrusted().stream().map((uuid) -> Utilities.getNameByUUID(uuid)).collect(Collectors.toList()).toString())
                );
            }
        } else{
            // Any first word other than add, remove or list ends here.
            Utilities.sendMessage(player, Main.INSTANCE.InvalidTrustArgs);
        }
    }
}
