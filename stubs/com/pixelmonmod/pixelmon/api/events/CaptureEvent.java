// Stand-in for Pixelmon's CaptureEvent (1.16.5): SuccessfulCapture is posted when a Poke Ball catches a Pokémon.
package com.pixelmonmod.pixelmon.api.events;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import net.minecraftforge.eventbus.api.Event;

public class CaptureEvent extends Event {
    public static class SuccessfulCapture extends CaptureEvent {
        private final PixelmonEntity pokemon;

        public SuccessfulCapture(PixelmonEntity pokemon) {
            this.pokemon = pokemon;
        }

        public PixelmonEntity getPokemon() {
            return pokemon;
        }
    }
}
