// Stand-in for Minecraft's text component.
package net.minecraft.network.chat;

public record Component(String getString) {
    public static Component m_237113_(String text) { return new Component(text); }

    public Component m_130948_(Style style) { return this; }
}
