// Stand-in for Minecraft's text component, in its mutable form.
package net.minecraft.network.chat;

public class Component {
    private final String text;
    private Style style = Style.f_131099_;

    private Component(String text) {
        this.text = text;
    }

    public static Component m_237113_(String text) { return new Component(text); }

    public Component m_130948_(Style style) {
        this.style = style;
        return this;
    }

    public String getString() { return text; }
}
