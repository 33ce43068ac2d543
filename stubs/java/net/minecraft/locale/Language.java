// Stand-in for Minecraft 1.20.1 (not the game's code): the English text of translation keys, from assets/<namespace>/lang/en_us.json.
package net.minecraft.locale;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.network.chat.Component;

/**
 * Only the en_us files of namespaces passed to load are read, into one static map. The game loads
 * every namespace's files for the selected language.
 */
public class Language {
    private static final Map<String, String> TEXT = new HashMap<>();
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s|%%");

    /** Adds every assets/<namespace>/lang/en_us.json on the class path. */
    public static void load(String namespace) {
        try {
            for (URL url : Collections.list(Language.class.getClassLoader().getResources("assets/" + namespace + "/lang/en_us.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    TEXT.putAll(new Gson().<Map<String, String>>fromJson(reader, new TypeToken<Map<String, String>>(){}.getType()));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The text of key with %s and %1$s filled from args; an unknown key stands as itself. */
    public static String translate(String key, Object... args) {
        String text = TEXT.get(key);
        if (text == null) {
            return key;
        }
        Matcher m = ARG.matcher(text);
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            String replacement = "%";
            if (!m.group().equals("%%")) {
                int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                Object arg = index < args.length ? args[index] : "";
                replacement = arg instanceof Component c ? c.getString() : String.valueOf(arg);
            }
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        return m.appendTail(out).toString();
    }
}
