// Stand-in for Minecraft's screen.
package net.minecraft.client.gui.screens;

import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    protected Minecraft f_96541_;
    protected int f_96543_;
    private final List<Button> buttons = new ArrayList<>();

    protected Screen(Component title) {}

    public void init(Minecraft minecraft, int width) {
        f_96541_ = minecraft;
        f_96543_ = width;
        buttons.clear();
        m_7856_();
    }

    protected void m_7856_() {}

    protected void m_142416_(Button button) { buttons.add(button); }

    /**
     * Draws nothing, not even the added buttons, which Minecraft's screen renders.
     */
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {}

    public void m_280273_(GuiGraphics gui) {}

    public boolean m_6375_(double mouseX, double mouseY, int button) {
        return buttons.stream().anyMatch(b -> b.mouseClicked(mouseX, mouseY));
    }

    /**
     * Passes neither release nor drag on to child widgets, as Minecraft's screen does.
     */
    public boolean m_6348_(double mouseX, double mouseY, int button) { return false; }

    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) { return false; }

    public boolean m_7043_() { return true; }
}
