// Stand-in for Minecraft's Style.
package net.minecraft.network.chat;

import net.minecraft.*;

public record Style(ChatFormatting color) {
    /** EMPTY */
    public static final Style f_131099_ = new Style(null);

    public Style m_131140_(ChatFormatting format) { return new Style(format); } // applyFormat
}
