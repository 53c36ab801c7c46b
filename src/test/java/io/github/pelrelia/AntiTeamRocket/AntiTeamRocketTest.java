/*
 * Drives the AntiTeamRocket mod through the DedicatedServer console. Each test feeds console lines
 * through run and compares the captured UTF-8 output, where each message reads "receiver <- text".
 * start resets the settings file, Main.INSTANCE and the static protectionMap before a new server
 * loads the mod, so that state held in statics does not pass from one test to the next.
 * Protection, trust and command behaviour are checked through what players and the console are
 * shown, plus the size of protectionMap where a spawn prints nothing.
 */
package io.github.pelrelia.AntiTeamRocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pixelmonmod.pixelmon.Pixelmon;
import com.pixelmonmod.pixelmon.api.events.spawning.SpawnEvent;
import com.pixelmonmod.pixelmon.entities.pixelmon.PixelmonEntity;

import io.github.pelrelia.AntiTeamRocket.Configurations.Main;
import io.github.pelrelia.AntiTeamRocket.Listeners.Listeners;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

import net.minecraft.server.dedicated.DedicatedServer;

import org.junit.Before;
import org.junit.Test;

/** Runs the mod on the stand-in server, one console line at a time, and reads what each line shows. */
public class AntiTeamRocketTest {
    /**
     * This is the reply to each malformed trust command, and trustRefusesWhatItCannotDo expects it
     * four times in a row.
     */
    private static final String INVALID = "Ash <- §cInvalid args. /antiteamrocket trust add/remove/list [<player>] [<pokemon>]\n";
    /**
     * The console gets this from list when no Pokémon is protected, both right after start and
     * once a protection has ended.
     */
    private static final String NOTHING_PROTECTED = "console <- §cNo protected specs found.\n";

    /**
     * Everything the server prints lands here; run resets it so each call returns only its own
     * lines.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private DedicatedServer server;

    /** A new start with no settings file; Ash, who holds every node, and Misty, who holds none, are online. */
    @Before
    public void start() throws Exception {
        // Deleting the file makes loading write the defaults afresh, which
        // loadingWritesTheDefaultSettingsAndRegistersTheCommand compares byte for byte.
        Files.deleteIfExists(Paths.get(Main.PATH));
        // Main.INSTANCE and protectionMap are static, so without these two resets one test's
        // settings and protections would carry into the next.
        Main.INSTANCE = new Main();
        Listeners.protectionMap.clear();
        server = new DedicatedServer(new PrintStream(out, true, "UTF-8"));
        server.load(AntiTeamRocket.class.getName());
        // Only Ash gets the four command nodes; Misty holds none, which
        // playersWithoutTheNodeAreRefused relies on.
        run("join Ash", "join Misty", "grant Ash antiteamrocket.command.about", "grant Ash antiteamrocket.command.reload",
                "grant Ash antiteamrocket.command.list", "grant Ash antiteamrocket.command.trust");
    }

    /**
     * The buffer is cleared first, so the result holds only what these lines printed, and an empty
     * string means they printed nothing.
     */
    private String run(String... lines) {
        out.reset();
        for (String line : lines) server.handle(line);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void loadingWritesTheDefaultSettingsAndRegistersTheCommand() throws Exception {
        // The file written on load must equal Gson's output for a fresh Main, so the defaults on
        // disk and in code agree.
        assertEquals(Main.GSON.toJson(new Main()), new String(Files.readAllBytes(Paths.get(Main.PATH)), StandardCharsets.UTF_8));
        assertEquals(NOTHING_PROTECTED, run("/antiteamrocket list"));
    }

    @Test
    public void reloadUsesTheEditedSettings() throws Exception {
        Main edited = new Main();
        // ProtectionTime 1 at 20 ticks a second means the protection runs out on tick 20, which
        // the last assertion checks.
        edited.ProtectionTime = 1;
        edited.ProtectedSpecs = Collections.singletonList("pikachu");
        edited.ProtectionAddedMessage = "&bMine for a second.";
        Files.write(Paths.get(Main.PATH), Main.GSON.toJson(edited).getBytes(StandardCharsets.UTF_8));

        assertEquals("console <- §aAntiTeamRocket has been reloaded.\n", run("/antiteamrocket reload"));
        // Once ProtectedSpecs holds only pikachu, a legendary Mewtwo matches nothing and its spawn
        // prints nothing.
        assertEquals("", run("spawn Ash Mewtwo legendary"));
        // endsWith is used because the title lines come first; only the edited added message is
        // checked.
        assertTrue(run("spawn Ash Pikachu").endsWith("Ash <- §bMine for a second.\n"));
        assertEquals("Ash <- §cThe protection for the pokemon Pikachu has expired.\n", run("tick 20"));
    }

    @Test
    public void helpShowsOnlyTheLinesWhoseNodeThePlayerHolds() {
        // The %s takes the command lines the sender may run, one per line.
        String help = "\n§6===============[§a§l AntiTeamRocket §6]================\n%s§6==================================================\n";
        String all = "§e/antiteamrocket about\n§e/antiteamrocket reload\n§e/antiteamrocket list\n"
                + "§e/antiteamrocket trust add/remove/list [<player>] [<pokemon>]\n";
        run("join Brock", "grant Brock antiteamrocket.command.list");

        // The console gets every line of the help.
        assertEquals("console <- " + String.format(help, all), run("/antiteamrocket"));
        // Brock holds only the list node, so his help has only the list line; the unknown word
        // catch brings up the help as well.
        assertEquals("Brock <- " + String.format(help, "§e/antiteamrocket list\n"), run("Brock /antiteamrocket catch"));
    }

    @Test
    public void aboutShowsTheVersionAndAClickableInvite() {
        String about = run("/antiteamrocket about");

        assertTrue(about.contains("console <- §eVersion: 3.1.0\n"));
        assertTrue(about.contains("console <- §eDiscord Server: https://chat.example/invite (open_url https://chat.example/invite)\n"));
    }

    @Test
    public void listNamesEachProtectorAndTrustedPlayerEvenOffline() {
        // Misty leaves after being trusted, yet list still names her, so trusted players stay
        // listed while offline.
        run("spawn Ash Mewtwo legendary", "Ash /antiteamrocket trust add Misty Mewtwo", "leave Misty");

        // Each line gives the species, then its protector, then the trusted names in brackets.
        assertEquals("Ash <- §aMewtwo §7- §bAsh §7- §e[Misty]\n", run("Ash /antiteamrocket list"));
    }

    @Test
    public void trustAddsListsAndRemovesAPlayer() {
        run("spawn Ash Mewtwo legendary");

        assertEquals("Ash <- §aYou have trusted Misty to Mewtwo.\n", run("Ash /antiteamrocket trust add Misty Mewtwo"));
        assertEquals("Ash <- §aMewtwo §7- §e[Misty]\n", run("Ash /antiteamrocket trust list"));
        assertEquals("Ash <- §aMisty is no longer trusted to Mewtwo.\n", run("Ash /antiteamrocket trust remove Misty Mewtwo"));
        // After remove the brackets are empty, but Mewtwo stays listed because it is still under
        // Ash's protection.
        assertEquals("Ash <- §aMewtwo §7- §e[]\n", run("Ash /antiteamrocket trust list"));
    }

    @Test
    public void tabSuggestsByPosition() {
        run("spawn Ash Mewtwo legendary");

        // With nothing typed after the last space, every subcommand Ash may use is suggested.
        assertEquals("Ash [tab] [about, reload, list, trust]\n", run("tab Ash /antiteamrocket "));
        assertEquals("Ash [tab] [add, remove, list]\n", run("tab Ash /antiteamrocket trust "));
        // At this position online players are suggested; at the next, the Pokémon the sender
        // protects.
        assertEquals("Ash [tab] [Ash, Misty]\n", run("tab Ash /antiteamrocket trust add "));
        assertEquals("Ash [tab] [Mewtwo]\n", run("tab Ash /antiteamrocket trust add Misty "));
    }

    @Test
    public void aMatchingSpawnIsProtectedForItsPlayerOnce() {
        // A spawn that matches the default specs gets a title, a subtitle and a 60-second notice;
        // those 60 seconds are the 1200 ticks used in
        // theTimerEndsTheProtectionAfterProtectionTime.
        assertEquals("Ash <- [title] §aA wild Mewtwo has spawned\nAsh <- [subtitle] §aAnd is being protected by you\n"
                + "Ash <- §aThe protection wears off in 60 seconds.\n", run("spawn Ash Mewtwo legendary shiny"));
        // Rattata matches no protected spec, so nothing is shown.
        assertEquals("", run("spawn Ash Rattata"));
        // A spawn with no player cause is left unprotected.
        Pixelmon.EVENT_BUS.post(new SpawnEvent(new SpawnEvent.SpawnAction(new PixelmonEntity("Mew", "legendary"), new SpawnEvent.SpawnLocation(null))));
        // The cause here is a Pokémon, not a player, so this spawn is not protected either, and
        // only the Mewtwo spawn stays in the map.
        Pixelmon.EVENT_BUS.post(new SpawnEvent(new SpawnEvent.SpawnAction(new PixelmonEntity("Celebi", "legendary"), new SpawnEvent.SpawnLocation(new PixelmonEntity("Ditto")))));
        assertEquals(1, Listeners.protectionMap.size());
    }

    @Test
    public void theTimerEndsTheProtectionAfterProtectionTime() {
        run("spawn Ash Mewtwo legendary");

        // 60 seconds at 20 ticks a second is 1200 ticks: 1199 pass silently, and the 1200th ends
        // the protection.
        assertEquals("", run("tick 1199"));
        assertEquals("Ash <- §cThe protection for the pokemon Mewtwo has expired.\n", run("tick 1"));
        assertEquals(NOTHING_PROTECTED, run("/antiteamrocket list"));
    }

    @Test
    public void onlyTheProtectorAndTrustedPlayersMayCatchOrBattle() {
        // Mew is protected for Ash alone, while Mewtwo is protected for both Ash and the trusted
        // Misty.
        run("join Brock", "spawn Ash Mewtwo legendary", "spawn Ash Mew legendary", "Ash /antiteamrocket trust add Misty Mewtwo");
        String refused = "Brock <- §cThe pokemon Mewtwo is under the protection of the player Ash.\n";

        // Brock is told who protects Mewtwo, and his throw is cancelled.
        assertEquals(refused + "Brock's ball: cancelled\n", run("ball Brock Mewtwo"));
        assertEquals(refused + "Brock's battle: cancelled\n", run("battle Brock Mewtwo"));
        // Misty is trusted, so her ball is not cancelled and the capture goes through.
        assertEquals("Misty's ball: captured Mewtwo\n", run("ball Misty Mewtwo"));
        assertEquals("Ash's battle: won Mew\n", run("battle Ash Mew"));
    }

    @Test
    public void captureDefeatAndDeathEndTheProtection() {
        run("spawn Ash Mewtwo legendary", "spawn Ash Mew legendary", "spawn Ash Celebi legendary");

        // A capture, a won battle and a death each end one protection.
        run("ball Ash Mewtwo", "battle Ash Mew", "kill Celebi");
        assertEquals(NOTHING_PROTECTED, run("/antiteamrocket list"));
        // A full 1200 ticks bring no expiry message, so a protection that has ended gives no later
        // notice.
        assertEquals("", run("tick 1200"));
    }

    @Test
    public void playersWithoutTheNodeAreRefused() {
        String refused = "Misty <- §cYou do not have permission to execute this command.\n";

        assertEquals(refused, run("Misty /antiteamrocket about"));
        assertEquals(refused, run("Misty /antiteamrocket reload"));
        assertEquals(refused, run("Misty /antiteamrocket list"));
        assertEquals(refused, run("Misty /antiteamrocket trust list"));
        // A player without any node gets no suggestions at all.
        assertEquals("Misty [tab] []\n", run("tab Misty /antiteamrocket "));
    }

    @Test
    public void trustRefusesWhatItCannotDo() {
        // trust works on the sender's own protections, so the console is turned away.
        assertEquals("console <- §cOnly a player may execute this command.\n", run("/antiteamrocket trust list"));
        // Before any spawn, Ash protects nothing.
        assertEquals("Ash <- §cNo pokemon found under your protection.\n", run("Ash /antiteamrocket trust list"));
        run("spawn Ash Mewtwo legendary");

        // Too few arguments and an unknown action such as give all get the same usage line.
        assertEquals(INVALID + INVALID + INVALID + INVALID, run("Ash /antiteamrocket trust", "Ash /antiteamrocket trust add",
                "Ash /antiteamrocket trust add Misty", "Ash /antiteamrocket trust give Misty Mewtwo"));
        assertEquals("Ash <- §cThe player Brock is offline.\n", run("Ash /antiteamrocket trust add Brock Mewtwo"));
        // The lower-case mewtwo is refused, so the name must match the Pokémon's case.
        assertEquals("Ash <- §cThe pokemon mewtwo is not under your protection.\n", run("Ash /antiteamrocket trust add Misty mewtwo"));
        assertEquals("Ash <- §cMisty is not trusted yet to Mewtwo.\n", run("Ash /antiteamrocket trust remove Misty Mewtwo"));
        run("Ash /antiteamrocket trust add Misty Mewtwo");
        // A second add of the same player is refused rather than listing Misty twice.
        assertEquals("Ash <- §cYou already trusted Misty to Mewtwo.\n", run("Ash /antiteamrocket trust add Misty Mewtwo"));
    }
}
