// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

public class Registry<T> {
    private final Map<String, T> byId = new HashMap<>();
    private final Map<T, String> keys = new HashMap<>();

    public void register(String id, T value) {
        byId.put(id, value);
        keys.put(value, id);
    }

    public T get(String id) {
        return byId.get(id);
    }

    public String getKey(T value) {
        return keys.get(value);
    }
}
