// Stand-in for Forge's GUI overlay events.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.Event;

public class RenderGuiOverlayEvent extends Event {
    private final GuiGraphics guiGraphics;
    private final VanillaGuiOverlay overlay;

    RenderGuiOverlayEvent(GuiGraphics guiGraphics, VanillaGuiOverlay overlay) {
        this.guiGraphics = guiGraphics;
        this.overlay = overlay;
    }

    public GuiGraphics getGuiGraphics() { return guiGraphics; }

    public VanillaGuiOverlay getOverlay() { return overlay; }

    public static class Pre extends RenderGuiOverlayEvent {
        public Pre(GuiGraphics guiGraphics, VanillaGuiOverlay overlay) { super(guiGraphics, overlay); }
    }

    /**
     * Post can be canceled in this stub; Forge throws on canceling it, as only Pre is cancelable.
     */
    public static class Post extends RenderGuiOverlayEvent {
        public Post(GuiGraphics guiGraphics, VanillaGuiOverlay overlay) { super(guiGraphics, overlay); }
    }
}
