/*
 * Loads the mod once into a 427x240 client and checks it end to end: the HUD and hotbar it draws
 * in place of the vanilla overlays, the K-key editor with its drag, Save, Cancel and Reset clicks,
 * and the JSON config it reads and writes. It also checks thirst on a server-side player, custom
 * slots that survive saving, and first-person hand rendering. MC is built when the class loads,
 * before loadMods runs in @BeforeAll. Every test shares MC and the mod's loaded state, so each
 * test first gets a fresh Steve and Alex, closes any open screen and reloads with the config file
 * deleted.
 */
package ixnomex.dahud;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.vertex.PoseStack;
import ixnomex.dahud.mixin.ItemInHandRendererInvoker;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.*;

/** The mod as the stand-in game loads it, once; config/ is under target/. */
class DahudTest {
    static final Minecraft MC = new Minecraft(427, 240);
    static final Path CONFIG = FMLPaths.CONFIGDIR.get().resolve("dahud_config.json");
    static final ItemStack APPLES = new ItemStack(new Item("apple"), 3);
    static LocalPlayer player;
    static Player alex;

    @BeforeAll
    static void loadTheMod() throws Exception {
        ModLoader.loadMods();
    }

    @BeforeEach
    void newPlayersAndDefaultConfig() throws Exception {
        // Steve's level is built with true and Alex's with false; the thirst test expects only
        // Alex's thirst to drain.
        MC.f_91074_ = player = new LocalPlayer(new Level(true), "Steve");
        alex = new Player(new Level(false), "Alex");
        MC.m_91152_(null);
        loadConfig(null);
    }

    /** Writes the config file, or deletes it for null, and has the mod load it. */
    static void loadConfig(String json) throws Exception {
        if (json == null) Files.deleteIfExists(CONFIG);
        else Files.writeString(CONFIG, json);
        // The mod's loadConfig is private, static and takes no arguments, hence setAccessible and
        // invoke(null); renaming it or adding a parameter makes getDeclaredMethod throw
        // NoSuchMethodException.
        var load = Class.forName("ixnomex.dahud.client.DahudOverlay").getDeclaredMethod("loadConfig");
        load.setAccessible(true);
        load.invoke(null);
    }

    static String saved() throws Exception {
        // Keeps only digits, commas and minus signs, so
        // {"hudX":10,"hudY":5,"hotbarX":-1,"hotbarY":-1} reads as 10,5,-1,-1; this relies on the
        // keys holding no digits and being written in that order.
        return Files.readString(CONFIG).replaceAll("[^\\d,-]", "");
    }

    static Screen pressK() {
        // The press only queues a click on the mapping with code 75; the editor appears only after
        // the tick posts the client tick events.
        MC.pressKey(75);
        MC.tick();
        return MC.f_91080_;
    }

    static void drag(Screen screen, int fromX, int fromY, int toX, int toY) {
        // The assertion fails if the press hit nothing the screen takes; the drag's delta is the
        // offset from the press point.
        assertTrue(screen.m_6375_(fromX, fromY, 0));
        screen.m_7979_(toX, toY, 0, toX - fromX, toY - fromY);
        screen.m_6348_(toX, toY, 0);
    }

    static List<String> panels() {
        return MC.renderFrame().drawn.stream().filter(line -> line.contains("hud.png")).toList();
    }

    @Test
    void frameHidesTheVanillaOverlaysAndDrawsTheHud() {
        // The expected fills fit a 50-pixel bar: 15 of 20 gives 37, 14 of 20 gives 35 and 0.5
        // gives 25.
        player.health = 15;
        player.m_36324_().foodLevel = 14;
        player.f_36080_ = 0.5f;
        player.f_36078_ = 7;
        // Slot 1 is selected, so the hover texture sits at 120 + 21 = 141, and the item draws at
        // 12x12, its 16 pixels under a 0.75 pose scale.
        player.m_150109_().f_35974_.set(1, APPLES);
        player.m_150109_().f_35977_ = 1;
        List<String> drawn = MC.renderFrame().drawn;
        // Every vanilla overlay but the crosshair has to be canceled in its Pre event, since
        // renderFrame records only those that get through.
        assertEquals(List.of("vanilla CROSSHAIR"), drawn.stream().filter(line -> line.startsWith("vanilla")).toList());
        for (String line : List.of("dahud:textures/gui/hud.png from 0,0 at 10,5 size 148x64",
                "minecraft:skins/Steve from 8,8 at 39,24 size 8x8", "text \"Steve\" color c28f5c at 94,15 size 30x9",
                "fill ffff5555 at 77,32 size 37x4", "fill ffffaa00 at 77,37 size 35x4", "fill ff55ff55 at 77,45 size 25x4",
                "text \"75%\" color ffff5555 at 132,30 size 14x7", "text \"70%\" color ffffaa00 at 132,35 size 14x7",
                "text \"7\" color ff55ff55 at 132,44 size 5x7", "dahud:textures/gui/slots_hover.png from 0,0 at 141,194 size 18x18",
                "item 3 apple at 144,215 size 12x12", "count 3 at 144,215 size 12x12")) {
            assertTrue(drawn.contains(line), line);
        }
        // x runs 120, 141, ..., 288: nine slots 21 apart, with the plain slot also under the
        // selected one.
        for (int x = 120; x < 300; x += 21) {
            assertTrue(drawn.contains("dahud:textures/gui/slots.png from 0,0 at " + x + ",212 size 18x18"));
        }
    }

    @Test
    void kOpensOneEditScreenAndTheOverlayStopsDrawing() {
        Screen editor = pressK();
        assertEquals("HudEditScreen", editor.getClass().getSimpleName());
        assertSame(editor, pressK());
        assertEquals(List.of("HUD Edit Mode Opened"), player.chat);
        // One panel line, not two, so the overlay no longer draws while the editor is open.
        assertEquals(1, panels().size());
    }

    @Test
    void dragsStayInsideTheWindowUntilReleaseAndSaveWritesThem() throws Exception {
        Screen editor = pressK();
        // The 148x64 panel stops 5 pixels inside the edges: 427 - 148 - 5 = 274 and 240 - 64 - 5 =
        // 171.
        drag(editor, 20, 15, 1000, 1000);
        editor.m_7979_(100, 100, 0, 0, 0);
        // Grabbed on the first hotbar slot and dragged past the top left, the hotbar stops at 5,5.
        drag(editor, 130, 215, -50, -50);
        editor.m_6375_(360, 20, 0);
        assertNull(MC.f_91080_);
        assertEquals("274,171,5,5", saved());
    }

    @Test
    void cancelRestoresTheSavedPositionsAndResetSavesTheDefaults() throws Exception {
        Screen editor = pressK();
        drag(editor, 20, 15, 100, 100);
        // 360,50 cancels: the editor closes and the file holds the defaults, not the dragged
        // 90,90.
        editor.m_6375_(360, 50, 0);
        assertNull(MC.f_91080_);
        assertEquals("10,5,-1,-1", saved());

        editor = pressK();
        // Reopened, the panel is back at 10,5, so cancel also reset the position in memory.
        assertEquals(List.of("dahud:textures/gui/hud.png from 0,0 at 10,5 size 148x64"), panels());
        // With the file gone, 360,80 resets: the editor stays open and the defaults are written
        // again.
        Files.delete(CONFIG);
        editor.m_6375_(360, 80, 0);
        assertSame(editor, MC.f_91080_);
        assertEquals("10,5,-1,-1", saved());
    }

    @Test
    void loadedPositionsAreClampedAndAnEmptyOrBrokenFileGivesTheDefaults() throws Exception {
        for (String bad : List.of("", "{")) {
            loadConfig("{\"hudX\":0,\"hudY\":900,\"hotbarX\":-1,\"hotbarY\":300}");
            pressK().m_6375_(360, 20, 0);
            // 0 is pulled in to 5, 900 to 171 and hotbarY 300 to 217 (240 - 18 - 5), while hotbarX
            // -1 is kept.
            assertEquals("5,171,-1,217", saved());
            loadConfig(bad);
            assertEquals(List.of("dahud:textures/gui/hud.png from 0,0 at 10,5 size 148x64"), panels());
        }
    }

    @Test
    void thirstDrainsOnceATickOnTheServerOnlyAndStopsAtZero() {
        // Alex loses 0.0007 a tick, 100 down to 99.993 within 1e-4, while Steve stays at 100.
        for (int i = 0; i < 10; i++) {
            alex.tick();
            player.tick();
        }
        assertEquals(100 - 10 * 0.0007f, PlayerStatsCapability.get(alex).getThirst(), 1e-4);
        assertEquals(100, PlayerStatsCapability.get(player).getThirst());
        // One tick's 0.0007 would take 0.0001 below zero, so thirst stops at 0.
        PlayerStatsCapability.get(alex).setThirst(0.0001f);
        alex.tick();
        assertEquals(0, PlayerStatsCapability.get(alex).getThirst());
    }

    @Test
    void aWaterBucketClickAndDrunkPotionsAndMilkAddThirtyUpToAHundred() {
        PlayerStatsCapability.get(alex).setThirst(0);
        // From 0, the result of 90 means three items each add 30 once, on the click or on the
        // finish, and the apples add nothing.
        for (Item item : List.of(Items.f_42447_, Items.f_42589_, Items.f_42455_, APPLES.m_41720_())) {
            alex.hands.put(InteractionHand.OFF_HAND, new ItemStack(item, 1));
            alex.useItem(InteractionHand.OFF_HAND);
            alex.finishUsingItem(InteractionHand.OFF_HAND);
        }
        assertEquals(90, PlayerStatsCapability.get(alex).getThirst());
        // This item adds nothing on the click and 30 on the finish, capped at 100 rather than 120.
        alex.hands.put(InteractionHand.OFF_HAND, new ItemStack(Items.f_42589_, 1));
        alex.useItem(InteractionHand.OFF_HAND);
        assertEquals(90, PlayerStatsCapability.get(alex).getThirst());
        alex.finishUsingItem(InteractionHand.OFF_HAND);
        assertEquals(100, PlayerStatsCapability.get(alex).getThirst());
    }

    @Test
    void thirstAndCustomSlotsSurviveSavingThePlayer() {
        PlayerStatsCapability.get(alex).setThirst(42);
        CustomInventorySlots.setSlotItem(alex, 2, APPLES);
        assertTrue(CustomInventorySlots.getSlotItem(alex, 3).m_41619_());

        Player loaded = new Player(new Level(false), "Alex");
        loaded.load(alex.saveWithoutId(new CompoundTag()));
        assertEquals(APPLES, CustomInventorySlots.getSlotItem(loaded, 2));
        assertEquals(42, PlayerStatsCapability.get(loaded).getThirst());
        // An empty tag keeps the current thirst instead of resetting it.
        PlayerStatsCapability.get(loaded).loadNBT(new CompoundTag());
        assertEquals(42, PlayerStatsCapability.get(loaded).getThirst());
    }

    @Test
    void offHandItemIsDrawnAfterTheMainHandWithASway() {
        var buffer = new MultiBufferSource.BufferSource();
        var pose = new PoseStack();
        player.m_150109_().f_35974_.set(0, APPLES);
        new ItemInHandRenderer().renderHandsWithItems(0.25f, pose, buffer, player, 0);
        assertEquals(1, buffer.drawn.size());
        buffer.drawn.clear();
        player.hands.put(InteractionHand.OFF_HAND, new ItemStack(Items.f_42447_, 1));
        // The expected sway angle 3.625 is tied to this tick count of 7 and the partial tick of
        // 0.25; changing either changes the pose.
        player.f_19797_ = 7;
        new ItemInHandRenderer().renderHandsWithItems(0.25f, pose, buffer, player, 0);
        float[] sway = {-0.5f + (float) Math.sin(3.625f) * 0.05f, 0.6f + (float) Math.cos(3.625f) * 0.1f, -0.6f, 1, 1, 1};
        assertEquals(List.of("item 3 apple FIRST_PERSON_RIGHT_HAND right hand, pose [0.0, 0.0, 0.0, 1.0, 1.0, 1.0]",
                "item 1 water_bucket FIRST_PERSON_LEFT_HAND left hand, pose " + Arrays.toString(sway)), buffer.drawn);
        // Only the base pose is left, so the sway pose was pushed and popped in balance.
        assertEquals(1, pose.poses.size());
    }

    @Test
    void invokerReachesRenderArmWithItem() {
        var buffer = new MultiBufferSource.BufferSource();
        ((ItemInHandRendererInvoker) new ItemInHandRenderer()).callRenderArmWithItem(player, 0, 0,
                InteractionHand.OFF_HAND, 0, APPLES, 0, new PoseStack(), buffer, 0);
        assertEquals(List.of("item 3 apple FIRST_PERSON_LEFT_HAND left hand, pose [0.0, 0.0, 0.0, 1.0, 1.0, 1.0]"), buffer.drawn);
    }
}
