// Stand-in for Fabric Loader's FabricLoader: the config folder, and what each fabric.mod.json on the class path holds.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {

    private static final FabricLoader INSTANCE = new FabricLoader();

    private final List<JsonElement> mods = new ArrayList<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
                mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream())));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static FabricLoader getInstance() { return INSTANCE; }

    public Path getConfigDir() {
        try {
            return Files.createDirectories(Path.of("config"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The values at a path of keys in each mod's fabric.mod.json, such as "entrypoints", "client". */
    public List<String> getValues(String... path) {
        List<String> values = new ArrayList<>();
        for (JsonElement e : mods) {
            for (String key : path) e = e.getAsJsonObject().get(key);
            if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(v -> values.add(v.getAsString()));
            else if (e != null) values.add(e.getAsString());
        }
        return values;
    }
}
