// Stand-in for Minecraft's text (class_2561): literal or translatable, with appended parts; a key
// translates through each mod's assets/<id>/lang/en_us.json, or stays as it is.
package net.minecraft;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.loader.api.FabricLoader;

public class class_2561 {

    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String string;
    private final List<class_2561> siblings = new ArrayList<>();

    private class_2561(String string) { this.string = string; }

    public static class_2561 method_43470(String literal) { return new class_2561(literal); }

    @SuppressWarnings("unchecked")
    public static class_2561 method_43471(String key) {
        if (LANGUAGE.isEmpty()) {
            for (String id : FabricLoader.getInstance().getValues("id")) {
                var in = ClassLoader.getSystemResourceAsStream("assets/" + id + "/lang/en_us.json");
                if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in), Map.class));
            }
        }
        // Translates when made; Minecraft translates when drawn.
        return new class_2561(LANGUAGE.getOrDefault(key, key));
    }

    public class_2561 method_10852(class_2561 sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String toString() { return string + String.join("", siblings.stream().map(class_2561::toString).toList()); }
}
