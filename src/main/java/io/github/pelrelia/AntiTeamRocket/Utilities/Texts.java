package io.github.pelrelia.AntiTeamRocket.Utilities;

import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;

public class Texts {

    /**
     * Turns the '&' colour and format codes of a message (&a, &6, &l, ...) into the '§' codes the
     * client shows.
     */
    public static ITextComponent color(String message) {
        return new StringTextComponent(message.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1"));
    }

}
