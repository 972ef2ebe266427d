// Stand-in for Minecraft's text style; text is drawn unstyled here.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public class Style {
    public static final Style f_131099_ = new Style();

    public Style m_131136_(Boolean bold) { return this; }

    public Style m_131155_(Boolean italic) { return this; }

    public Style m_131140_(ChatFormatting color) { return this; }
}
