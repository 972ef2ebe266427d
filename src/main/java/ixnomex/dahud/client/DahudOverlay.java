/*
 * Replaces the vanilla health, food, experience and hotbar displays with a custom 148 by 64 panel
 * and a spaced hotbar, and lets the player drag both into place. Pre-overlay events cancel the
 * vanilla pieces, and Post events call renderHud. The K key opens HudEditScreen, which reuses
 * renderHud as a live preview. Positions live in one static Config shared by rendering and the
 * editor. loadConfig runs in the static initializer and on Cancel, and saveConfig runs on Save, on
 * Reset and when the file is missing.
 */
package ixnomex.dahud.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.client.settings.KeyConflictContext;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.loading.FMLPaths;

@Mod.EventBusSubscriber(modid = "dahud", value = Dist.CLIENT)
public class DahudOverlay {
    private static final ResourceLocation HUD_BACKGROUND = ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/hud.png");
    private static final ResourceLocation SLOT_TEXTURE = ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/slots.png");
    private static final ResourceLocation SLOT_HOVER_TEXTURE = ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/slots_hover.png");
    private static final Map<MobEffect, ResourceLocation> EFFECT_ICONS = new HashMap<>();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    /**
     * Kept in Forge's config directory; its JSON holds the four Config fields.
     */
    private static final File CONFIG_FILE = new File(FMLPaths.CONFIGDIR.get().toFile(), "dahud_config.json");
    /**
     * Shared mutable state: renderHud reads it every frame and the editor writes it during drags.
     * loadConfig may swap in a new object, so code must read the field each time rather than hold
     * a reference.
     */
    private static Config config = new Config();

    /**
     * Minimum gap in pixels between the panel or hotbar and any screen edge, used by every clamp.
     */
    private static final int BORDER_LIMIT = 5;

    static {
        EFFECT_ICONS.put(MobEffects.f_19596_, ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/speed.png"));
        EFFECT_ICONS.put(MobEffects.f_19607_, ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/fire.png"));
        EFFECT_ICONS.put(MobEffects.f_19606_, ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/shield.png"));
        EFFECT_ICONS.put(MobEffects.f_19603_, ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/jump.png"));
        EFFECT_ICONS.put(MobEffects.f_19610_, ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/blind.png"));
        EFFECT_ICONS.put(MobEffects.f_19614_, ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/poison.png"));
        EFFECT_ICONS.put(MobEffects.f_19609_, ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/invisibility.png"));
        EFFECT_ICONS.put(MobEffects.f_19605_, ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/heart.png"));
        EFFECT_ICONS.put(MobEffects.f_19612_, ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/food.png"));
        EFFECT_ICONS.put(MobEffects.f_19608_, ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/swimming.png"));
        EFFECT_ICONS.put(MobEffects.f_19600_, ResourceLocation.fromNamespaceAndPath("dahud", "textures/gui/strength.png"));
        // Runs after GSON, CONFIG_FILE and config are set, since they are declared above. When the
        // file exists it reads the window size to clamp, so the client window must already exist.
        loadConfig();
    }

    // Chiave K per aprire la GUI HUD Edit
    private static final KeyMapping EDIT_HUD_KEY = new KeyMapping(
            "key.dahud.edit_hud",
            KeyConflictContext.IN_GAME,
            InputConstants.Type.KEYSYM,
            75,
            "Dahud HUD"
    );

    /**
     * Gson fills these fields by name; a field missing from the JSON keeps the default set here.
     */
    private static class Config {
        int hudX = 10;
        int hudY = 5;
        /**
         * -1 for either hotbar coordinate means the default position: centred horizontally, 10
         * pixels above the bottom edge.
         */
        int hotbarX = -1;
        int hotbarY = -1;
    }

    /**
     * Draws the whole custom HUD, for both the in-game overlay and the editor preview. Positions
     * are clamped again here, so a value stored for another window size still lands on screen.
     */
    private static void renderHud(GuiGraphics gui) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        if (player == null) return;

        int screenWidth = mc.m_91268_().m_85445_();
        int screenHeight = mc.m_91268_().m_85446_();
        // On a 320-wide screen hudX is kept between 5 and 320 - 148 - 5 = 167.
        int x = Math.max(BORDER_LIMIT, Math.min(config.hudX, screenWidth - 148 - BORDER_LIMIT));
        int y = Math.max(BORDER_LIMIT, Math.min(config.hudY, screenHeight - 64 - BORDER_LIMIT));

        // Draw HUD background
        RenderSystem.setShaderTexture(0, HUD_BACKGROUND);
        gui.m_280163_(HUD_BACKGROUND, x, y, 0, 0, 148, 64, 148, 64);

        // Bars start 67 pixels into the panel and are at most 50 pixels long; their rows sit 27,
        // 32 and 40 pixels below the panel top.
        int barStartX = x + 67;
        int healthBarY = y + 27;
        int foodBarY = y + 32;
        int xpBarY = y + 40;

        ResourceLocation skin = player.m_108560_();
        int headX = barStartX - 38;
        int headY = foodBarY - 13; // allineato a foodBarY
        RenderSystem.setShaderTexture(0, skin);
        RenderSystem.enableBlend();
        // Copies the 8 by 8 region at (8, 8) of the 64 by 64 skin texture, the face of a standard
        // skin.
        gui.m_280163_(skin, headX, headY, 8, 8, 8, 8, 64, 64);
        RenderSystem.disableBlend();

        String playerName = player.m_7755_().getString();
        int nameWidth = mc.f_91062_.m_92895_(playerName);
        // Centres the name over a 65-pixel band starting at the bars; a 41-pixel name is offset by
        // (65 - 41) / 2 = 12.
        int nameX = barStartX + (65 - nameWidth) / 2;
        Component nameComponent = Component.m_237113_(playerName).m_130948_(Style.f_131099_.m_131136_(true));
        gui.m_280614_(mc.f_91062_, nameComponent, nameX, y + 10, 0xC28F5C, false);

        float healthPercent = player.m_21223_() / player.m_21233_();
        // Health 15 of max 20 gives 0.75, and a 37-pixel bar after truncation.
        int healthBarWidth = (int) (50 * healthPercent);
        gui.m_280509_(barStartX, healthBarY, barStartX + healthBarWidth, healthBarY + 4, 0xFFFF5555);

        // The food level is divided by 20, its full value, so a full hunger bar gives 1.0.
        float foodPercent = player.m_36324_().m_38702_() / 20.0f;
        int foodBarWidth = (int) (50 * foodPercent);
        gui.m_280509_(barStartX, foodBarY, barStartX + foodBarWidth, foodBarY + 4, 0xFFFFAA00);

        // Progress toward the next level, already a fraction from 0 to 1.
        float xpPercent = player.f_36080_;
        int xpBarWidth = (int) (50 * xpPercent);
        gui.m_280509_(barStartX, xpBarY, barStartX + xpBarWidth, xpBarY + 4, 0xFF55FF55);

        // Percentuali scalate a 0.8, un po' più in alto delle barre
        gui.m_280168_().m_85836_();
        // Coordinates are divided by 0.8 so they land on unscaled positions after this scale: a
        // bar start of 77 gives (77 + 55) / 0.8 = 165, drawn at 132. The push and pop pair keeps
        // the scale from reaching later drawing.
        gui.m_280168_().m_85841_(0.8F, 0.8F, 0.8F);
        gui.m_280056_(mc.f_91062_, String.format("%.0f%%", healthPercent * 100), (int)((barStartX + 55) / 0.8F), (int)(healthBarY / 0.8F) - 2, 0xFFFF5555, false);
        gui.m_280056_(mc.f_91062_, String.format("%.0f%%", foodPercent * 100), (int)((barStartX + 55) / 0.8F), (int)(foodBarY / 0.8F) - 2, 0xFFFFAA00, false);
        gui.m_280168_().m_85849_();

        String xpLevel = String.valueOf(player.f_36078_);
        Component xpComponent = Component.m_237113_(xpLevel).m_130948_(Style.f_131099_.m_131136_(true).m_131155_(true).m_131140_(ChatFormatting.GREEN));
        gui.m_280168_().m_85836_();
        gui.m_280168_().m_85841_(0.8F, 0.8F, 0.8F);
        gui.m_280614_(mc.f_91062_, xpComponent, (int)((barStartX + 55) / 0.8F), (int)((xpBarY - 1) / 0.8F), 0xFF55FF55, false);
        gui.m_280168_().m_85849_();

        // Dimensioni dell'hotbar
        int slotSize = 18;
        int slotSpacing = 3;
        // Nine 18-pixel slots and eight 3-pixel gaps give 162 + 24 = 186 pixels.
        int hotbarWidth = slotSize * 9 + slotSpacing * 8;
        int hotbarHeight = slotSize;
        // The -1 sentinel centres the bar, as in (320 - 186) / 2 = 67 on a 320-wide screen; any
        // other value is clamped like the panel.
        int hotbarX = config.hotbarX == -1 ? (screenWidth - hotbarWidth) / 2 : Math.max(BORDER_LIMIT, Math.min(config.hotbarX, screenWidth - hotbarWidth - BORDER_LIMIT));
        // The default y is 28 pixels above the bottom: one slot height plus a 10-pixel gap.
        int hotbarY = config.hotbarY == -1 ? screenHeight - slotSize - 10 : Math.max(BORDER_LIMIT, Math.min(config.hotbarY, screenHeight - hotbarHeight - BORDER_LIMIT));

        int selectedSlot = player.m_150109_().f_35977_;
        for (int i = 0; i < 9; i++) {
            int slotX = hotbarX + i * (slotSize + slotSpacing);
            int slotY = hotbarY;

            RenderSystem.setShaderTexture(0, SLOT_TEXTURE);
            gui.m_280163_(SLOT_TEXTURE, slotX, slotY, 0, 0, slotSize, slotSize, slotSize, slotSize);

            if (i == selectedSlot) {
                RenderSystem.setShaderTexture(0, SLOT_HOVER_TEXTURE);
                // Alza l'overlay hover di una riga
                int hoverY = slotY - slotSize;
                gui.m_280163_(SLOT_HOVER_TEXTURE, slotX, hoverY, 0, 0, slotSize, slotSize, slotSize, slotSize);
            }

            // Entries 0 to 8 of the main inventory list are the hotbar slots.
            ItemStack stack = player.m_150109_().f_35974_.get(i);
            if (!stack.m_41619_()) {
                // Display slightly smaller item (approx 0.75x) + call renderItemDecorations for stack counts
                gui.m_280168_().m_85836_();
                gui.m_280168_().m_85841_(0.75F, 0.75F, 0.75F);
                // At 0.75 scale a 16-pixel item is 12 pixels, so a 3-pixel inset centres it in the
                // 18-pixel slot; positions are divided by 0.75 as with the percentages.
                gui.m_280480_(stack, (int)((slotX + 3) / 0.75F), (int)((slotY + 3) / 0.75F));
                // Uses the same point so the count and durability overlay line up with the scaled
                // item.
                gui.m_280370_(mc.f_91062_, stack, (int)((slotX + 3) / 0.75F), (int)((slotY + 3) / 0.75F));
                gui.m_280168_().m_85849_();
            }
        }
    }

    /**
     * Drags write straight into the shared config, so the preview moves live; only Save and Reset
     * write the file, and Cancel reads it back.
     */
    public static class HudEditScreen extends Screen {
        /**
         * A click sets at most one of these flags, because mouseClicked returns after the first
         * hit.
         */
        private boolean isDraggingHud = false;
        private boolean isDraggingHotbar = false;
        /**
         * Distance from the grabbed element's top-left corner to the cursor, so the element
         * doesn't jump to the cursor on the first drag.
         */
        private int dragOffsetX;
        private int dragOffsetY;

        protected HudEditScreen() {
            super(Component.m_237113_("Dahud HUD Editor"));
        }

        @Override
        protected void m_7856_() {
            // The buttons sit 100 pixels from the right edge at y 10, 40 and 70. Save writes the
            // current config and closes the screen.
            this.m_142416_(Button.m_253074_(Component.m_237113_("Save"), button -> {
                saveConfig();
                this.f_96541_.m_91152_(null);
            }).m_252987_(this.f_96543_ - 100, 10, 80, 20).m_253136_());
            this.m_142416_(Button.m_253074_(Component.m_237113_("Cancel"), button -> {
                // Reading the file back throws away unsaved drags before the screen closes.
                loadConfig();
                this.f_96541_.m_91152_(null);
            }).m_252987_(this.f_96543_ - 100, 40, 80, 20).m_253136_());
            this.m_142416_(Button.m_253074_(Component.m_237113_("Reset"), button -> {
                // Restores the defaults and saves them at once, leaving the editor open.
                config.hudX = 10;
                config.hudY = 5;
                config.hotbarX = -1;
                config.hotbarY = -1;
                saveConfig();
            }).m_252987_(this.f_96543_ - 100, 70, 80, 20).m_253136_());
        }

        @Override
        public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
            // Draws the background, then the HUD preview, then lets super draw the buttons on top.
            m_280273_(gui);
            renderHud(gui);
            super.m_88315_(gui, mouseX, mouseY, partialTick);
        }

        @Override
        public boolean m_6375_(double mouseX, double mouseY, int button) {
            int screenWidth = this.f_96541_.m_91268_().m_85445_();
            int screenHeight = this.f_96541_.m_91268_().m_85446_();

            // The HUD is tested first, so where it overlaps the hotbar the HUD is dragged; a click
            // handled here never reaches the buttons.
            if (mouseX >= config.hudX && mouseX <= config.hudX + 148 && mouseY >= config.hudY && mouseY <= config.hudY + 64) {
                isDraggingHud = true;
                dragOffsetX = (int)(mouseX - config.hudX);
                dragOffsetY = (int)(mouseY - config.hudY);
                return true;
            }

            // Hotbar hit area (9 slots plus gaps)
            int hotbarWidth = 186;
            int hotbarHeight = 18;
            int hotbarX = config.hotbarX == -1 ? (screenWidth - hotbarWidth) / 2 : config.hotbarX;
            // screenHeight - 28 matches renderHud's default of one slot plus 10 pixels.
            int hotbarY = config.hotbarY == -1 ? screenHeight - 28 : config.hotbarY;
            if (mouseX >= hotbarX && mouseX <= hotbarX + hotbarWidth && mouseY >= hotbarY && mouseY <= hotbarY + hotbarHeight) {
                isDraggingHotbar = true;
                dragOffsetX = (int)(mouseX - hotbarX);
                dragOffsetY = (int)(mouseY - hotbarY);
                return true;
            }

            return super.m_6375_(mouseX, mouseY, button);
        }

        @Override
        public boolean m_6348_(double mouseX, double mouseY, int button) {
            isDraggingHud = false;
            isDraggingHotbar = false;
            return super.m_6348_(mouseX, mouseY, button);
        }

        @Override
        public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
            int screenWidth = this.f_96541_.m_91268_().m_85445_();
            int screenHeight = this.f_96541_.m_91268_().m_85446_();

            if (isDraggingHud) {
                // Same clamp as renderHud, so the stored value is always a drawable position for
                // the current window.
                config.hudX = Math.max(BORDER_LIMIT, Math.min((int)(mouseX - dragOffsetX), screenWidth - 148 - BORDER_LIMIT));
                config.hudY = Math.max(BORDER_LIMIT, Math.min((int)(mouseY - dragOffsetY), screenHeight - 64 - BORDER_LIMIT));
                return true;
            }

            if (isDraggingHotbar) {
                // The right bound works out to screenWidth - 191, the same as 186 + 5 in
                // renderHud; dragging also replaces the -1 sentinel with a fixed position.
                config.hotbarX = Math.max(BORDER_LIMIT, Math.min((int)(mouseX - dragOffsetX), screenWidth - (18 * 9 + 3 * 9) + 3 - BORDER_LIMIT));
                config.hotbarY = Math.max(BORDER_LIMIT, Math.min((int)(mouseY - dragOffsetY), screenHeight - 18 - BORDER_LIMIT));
                return true;
            }

            return super.m_7979_(mouseX, mouseY, button, dragX, dragY);
        }

        @Override
        public boolean m_7043_() {
            return true;
        }
    }

    @SubscribeEvent
    public static void onRegisterKeyMappings(RegisterKeyMappingsEvent event) {
        // Registers the key so it shows in the controls menu and reports presses.
        event.register(EDIT_HUD_KEY);
    }

    @SubscribeEvent
    public static void onPreRenderGuiOverlay(RenderGuiOverlayEvent.Pre event) {
        // Cancelling these four vanilla overlays leaves renderHud as the only display of health,
        // food, hotbar and experience.
        if (event.getOverlay() == VanillaGuiOverlay.PLAYER_HEALTH.type() ||
                event.getOverlay() == VanillaGuiOverlay.FOOD_LEVEL.type() ||
                event.getOverlay() == VanillaGuiOverlay.HOTBAR.type() ||
                event.getOverlay() == VanillaGuiOverlay.EXPERIENCE_BAR.type()) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public static void onRenderGuiOverlay(RenderGuiOverlayEvent.Post event) {
        Minecraft mc = Minecraft.m_91087_();
        LocalPlayer player = mc.f_91074_;
        // With no player there is nothing to draw; any open screen, the editor included, skips the
        // HUD so the preview isn't drawn twice.
        if (player == null || mc.f_91080_ != null) return;

        // The overlay that fired isn't checked, so the HUD is drawn on each Post event that gets
        // this far.
        renderHud(event.getGuiGraphics());
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        Minecraft mc = Minecraft.m_91087_();
        if (mc.f_91074_ == null) return;

        // Consuming the click keeps one press from reopening the screen on later ticks; the type
        // check skips this while the editor is already open.
        if (EDIT_HUD_KEY.m_90859_() && !(mc.f_91080_ instanceof HudEditScreen)) {
            System.out.println("Key K pressed, opening HudEditScreen");
            mc.m_91152_(new HudEditScreen());
            mc.f_91074_.m_5661_(Component.m_237113_("HUD Edit Mode Opened"), false);
        }
    }

    private static void saveConfig() {
        // Overwrites the file with the four fields as pretty-printed JSON; a write error is
        // printed and the config in memory is kept.
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(config, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private static void loadConfig() {
        // A missing file gets the defaults written out. A null parse result, as from an empty
        // file, or a read or parse error falls back to defaults without saving.
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                Config loadedConfig = GSON.fromJson(reader, Config.class);
                if (loadedConfig != null) {
                    Minecraft mc = Minecraft.m_91087_();
                    int screenWidth = mc.m_91268_().m_85445_();
                    int screenHeight = mc.m_91268_().m_85446_();
                    // Loaded values are clamped to the current window and copied into the existing
                    // object, while the fallbacks below swap in a new Config.
                    config.hudX = Math.max(BORDER_LIMIT, Math.min(loadedConfig.hudX, screenWidth - 148 - BORDER_LIMIT));
                    config.hudY = Math.max(BORDER_LIMIT, Math.min(loadedConfig.hudY, screenHeight - 64 - BORDER_LIMIT));
                    // -1 passes through unchanged, so the centred default survives a save and
                    // load.
                    config.hotbarX = loadedConfig.hotbarX == -1 ? -1 : Math.max(BORDER_LIMIT, Math.min(loadedConfig.hotbarX, screenWidth - (18 * 9 + 3 * 9) + 3 - BORDER_LIMIT));
                    config.hotbarY = loadedConfig.hotbarY == -1 ? -1 : Math.max(BORDER_LIMIT, Math.min(loadedConfig.hotbarY, screenHeight - 18 - BORDER_LIMIT));
                } else {
                    config = new Config();
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
                config = new Config();
            }
        } else {
            config = new Config();
            saveConfig();
        }
    }

    public static void register() {
        // Registers this class's static handlers on the main Forge event bus.
        MinecraftForge.EVENT_BUS.register(DahudOverlay.class);
    }
}
