// Stand-in for Minecraft 1.16.5's StringTextComponent: a plain chat text with a style; shown as its text, then its click event.
package net.minecraft.util.text;

import java.util.function.UnaryOperator;

public class StringTextComponent implements IFormattableTextComponent {
    private final String text;
    private Style style = Style.EMPTY;

    public StringTextComponent(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }

    public IFormattableTextComponent func_230532_e_() {
        return new StringTextComponent(text).func_240700_a_((empty) -> style);
    }

    public IFormattableTextComponent func_240700_a_(UnaryOperator<Style> modifier) {
        style = modifier.apply(style);
        return this;
    }

    @Override
    public String toString() {
        return text + style;
    }
}
