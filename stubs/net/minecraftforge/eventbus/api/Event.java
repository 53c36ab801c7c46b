// Stand-in for Forge's Event (1.16.5): the base of every posted event; a cancelable one can be cancelled by a listener.
package net.minecraftforge.eventbus.api;

public class Event {
    private boolean canceled;

    public boolean isCanceled() {
        return canceled;
    }

    public void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
