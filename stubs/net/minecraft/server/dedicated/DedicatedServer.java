// Stand-in for a Minecraft 1.16.5 dedicated server with Forge and Pixelmon: loads one mod as Forge would, then plays the
// players, the world and Pixelmon from console lines (see USAGE), posting the events that the real host would post.
package net.minecraft.server.dedicated;

import ca.landonjw.gooeylibs2.implementation.tasks.Task;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.BeatWildPixelmonEvent;
import com.pixelmonmod.pixelmon.api.events.CaptureEvent;
import com.pixelmonmod.pixelmon.api.events.PokeBallImpactEvent;
import com.pixelmonmod.pixelmon.api.events.battles.BattleStartedEvent;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.battles.controller.BattleController;
import com.pixelmonmod.pixelmon.battles.controller.participants.PlayerParticipant;
import com.pixelmonmod.pixelmon.battles.controller.participants.WildPixelmonParticipant;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;
import com.pixelmonmod.pixelmon.entities.pokeballs.PokeBallEntity;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartedEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.server.permission.PermissionAPI;

public class DedicatedServer extends MinecraftServer {
    public static final String USAGE = String.join("\n",
            "join NAME                     player NAME comes online",
            "leave NAME                    player NAME goes offline",
            "grant NAME NODE               player NAME holds permission NODE",
            "/WORDS...                     the console runs a command",
            "NAME /WORDS...                player NAME runs a command",
            "tab NAME /WORDS...            player NAME presses Tab after WORDS",
            "spawn NAME SPECIES [LABEL...] a wild SPECIES spawns for player NAME",
            "ball NAME SPECIES             NAME's Poke Ball hits the first living SPECIES",
            "battle NAME SPECIES           NAME starts a battle with the first living SPECIES",
            "kill SPECIES                  the first living SPECIES dies",
            "tick N                        N server ticks pass (20 a second)",
            "stop                          the server stops");

    private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
    private final List<PixelmonEntity> world = new ArrayList<>();

    /** Becomes the current server, with new event buses and no tasks or permissions, as a new process would have. */
    public DedicatedServer(PrintStream out) {
        super(out);
        // Minecraft's DedicatedServer is built from the server's settings and worlds, but this one
        // takes only an output stream and resets the static Forge and Pixelmon buses, the
        // scheduled tasks and the granted permissions.
        ServerLifecycleHooks.currentServer = this;
        MinecraftForge.EVENT_BUS = new EventBus();
        Pixelmon.EVENT_BUS = new EventBus();
        FMLJavaModLoadingContext.CONTEXT = new FMLJavaModLoadingContext();
        Task.TASKS.clear();
        PermissionAPI.GRANTED.clear();
    }

    public static void main(String[] args) throws Exception {
        System.setProperty("org.apache.logging.log4j.level", "INFO");
        DedicatedServer server = new DedicatedServer(System.out);
        server.load(args[0]);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.handle(line);
        }
    }

    /** Constructs the @Mod class and posts the setup, command and start events, as Forge does. */
    public void load(String modClass) throws ReflectiveOperationException {
        Class.forName(modClass).getConstructor().newInstance();
        FMLJavaModLoadingContext.get().getModEventBus().post(new FMLCommonSetupEvent());
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        MinecraftForge.EVENT_BUS.post(new FMLServerStartedEvent());
    }

    public void handle(String line) {
        String[] words = line.trim().split(" +");
        if (words[0].startsWith("/")) {
            command(new CommandSource("console", null), line.trim().substring(1));
            return;
        }
        if (words.length > 1 && words[1].startsWith("/")) {
            ServerPlayerEntity player = online(words[0]);
            if (player != null) command(new CommandSource(words[0], player), line.substring(line.indexOf('/') + 1));
            return;
        }
        if (words.length < (Arrays.asList("join", "leave", "kill", "tick").contains(words[0]) ? 2 : 3)) {
            out.println(USAGE);
            return;
        }
        ServerPlayerEntity player = Arrays.asList("tab", "spawn", "ball", "battle").contains(words[0]) ? online(words[1]) : null;
        PixelmonEntity pixelmon = Arrays.asList("ball", "battle").contains(words[0]) && player != null ? find(words[2]) : null;
        switch (words[0]) {
            case "join":
                if (func_184103_al().func_152612_a(words[1]) != null) break;
                func_184103_al().func_181057_v().add(new ServerPlayerEntity(uuid(words[1]), words[1]));
                func_152358_ax().add(new GameProfile(uuid(words[1]), words[1]));
                break;
            case "leave":
                func_184103_al().func_181057_v().remove(func_184103_al().func_152612_a(words[1]));
                break;
            case "grant":
                PermissionAPI.grant(uuid(words[1]), words[2]);
                break;
            case "tab":
                if (player != null) out.println(words[1] + " [tab] " + dispatcher.suggest(line.substring(line.indexOf('/') + 1), new CommandSource(words[1], player)));
                break;
            case "spawn":
                if (player == null) break;
                PixelmonEntity spawned = new PixelmonEntity(words[2], Arrays.copyOfRange(words, 3, words.length));
                world.add(spawned);
                // The spawning player is always the cause here; in Pixelmon a spawn can have
                // another cause or none.
                Pixelmon.EVENT_BUS.post(new SpawnEvent(new SpawnEvent.SpawnAction(spawned, new SpawnEvent.SpawnLocation(player))));
                break;
            case "ball":
                if (pixelmon == null) break;
                boolean missed = Pixelmon.EVENT_BUS.post(new PokeBallImpactEvent(new PokeBallEntity(player), pixelmon));
                // In this stub an uncancelled hit always captures, whereas in Pixelmon a Poke Ball
                // can fail to catch.
                if (!missed) Pixelmon.EVENT_BUS.post(new CaptureEvent.SuccessfulCapture(pixelmon));
                outcome(player, "ball", missed, "captured", pixelmon);
                break;
            case "battle":
                if (pixelmon == null) break;
                WildPixelmonParticipant wild = new WildPixelmonParticipant(pixelmon);
                boolean refused = Pixelmon.EVENT_BUS.post(new BattleStartedEvent.Pre(new BattleController(new PlayerParticipant(player), wild)));
                // In this stub an uncancelled battle is won at once, whereas in Pixelmon the
                // battle is fought and can be lost or fled.
                if (!refused) Pixelmon.EVENT_BUS.post(new BeatWildPixelmonEvent(wild));
                outcome(player, "battle", refused, "won", pixelmon);
                break;
            case "kill":
                PixelmonEntity dying = find(words[1]);
                if (dying == null) break;
                MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(dying));
                remove(dying);
                break;
            case "tick":
                if (!words[1].matches("\\d+")) out.println(USAGE);
                else for (int i = Integer.parseInt(words[1]); i > 0; i--) Task.tick();
                break;
            default:
                out.println(USAGE);
        }
    }

    /** A player's UUID on a server in offline mode, the same at each join. */
    private static UUID uuid(String name) {
        return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    /** The online player of that name, or null after saying that there is none. */
    private ServerPlayerEntity online(String name) {
        ServerPlayerEntity player = func_184103_al().func_152612_a(name);
        if (player == null) out.println(name + " is not online");
        return player;
    }

    private void command(CommandSource source, String input) {
        if (!dispatcher.execute(input, source)) out.println("Unknown command: /" + input);
    }

    /** The first living Pokémon of that species, or null after saying that there is none. */
    private PixelmonEntity find(String species) {
        PixelmonEntity found = world.stream().filter((pixelmon) -> pixelmon.species.equalsIgnoreCase(species)).findFirst().orElse(null);
        if (found == null) out.println("no living " + species);
        return found;
    }

    private void outcome(ServerPlayerEntity player, String what, boolean cancelled, String done, PixelmonEntity pixelmon) {
        out.println(player.func_200200_C_().getString() + "'s " + what + ": " + (cancelled ? "cancelled" : done + " " + pixelmon.species));
        if (!cancelled) remove(pixelmon);
    }

    private void remove(PixelmonEntity pixelmon) {
        pixelmon.func_70106_ad();
        world.remove(pixelmon);
    }
}
