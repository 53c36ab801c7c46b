// Stand-in for Pixelmon's PokemonSpecificationProxy (1.16.5): parses a Pokémon spec.
package com.pixelmonmod.api.pokemon;

public class PokemonSpecificationProxy {
    public static PokemonSpecification create(String spec) {
        return new PokemonSpecification(spec);
    }
}
