/*
 * Holds the plugin's settings and message texts as one mutable singleton and moves it to and from
 * a JSON file with Gson. Until load() runs, and whenever loading fails, the field defaults below
 * are in effect. Other code reads every setting through INSTANCE, so a reload swaps all values at
 * once.
 */
package io.github.pelrelia.AntiTeamRocket.Configurations;

import com.google.common.collect.Lists;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class Main {

    /**
     * Relative path, so it resolves against the server's working directory.
     */
    public static final String PATH = "config/antiteamrocket/main.json";
    /**
     * HTML escaping is off so characters such as & in the message texts are written as they are
     * rather than as unicode escapes.
     */
    public static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * Not final: load() replaces the whole object instead of copying fields into it.
     */
    public static Main INSTANCE = new Main();

    // Seconds; 0 keeps the protection until the pokemon is caught, beaten or dies
    public int ProtectionTime = 60;
    /**
     * Each entry is parsed as a Pixelmon spec when a pokemon spawns; the first entry that matches
     * makes that spawn protected.
     */
    public List<String> ProtectedSpecs = Lists.newArrayList("ub", "legendary", "shiny");

    /**
     * Message templates; the sending code substitutes placeholders such as %pokemon% and %player%
     * with String.replace and passes the result through Texts.color before it is shown.
     */
    public String NoCommandPermission = "&cYou do not have permission to execute this command.";
    public String NoProtectedSpecs = "&cNo protected specs found.";
    public String ProtectionList = "&a%pokemon% &7- &b%player% &7- &e%trusted%";
    public String NoUnderProtection = "&cNo pokemon found under your protection.";
    public String InvalidTrustArgs = "&cInvalid args. /antiteamrocket trust add/remove/list [<player>] [<pokemon>]";
    public String PlayerOffline = "&cThe player %player% is offline.";
    public String NotUnderProtection = "&cThe pokemon %pokemon% is not under your protection.";
    public String AlreadyTrusted = "&cYou already trusted %player% to %pokemon%.";
    public String TrustAdded = "&aYou have trusted %player% to %pokemon%.";
    public String NotTrusted = "&c%player% is not trusted yet to %pokemon%.";
    public String TrustRemoved = "&a%player% is no longer trusted to %pokemon%.";
    public String TrustList = "&a%pokemon% &7- &e%trusted%";

    public String ProtectionAddedTitle = "&aA wild %pokemon% has spawned";
    public String ProtectionAddedSubTitle = "&aAnd is being protected by you";
    public String ProtectionAddedMessage = "&aThe protection wears off in 60 seconds.";

    public String NotTrustedInteract = "&cThe pokemon %pokemon% is under the protection of the player %player%.";
    public String ProtectionExpired = "&cThe protection for the pokemon %pokemon% has expired.";


    /**
     * Writes the current INSTANCE, creating the config directory first; an I/O failure is only
     * printed, so callers cannot tell whether the file was written.
     */
    public static void save() {
        File file = new File(PATH);
        file.getParentFile().mkdirs();
        try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            outputStreamWriter.write(GSON.toJson(INSTANCE));
            outputStreamWriter.flush();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * With no file, the built-in defaults are written out and kept. Otherwise INSTANCE is
     * replaced, unless the file is empty or unreadable (that is only printed); keys missing from
     * the file keep their default values, because Gson builds the object with the no-arg
     * constructor.
     */
    public static void load() {
        File file = new File(PATH);
        try {
            if(!file.exists()) {
                save();
            } else {
                try (InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
                    Main loaded = GSON.fromJson(inputStreamReader, Main.class);
                    if(loaded != null) INSTANCE = loaded;
                }
            }
        } catch (IOException | JsonParseException exception) {
            exception.printStackTrace();
        }
    }

}
