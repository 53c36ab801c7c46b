/*
 * Holds the state for one protected pokemon: its name as localized at spawn, the protector's UUID
 * and the trusted players' UUIDs. getTrusted returns the stored list itself, so changes made
 * through it change this entry.
 */
package io.github.pelrelia.AntiTeamRocket.Utilities;

import java.util.List;
import java.util.UUID;

public class Protectors {

    private String PokemonName;
    private UUID ProtectorUUID;
    private List<UUID> Trusted;

    public String getPokemonName() {
        return PokemonName;
    }

    public void setPokemonName(String pokemonName) {
        PokemonName = pokemonName;
    }

    public UUID getProtectorUUID() {
        return ProtectorUUID;
    }

    public void setProtectorUUID(UUID protectorUUID) {
        ProtectorUUID = protectorUUID;
    }

    public List<UUID> getTrusted() {
        return Trusted;
    }

    public void setTrusted(List<UUID> trusted) {
        Trusted = trusted;
    }
}
