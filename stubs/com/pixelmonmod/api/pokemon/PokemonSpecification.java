// Stand-in for Pixelmon's PokemonSpecification (1.16.5), plain matching only: every word of the spec names the species or a label.
package com.pixelmonmod.api.pokemon;

import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import java.util.Arrays;

public class PokemonSpecification {
    private final String[] words;

    public PokemonSpecification(String spec) {
        words = spec.trim().toLowerCase().split("\\s+");
    }

    public boolean matches(PixelmonEntity pixelmon) {
        return Arrays.stream(words).allMatch((word) -> word.equalsIgnoreCase(pixelmon.species)
                || pixelmon.labels.stream().anyMatch(word::equalsIgnoreCase));
    }
}
