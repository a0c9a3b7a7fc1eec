// Stand-in for Minecraft's MutableComponent: text from assets/<namespace>/lang/en_us.json, else the key and arguments.
package net.minecraft.network.chat;

import com.google.gson.*;
import java.io.*;
import java.nio.charset.*;
import java.util.*;

public class MutableComponent implements Component {
    private static final Map<String, JsonObject> LANGUAGES = new HashMap<>();
    private final String text;
    private final Object[] args;
    private Style style = Style.f_131099_;

    MutableComponent(String text, Object[] args) {
        this.text = text;
        this.args = args;
    }

    /** setStyle */
    public MutableComponent m_6270_(Style style) {
        this.style = style;
        return this;
    }

    @Override
    public Style m_7383_() { return style; }

    @Override
    public String getString() {
        if (args == null) return text;
        Object[] shown = Arrays.stream(args).map(arg -> arg instanceof Component c ? c.getString() : arg).toArray();
        // Reads only the lang file named by the key's first dot segment; Minecraft merges every
        // loaded namespace's file.
        JsonObject language = LANGUAGES.computeIfAbsent(text.split("\\.")[0], MutableComponent::load);
        if (language.has(text)) return String.format(language.get(text).getAsString(), shown);
        // Minecraft shows a missing key bare, without its arguments.
        return shown.length == 0 ? text : text + Arrays.toString(shown);
    }

    private static JsonObject load(String namespace) {
        InputStream in = MutableComponent.class.getResourceAsStream("/assets/" + namespace + "/lang/en_us.json");
        if (in == null) return new JsonObject();
        return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    @Override
    public String toString() { return (style.color() == null ? "" : "[" + style.color() + "] ") + getString(); }
}
