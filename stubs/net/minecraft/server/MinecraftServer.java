// Stand-in for Minecraft 1.16.5's MinecraftServer: its player list and profile cache, and where messages show.
package net.minecraft.server;

import java.io.PrintStream;

import net.minecraft.server.management.PlayerList;
import net.minecraft.server.management.PlayerProfileCache;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final PlayerProfileCache profileCache = new PlayerProfileCache();
    protected final PrintStream out;

    public MinecraftServer(PrintStream out) {
        this.out = out;
    }

    public PlayerList func_184103_al() {
        return playerList;
    }

    public PlayerProfileCache func_152358_ax() {
        return profileCache;
    }

    /** Shows a message as its receiver gets it. */
    public void send(String receiver, Object message) {
        out.println(receiver + " <- " + message);
    }
}
