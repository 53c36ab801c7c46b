// Stand-in for Pixelmon's PixelCommand (1.16.5): registers the command under getName(); it runs with the words after the name.
package com.pixelmonmod.pixelmon.command;

import com.mojang.brigadier.CommandDispatcher;

import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

public abstract class PixelCommand {
    public PixelCommand(CommandDispatcher<CommandSource> dispatcher) {
        dispatcher.register(getName(), this::execute,
                (sender, args) -> getTabCompletions(ServerLifecycleHooks.getCurrentServer(), sender, args, null));
    }

    public abstract String getName();

    public abstract void execute(CommandSource sender, String[] args);

    public abstract List<String> getTabCompletions(MinecraftServer server, CommandSource sender, String[] args, BlockPos pos);
}
