// Stand-in for Minecraft's text style.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(Boolean bold, Boolean italic, ChatFormatting color) {
    public static final Style f_131099_ = new Style(null, null, null);

    public Style m_131136_(Boolean bold) { return new Style(bold, italic, color); }

    public Style m_131155_(Boolean italic) { return new Style(bold, italic, color); }

    public Style m_131140_(ChatFormatting color) { return new Style(bold, italic, color); }
}
