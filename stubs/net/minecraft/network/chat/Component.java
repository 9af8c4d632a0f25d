// Stand-in for Minecraft 1.21.1, used because the real game cannot be had here.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;

public class Component {
    // The lang entries the host loads; a key without one shows as itself.
    public static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String text;
    private final boolean translated;

    private Component(String text, boolean translated) {
        this.text = text;
        this.translated = translated;
    }

    public static Component literal(String text) {
        return new Component(text, false);
    }

    public static Component translatable(String key) {
        return new Component(key, true);
    }

    public Component withStyle(ChatFormatting format) {
        return this;
    }

    public String getString() {
        return translated ? LANGUAGE.getOrDefault(text, text) : text;
    }
}
