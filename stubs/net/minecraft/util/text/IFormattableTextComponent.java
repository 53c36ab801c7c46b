// Stand-in for Minecraft 1.16.5's IFormattableTextComponent: a chat text whose style can be changed.
package net.minecraft.util.text;

import java.util.function.UnaryOperator;

public interface IFormattableTextComponent extends ITextComponent {
    IFormattableTextComponent func_240700_a_(UnaryOperator<Style> modifier);
}
