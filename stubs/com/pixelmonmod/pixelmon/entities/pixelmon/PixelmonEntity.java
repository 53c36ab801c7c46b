// Stand-in for Pixelmon's PixelmonEntity (1.16.5): a Pokémon in the world, with its species and labels (legendary, ub, shiny, ...).
package com.pixelmonmod.pixelmon.entities.pixelmon;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.Entity;

public class PixelmonEntity extends Entity {
    public final String species;
    public final List<String> labels;

    public PixelmonEntity(String species, String... labels) {
        super(UUID.randomUUID(), species);
        this.species = species;
        this.labels = Arrays.asList(labels);
    }

    public String getLocalizedName() {
        return species;
    }
}
