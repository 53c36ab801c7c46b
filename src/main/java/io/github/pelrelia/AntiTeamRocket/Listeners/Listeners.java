/*
 * Guards wild pokemon that match a configured spec: when a player causes such a spawn, that player
 * becomes its protector, and anyone who is neither the protector nor trusted is blocked from
 * hitting it with a poke ball or starting a battle with it. State lives in the static
 * protectionMap, keyed by the pokemon entity's UUID; the spawn handler adds entries, and a timed
 * task, death, defeat and capture remove them. Blocking works by cancelling the event and telling
 * the player who holds the protection. Utilities.getProtectedPokemon reads the same map.
 */
package io.github.pelrelia.AntiTeamRocket.Listeners;

import ca.landonjw.gooeylibs2.implementation.tasks.Task;

import com.google.common.collect.Lists;
import com.pixelmonmod.api.pokemon.PokemonSpecificationProxy;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.api.events.PokeBallImpactEvent;
import com.pixelmonmod.pixelmon.api.events.battles.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.battles.controller.participants.BattleParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import io.github.pelrelia.AntiTeamRocket.Configurations.Main;
import io.github.pelrelia.AntiTeamRocket.Utilities.Protectors;
import io.github.pelrelia.AntiTeamRocket.Utilities.Texts;
import io.github.pelrelia.AntiTeamRocket.Utilities.Utilities;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.play.server.STitlePacket;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class Listeners {

    /**
     * One entry per protected pokemon; a missing key means the pokemon is unprotected, so each
     * handler checks for the key before acting.
     */
    public static HashMap<UUID, Protectors> protectionMap = new HashMap<>();

    @SubscribeEvent
    public void onPokemonSpawn(SpawnEvent event) {
        Entity entity = event.action.getOrCreateEntity();
        if(!(entity instanceof PixelmonEntity)) return;
        PixelmonEntity pixelmon = (PixelmonEntity) entity;
        // Specs are tried in config order; the break below stops after the first match, so one
        // spawn yields one entry and one set of notices.
        for(String spec : Main.INSTANCE.ProtectedSpecs) {
            if(PokemonSpecificationProxy.create(spec).matches(pixelmon)) {
                // A spawn with no player cause is left unprotected; otherwise the player who caused
                // it becomes the protector.
                if(!(event.action.spawnLocation.cause instanceof ServerPlayerEntity)) return;
                ServerPlayerEntity player = (ServerPlayerEntity) event.action.spawnLocation.cause;
                Protectors protectors = new Protectors();
                protectors.setPokemonName(pixelmon.getLocalizedName());
                protectors.setProtectorUUID(player.func_110124_au());
                protectors.setTrusted(Lists.newArrayList());
                // put overwrites any entry already held for this entity UUID.
                protectionMap.put(pixelmon.func_110124_au(), protectors);
                // Fade-in 20, stay 100 and fade-out 20 ticks, that is 1 s, 5 s and 1 s.
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.TITLE, Texts.color(Main.INSTANCE.ProtectionAddedTitle.replace("%pokemon%", pixelmon.getLocalizedName())), 20, 100, 20));
                player.field_71135_a.func_147359_a(new STitlePacket(STitlePacket.Type.SUBTITLE, Texts.color(Main.INSTANCE.ProtectionAddedSubTitle.replace("%pokemon%", pixelmon.getLocalizedName())), 20, 100, 20));
                Utilities.sendMessage(player, Main.INSTANCE.ProtectionAddedMessage.replace("%pokemon%", pixelmon.getLocalizedName()));
                // Example: the default ProtectionTime of 60 gives a delay of 60 * 20 = 1200 ticks.
                if(!(Main.INSTANCE.ProtectionTime == 0)) {
                    // Delay is in ticks (20 per second)
                    Task.builder().delay(Main.INSTANCE.ProtectionTime * 20).execute(() -> {
                        // Removing a key that death, defeat or capture already removed does
                        // nothing, so the task needs no check first.
                        protectionMap.remove(pixelmon.func_110124_au());
                        // The expiry notice is sent only while func_70089_S() holds for the
                        // entity; the map entry is dropped either way.
                        if(player != null && pixelmon != null && pixelmon.func_70089_S())
                            Utilities.sendMessage(player, Main.INSTANCE.ProtectionExpired.replace("%pokemon%", pixelmon.getLocalizedName()));
                    }).build();
                }
                break;
            }
        }
    }

    @SubscribeEvent
    public void onPokeballImpact(PokeBallImpactEvent event) {
        // Balls that hit nothing, or hit something other than a pokemon entity, pass through
        // untouched.
        if(!(event.getEntityHit().isPresent())) return;
        if(!(event.getEntityHit().get() instanceof PixelmonEntity)) return;
        PixelmonEntity pixelmon = (PixelmonEntity) event.getEntityHit().get();
        if(!(protectionMap.containsKey(pixelmon.func_110124_au()))) return;
        Protectors protectors = protectionMap.get(pixelmon.func_110124_au());
        // The ball's owner from func_234616_v_() is cast straight to ServerPlayerEntity.
        ServerPlayerEntity player = (ServerPlayerEntity) event.getPokeBall().func_234616_v_();
        // The protector and any UUID in the trusted list may throw; anyone else has the impact
        // cancelled and is told who the protector is.
        if(!protectors.getProtectorUUID().equals(player.func_110124_au())) {
            if(!protectors.getTrusted().contains(player.func_110124_au())) {
                event.setCanceled(true);
                Utilities.sendMessage(player, Main.INSTANCE.NotTrustedInteract.replace("%pokemon%", pixelmon.getLocalizedName()).replace("%player%", Utilities.getNameByUUID(protectors.getProtectorUUID())));
            }
        }
    }

    @SubscribeEvent
    public void onBattleStartedPre(BattleStartedEvent.Pre event) {
        BattleController battleController = event.getBattleController();
        // Raids and battles with no player are not checked.
        if(battleController.isRaid() || battleController.getPlayers().isEmpty()) return;
        // Only the first player and that player's first opponent are looked at, and only a wild
        // opponent can be protected.
        PlayerParticipant playerParticipant = battleController.getPlayers().get(0);
        BattleParticipant opponentParticipant = battleController.getOpponents(playerParticipant).get(0);
        if(opponentParticipant instanceof WildPixelmonParticipant) {
            PixelmonEntity pixelmon = (PixelmonEntity) opponentParticipant.getEntity();
            if(!(protectionMap.containsKey(pixelmon.func_110124_au()))) return;
            Protectors protectors = protectionMap.get(pixelmon.func_110124_au());
            ServerPlayerEntity player = (ServerPlayerEntity) playerParticipant.getEntity();
            if(!protectors.getProtectorUUID().equals(player.func_110124_au())) {
                if(!protectors.getTrusted().contains(player.func_110124_au())) {
                    // Cancelling the Pre event stops the battle from starting; the same
                    // protector-or-trusted rule applies as for poke balls.
                    event.setCanceled(true);
                    Utilities.sendMessage(player, Main.INSTANCE.NotTrustedInteract.replace("%pokemon%", pixelmon.getLocalizedName()).replace("%player%", Utilities.getNameByUUID(protectors.getProtectorUUID())));
                }
            }
        }
    }

    /**
     * Death, defeat and capture each end a protection early by removing its entry; removing an
     * absent key does nothing.
     */
    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        Entity entity = event.getEntity();
        if(entity instanceof PixelmonEntity) {
            protectionMap.remove(entity.func_110124_au());
        }
    }

    @SubscribeEvent
    public void onBeatWildPixelmon(BeatWildPixelmonEvent event) {
        protectionMap.remove(event.wpp.getEntity().func_110124_au());
    }

    @SubscribeEvent
    public void onSuccessfulCapture(CaptureEvent.SuccessfulCapture event) {
        protectionMap.remove(event.getPokemon().func_110124_au());
    }

}
