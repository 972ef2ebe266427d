// Stand-in for the Minecraft client: window, player, screen, keys, ticks and GUI frames.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;
import java.util.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Font f_91062_ = new Font();
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final Window window;

    public Minecraft(int width, int height) {
        window = new Window(width, height);
        instance = this;
    }

    public static Minecraft m_91087_() { return instance; }

    public Window m_91268_() { return window; }

    /**
     * Only stores and inits the screen; Minecraft's setScreen also removes the old screen and can
     * swap null for a title or death screen.
     */
    public void m_91152_(Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.init(this, window.m_85445_());
    }

    public void pressKey(int keyCode) {
        keyMappings.stream().filter(key -> key.keyCode == keyCode).forEach(key -> key.clicks++);
    }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** As Forge's GUI: each vanilla overlay unless its Pre event is canceled, then the open screen. */
    public GuiGraphics renderFrame() {
        GuiGraphics gui = new GuiGraphics();
        for (VanillaGuiOverlay overlay : VanillaGuiOverlay.values()) {
            if (MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(gui, overlay.type()))) continue;
            gui.drawn.add("vanilla " + overlay);
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(gui, overlay.type()));
        }
        if (f_91080_ != null) f_91080_.m_88315_(gui, 0, 0, 0);
        return gui;
    }
}
