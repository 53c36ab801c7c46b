/*
 * Boots the mod under Forge: the constructor stores the singleton, hooks this object onto the game
 * event bus and hooks the static setup handler onto the mod bus. Common setup loads configuration
 * through Main.load, then registers listeners on both the Pixelmon and Forge buses. Command
 * registration builds the Base command tree on the server dispatcher, and server start only logs.
 * The commands read their messages from Main.INSTANCE, which setup fills before any of them can
 * run.
 */
package io.github.pelrelia.AntiTeamRocket;

import com.pixelmonmod.pixelmon.Pixelmon;

import io.github.pelrelia.AntiTeamRocket.Commands.Base;
import io.github.pelrelia.AntiTeamRocket.Configurations.Main;
import io.github.pelrelia.AntiTeamRocket.Listeners.Listeners;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(AntiTeamRocket.MODID)
public class AntiTeamRocket {
    public static final String MODID = "antiteamrocket";
    public static final String MODNAME = "AntiTeamRocket";
    public static final String MODVERSION = "3.1.0";

    public static AntiTeamRocket INSTANCE;
    public static Logger LOG = LogManager.getLogger(MODNAME);

    public AntiTeamRocket() {
        INSTANCE = this;

        // Registering the instance lets the non-static @SubscribeEvent methods below receive
        // game-bus events such as command registration and server start.
        MinecraftForge.EVENT_BUS.register(this);
        // Common setup is a mod-bus event, so it is wired separately with a method reference
        // rather than through the game-bus registration above.
        FMLJavaModLoadingContext.get().getModEventBus().addListener(AntiTeamRocket::onCommonSetup);
    }

    @SubscribeEvent
    public static void onCommonSetup(FMLCommonSetupEvent event) {
        Main.load();

        // Each bus gets its own Listeners instance, so Pixelmon events and Forge events are
        // delivered to different objects.
        Pixelmon.EVENT_BUS.register(new Listeners());
        MinecraftForge.EVENT_BUS.register(new Listeners());

        LOG.info(MODNAME + " is now loading configurations and starting events registration.");
    }

    @SubscribeEvent
    public void onRegisterCommands(RegisterCommandsEvent event) {
        new Base(event.getDispatcher());

        LOG.info(MODNAME + " is now starting commands registration.");
    }

    @SubscribeEvent
    public void onServerStarted(FMLServerStartedEvent event) {
        LOG.info(MODNAME + " is now online.");
    }
}
