// Stand-in for Minecraft 1.16.5's ClickEvent: what clicking a text does; shown as "(action value)".
package net.minecraft.util.text.event;

public class ClickEvent {
    public enum Action { OPEN_URL }

    private final Action action;
    private final String value;

    public ClickEvent(Action action, String value) {
        this.action = action;
        this.value = value;
    }

    @Override
    public String toString() {
        return "(" + action.name().toLowerCase() + " " + value + ")";
    }
}
