// Stand-in for Minecraft 1.16.5's ITextComponent: a chat text.
package net.minecraft.util.text;

public interface ITextComponent {
    String getString();

    /** A copy whose style can be changed. */
    IFormattableTextComponent func_230532_e_();
}
