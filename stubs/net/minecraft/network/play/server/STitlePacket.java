// Stand-in for Minecraft 1.16.5's STitlePacket: a title or subtitle shown on a player's screen.
package net.minecraft.network.play.server;

import net.minecraft.util.text.ITextComponent;

public class STitlePacket {
    public enum Type { TITLE, SUBTITLE }

    public final Type type;
    public final ITextComponent message;

    public STitlePacket(Type type, ITextComponent message, int fadeIn, int stay, int fadeOut) {
        this.type = type;
        this.message = message;
    }
}
