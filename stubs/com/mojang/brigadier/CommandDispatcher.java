// Stand-in for Brigadier's CommandDispatcher (Minecraft 1.16.5): holds the commands by name, runs them and asks them for Tab suggestions.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

public class CommandDispatcher<S> {
    private final Map<String, BiConsumer<S, String[]>> commands = new HashMap<>();
    private final Map<String, BiFunction<S, String[], List<String>>> suggestions = new HashMap<>();

    public void register(String name, BiConsumer<S, String[]> command, BiFunction<S, String[], List<String>> suggest) {
        commands.put(name, command);
        suggestions.put(name, suggest);
    }

    /** Runs "name word...", handing the command the words after its name; false when no command has that name. */
    public boolean execute(String input, S source) {
        String[] words = input.trim().split(" +");
        BiConsumer<S, String[]> command = commands.get(words[0]);
        if (command == null) return false;
        command.accept(source, Arrays.copyOfRange(words, 1, words.length));
        return true;
    }

    /** The suggestions for the last word of "name word...", which may be empty, that start with what is typed of it. */
    public List<String> suggest(String input, S source) {
        String[] words = input.split(" ", -1);
        BiFunction<S, String[], List<String>> suggest = suggestions.get(words[0]);
        if (suggest == null || words.length == 1) return new ArrayList<>();
        String typed = words[words.length - 1].toLowerCase();
        return suggest.apply(source, Arrays.copyOfRange(words, 1, words.length)).stream()
                .filter((suggestion) -> suggestion.toLowerCase().startsWith(typed)).collect(Collectors.toList());
    }
}
